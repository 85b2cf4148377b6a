/*
 * Sends the user from this activity to the order list and then finishes this activity.
 */
package app.ui;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.activity.account.MyOrderActivity;

public final class OrderListClickListener implements View.OnClickListener {
	public final UploadReceiptSuccessfullyAcy activity;

	public OrderListClickListener(UploadReceiptSuccessfullyAcy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DeepLinkUtils.startActivity(activity, MyOrderActivity.class);
		// Finishing after starting the order list takes this screen off the back stack, so
		// pressing back from the orders does not return here.
		activity.finish();
	}
}
