/*
 * Resizes a shop image once it has loaded and caches it as one marker's unselected-state icon.
 * Position ties the result to the same index in normalShopIcons and shopMarkers, and the marker is
 * updated at once only when that index is not current.
 */
package app.norbezo.brandlist;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.display.AppUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoNearYouActivity;

/**
 * Scales a loaded shop icon and keeps it as the unselected marker icon.
 */
public class NearYouThumbnailSubscriber extends BaseBitmapDataSubscriber {
    public final NorbeZoNearYouActivity activity;
    public final int position;

    public NearYouThumbnailSubscriber(NorbeZoNearYouActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Calculate scaling ratio
        float scale = AppUtils.dpToPx(activity, 36.0F) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        com.google.android.gms.maps.model.BitmapDescriptor descriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(scaleBitmap);
        // This uses set, not add, so normalShopIcons must already hold an entry at position or the
        // call throws. The icon is cached even when it is not applied right away.
        activity.normalShopIcons.set(position, descriptor);

        // The marker takes this icon only while activity.cb.getCurrentItem() returns a different
        // index, so the current marker keeps its selected-state icon.
        if (activity.cb.getCurrentItem() != position) {
            activity.shopMarkers.get(position).setIcon(descriptor);
        }
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
