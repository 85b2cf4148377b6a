/*
 * Shows a new photo chooser dialog fragment on each tap, using the upload receipt activity's
 * support fragment manager and no tag.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;

public final class ReceiptPhotoClickListener implements View.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;

    public ReceiptPhotoClickListener(NorbeZoUploadReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChoosePhotoDialogFragment.newInstance(1, null, 960, 0).show(activity.getSupportFragmentManager(), null);
    }
}
