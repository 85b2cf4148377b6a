/*
 * Closes the upload receipt screen by finishing the activity when the bound view is tapped; no
 * form state is checked or saved.
 */
package app.ui;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;

/**
 * UploadReceiptActivity 页面关闭监听器
 */
public final class UploadReceiptCloseListener implements View.OnClickListener {

    private final UploadReceiptActivity activity;

    @Override
    public final void onClick(View aView) {
        activity.finish();
    }

    public UploadReceiptCloseListener(UploadReceiptActivity acy) {
        activity = acy;
    }
}
