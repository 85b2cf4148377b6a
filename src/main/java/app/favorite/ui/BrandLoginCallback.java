/*
 * Requests the next page of favorited brands when the load-more wrapper asks. It sets loadingMore
 * on the fragment first, so the flag is already true when requestBrands runs.
 */
package app.favorite.ui;

import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;

import app.loadmore.LoadMoreAdapterWrapper;

/**
 * 收藏品牌加载更多
 */
public class BrandLoginCallback implements LoadMoreAdapterWrapper.OnLoadMoreListener {

    public final FavoriteBrandFrag frag;

    public BrandLoginCallback(final FavoriteBrandFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onLoadMore() {
        frag.loadingMore = true;
        frag.requestBrands();
    }
}
