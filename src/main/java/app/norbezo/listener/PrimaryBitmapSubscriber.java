/*
 * Turns a loaded shop image into the normal (unselected) map-marker icon for one shop in
 * NorbeZoNearYouFragment. The bitmap is scaled to a fixed width and stored in the fragment's
 * normalIcons at this subscriber's position. It is applied to the marker at once only when that
 * shop is not the carousel's current item.
 */
package app.norbezo.listener;

import app.display.AppUtils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoNearYouFragment;

public class PrimaryBitmapSubscriber extends BaseBitmapDataSubscriber {
    public final NorbeZoNearYouFragment fragment;
    public final int position;

    public PrimaryBitmapSubscriber(NorbeZoNearYouFragment fragment, int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onNewResultImpl(Bitmap resource) {
        int size = resource.getWidth();
        int height = resource.getHeight();
        float scaledWidth = AppUtils.dpToPx(fragment.getContext(), 36);
        // One rate on both axes keeps the aspect ratio. For example, a 72 x 48 image with a scaled
        // width of 108 px gets rate 1.5 and becomes 108 x 72.
        float newRate = scaledWidth / size;
        Matrix matrix = new Matrix();
        matrix.postScale(newRate, newRate);
        Bitmap scaleImg = Bitmap.createBitmap(resource, 0, 0
                , size, height, matrix, true);
        com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap((scaleImg));
        fragment.normalIcons.set(position, bitmapDescriptor);
        // the selected marker keeps its selected icon
        if (fragment.cb.getCurrentItem() != position) {
            fragment.shopMarkers.get(position).setIcon(bitmapDescriptor);
        }
    }

    @Override
    public void onFailureImpl(
            DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
