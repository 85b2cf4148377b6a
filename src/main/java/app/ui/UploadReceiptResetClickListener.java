/*
 * Button inside the time picker: returnData passes the picker's current selection to its listener,
 * and then dismiss closes it, so the selection is read before the picker goes away.
 */
package app.ui;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;

/**
 UploadReceiptActivity 时间选择器按钮点击监听器

 */
public final class UploadReceiptResetClickListener implements View.OnClickListener {

    private final UploadReceiptActivity activity;

    @Override
    public final void onClick(View aView) {
        activity.timeDialog.returnData();
        activity.timeDialog.dismiss();
    }

    public UploadReceiptResetClickListener(UploadReceiptActivity acy) {
        activity = acy;
    }
}
