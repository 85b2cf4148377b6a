// Stand-in for PhotoPicker's PhotoPreview (me.iwf.photopicker): starts PhotoPagerActivity on the given photos,
// which returns the photos left after the user's deletions under PhotoPicker.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {
    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_PHOTOS = "photos";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent intent = new Intent();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
