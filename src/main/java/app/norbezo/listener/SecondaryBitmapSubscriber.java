/*
 * Builds the selected-state map-marker icon for one shop in NorbeZoNearYouFragment from a loaded
 * image, scaled the same way as the normal icon. The result is kept in selectedIcons at this
 * subscriber's position. It is applied to the marker right away only when that shop is the
 * carousel's current item; otherwise the marker keeps the icon it already has.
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

public class SecondaryBitmapSubscriber extends BaseBitmapDataSubscriber {
    public final NorbeZoNearYouFragment fragment;
    public final int position;

    public SecondaryBitmapSubscriber(NorbeZoNearYouFragment fragment, int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        int size = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaledWidth = AppUtils.dpToPx(fragment.getContext(), 36);
        // The rate comes from the width alone and is applied to both axes. For example, a 40 px
        // wide image and a 60 px target give 1.5, so the height grows by the same factor.
        float newRate = scaledWidth / size;
        Matrix matrix = new Matrix();
        matrix.postScale(newRate, newRate);
        Bitmap scaleImg = Bitmap.createBitmap(bitmap, 0, 0
                , size, height, matrix, true);
        com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap((scaleImg));
        fragment.selectedIcons.set(position, bitmapDescriptor);
        if (fragment.cb.getCurrentItem() == position) {
            fragment.shopMarkers.get(position).setIcon(bitmapDescriptor);
        }
    }

    @Override
    public void onFailureImpl(
            DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
