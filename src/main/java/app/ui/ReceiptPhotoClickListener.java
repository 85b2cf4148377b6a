/*
 * Captures an image view, image path and position when created, and hands them unchanged to the
 * owner's loadReceiptImage on every click. The clicked view itself is ignored.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.lannenix.lannenix.UploadReceiptActivity;

public final class ReceiptPhotoClickListener implements View.OnClickListener {

    public final UploadReceiptActivity owner;
    public final ImageView imageView;
    public final String imagePath;
    /**
     * position is passed through as given; nothing here checks its range.
     */
    public final int position;

    public ReceiptPhotoClickListener(UploadReceiptActivity owner, ImageView imageView, String imagePath, int position) {
        this.owner = owner;
        this.imageView = imageView;
        this.imagePath = imagePath;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        UploadReceiptActivity activity = owner;
        activity.loadReceiptImage(imageView, imagePath, position);
    }
}
