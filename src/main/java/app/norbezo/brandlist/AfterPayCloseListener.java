/*
 * Decides where the after-pay screen goes when its cancel callback fires, based on the activity's
 * pendingCode.
 */
package app.norbezo.brandlist;

import app.ui.callback.OnCancelCallback;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoAfterPayActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;

public final class AfterPayCloseListener implements OnCancelCallback {
    public final NorbeZoAfterPayActivity activity;

    public AfterPayCloseListener(NorbeZoAfterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        NorbeZoAfterPayActivity activity = this.activity;

        // Codes 1 and 2 both open the order detail for orderId before finishing, so the detail
        // screen replaces this one. Code 3 keeps the user here by re-showing the dialog, and any
        // other code just closes the screen.
        if (activity.pendingCode == 1) {
            activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.orderId));
            activity.finish();
        } else if (activity.pendingCode == 2) {
            activity.startActivity(NorbeZoOrderDetailActivity.newIntent(activity, activity.orderId));
            activity.finish();
        } else if (activity.pendingCode == 3) {
            activity.dialog.showIfHidden();
        } else {
            activity.finish();
        }
    }
}
