/*
 * When the list asks for more items, marks loadingMore, advances the page and loads it, e.g. page
 * 1 becomes 2 before loadProductList runs.
 */
package app.ui;

import com.lannenix.lannenix.SearchListActivity;

import app.loadmore.LoadMoreAdapterWrapper.OnLoadMoreListener;

public class SearchRefreshCallback implements OnLoadMoreListener {

    public final SearchListActivity activity;

    public SearchRefreshCallback(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadingMore = true;
        activity.page++;
        activity.loadProductList();
    }
}
