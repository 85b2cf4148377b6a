/*
 * On confirmation, refreshes the message view on the search list's shopping cart and then clears
 * the activity's refreshing flag.
 */
package app.ui;

import app.display.AppUtils;
import app.ui.callback.OnConfirmCallback;

import com.lannenix.lannenix.SearchListActivity;

public class CartUpdateListener implements OnConfirmCallback {
	public final SearchListActivity activity;

	public CartUpdateListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		AppUtils.refreshMessageView(activity.mv_shopCart);
		activity.refreshing = false;
	}
}
