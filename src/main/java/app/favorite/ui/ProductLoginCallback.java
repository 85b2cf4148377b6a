/*
 * Requests the next page of favorited products when the load-more wrapper asks. It sets
 * loadingMore on the fragment first, so the flag is already true when requestProducts runs.
 */
package app.favorite.ui;

import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;

import app.loadmore.LoadMoreAdapterWrapper;

/**
 * 收藏商品加载更多
 */
public class ProductLoginCallback implements LoadMoreAdapterWrapper.OnLoadMoreListener {

    public final FavoriteProductFrag frag;

    public ProductLoginCallback(final FavoriteProductFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onLoadMore() {
        frag.loadingMore = true;
        frag.requestProducts();
    }
}
