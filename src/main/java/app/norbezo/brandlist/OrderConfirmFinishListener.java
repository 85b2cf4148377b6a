/*
 * Handles cancel on the order confirm screen according to its currentPage. Page 3 shows the
 * activity's common dialog and leaves the screen open. Every other value opens order detail with
 * the activity's title and finishes the confirm screen.
 */
package app.norbezo.brandlist;

import app.ui.callback.OnCancelCallback;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;

public final class OrderConfirmFinishListener implements OnCancelCallback {
    public final NorbeZoOrderConfirmActivity activity;

    public OrderConfirmFinishListener(NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity) {
        this.activity = norbeZoOrderConfirmActivity;
    }

    @Override // app.ui.callback.OnCancelCallback
    public final void onCancel() {
        NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity = this.activity;
        int i2 = norbeZoOrderConfirmActivity.currentPage;
        // Pages 1 and 2 and the default branch do the same thing, and only 3 differs. For example,
        // currentPage 0 or 5 still opens order detail.
        if (i2 == 1) {
            norbeZoOrderConfirmActivity.startActivity(NorbeZoOrderDetailActivity.newIntent(norbeZoOrderConfirmActivity, norbeZoOrderConfirmActivity.title));
            norbeZoOrderConfirmActivity.finish();
        } else if (i2 == 2) {
            norbeZoOrderConfirmActivity.startActivity(NorbeZoOrderDetailActivity.newIntent(norbeZoOrderConfirmActivity, norbeZoOrderConfirmActivity.title));
            norbeZoOrderConfirmActivity.finish();
        } else if (i2 == 3) {
            // commonDialog must already be created, or this line throws.
            norbeZoOrderConfirmActivity.commonDialog.show();
        } else {
            norbeZoOrderConfirmActivity.startActivity(NorbeZoOrderDetailActivity.newIntent(norbeZoOrderConfirmActivity, norbeZoOrderConfirmActivity.title));
            norbeZoOrderConfirmActivity.finish();
        }
    }
}
