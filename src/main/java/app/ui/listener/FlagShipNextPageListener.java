/*
 * Loads the next page when the list reaches its end. It sets loadingMore and advances page. If
 * both the flash sale module and the selected category are set, it loads more of that category's
 * products; otherwise it loads the next event page.
 */
package app.ui.listener;

import app.loadmore.LoadMoreAdapterWrapper;

import com.lannenix.lannenix.fragment.FlagShipFrag;

public class FlagShipNextPageListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {
    public final FlagShipFrag fragment;

    public FlagShipNextPageListener(FlagShipFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadingMore = true;
        fragment.page++;
        if (fragment.flashSaleModule != null && fragment.selectedCategory != null) {
            fragment.loadCategoryProducts(fragment.flashSaleModule, fragment.selectedCategory);
        } else {
            fragment.loadEventPage();
        }
    }
}
