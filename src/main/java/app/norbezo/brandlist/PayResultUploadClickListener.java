/*
 * Moves from the payment result screen to the receipt upload screen for the same order, then
 * finishes the result screen so the upload screen takes its place.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoPayResultActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

public final class PayResultUploadClickListener implements View.OnClickListener {
    public final NorbeZoPayResultActivity activity;

    public PayResultUploadClickListener(NorbeZoPayResultActivity norbeZoPayResultActivity) {
        this.activity = norbeZoPayResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NorbeZoPayResultActivity norbeZoPayResultActivity = this.activity;
        // "1" is passed to createIntent together with the order id.
        norbeZoPayResultActivity.startActivity(NorbeZoUploadReceiptActivity.createIntent(norbeZoPayResultActivity, norbeZoPayResultActivity.orderId, "1"));
        norbeZoPayResultActivity.finish();
    }
}
