/*
 * Replaces the payment result screen with the order detail screen for the same order. It opens
 * order detail with the activity's orderId and then finishes the result screen, so going back does
 * not return to it.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoPayResultActivity;

public final class PayResultOrderDetailClickListener implements View.OnClickListener {
    public final NorbeZoPayResultActivity activity;

    public PayResultOrderDetailClickListener(NorbeZoPayResultActivity norbeZoPayResultActivity) {
        this.activity = norbeZoPayResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NorbeZoPayResultActivity norbeZoPayResultActivity = this.activity;
        norbeZoPayResultActivity.startActivity(NorbeZoOrderDetailActivity.newIntent(norbeZoPayResultActivity, norbeZoPayResultActivity.orderId));
        norbeZoPayResultActivity.finish();
    }
}
