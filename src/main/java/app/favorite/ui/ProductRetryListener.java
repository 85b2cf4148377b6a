/*
 * Reloads the favorited products when the failed-load view is tapped. It calls requestProducts
 * without setting loadingMore, unlike the load-more callback.
 */
package app.favorite.ui;

import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * 点击加载失败视图加载
 */
public class ProductRetryListener implements LoadStatusView.LoadFailClickListener {

    public final FavoriteProductFrag frag;

    public ProductRetryListener(final FavoriteProductFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onLoadFailClick() {
        frag.requestProducts();
    }
}
