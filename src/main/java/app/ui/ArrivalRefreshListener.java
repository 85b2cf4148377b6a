/*
 * Connects the load-more adapter to ArrivalFrag: each load-more request sets the fragment's
 * loadingMore flag and then asks the fragment to request arrivals.
 */
package app.ui;

import app.loadmore.LoadMoreAdapterWrapper;

import com.lannenix.lannenix.ArrivalFrag;

public class ArrivalRefreshListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {
	public final ArrivalFrag frag;

	public ArrivalRefreshListener(ArrivalFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onLoadMore() {
		frag.loadingMore = true;
		frag.requestArrivals();
	}
}
