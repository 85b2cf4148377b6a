/*
 * When the load-failure view is tapped, retries by asking the search list activity to load its
 * product list again.
 */
package app.ui;

import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.view.LoadStatusView;

public class LoadRetryListener implements LoadStatusView.LoadFailClickListener {
	public final SearchListActivity activity;

	public LoadRetryListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFailClick() {
		activity.loadProductList();
	}
}
