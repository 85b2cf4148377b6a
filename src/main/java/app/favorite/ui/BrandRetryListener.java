/*
 * Reloads the favorited brands when the failed-load view is tapped. It calls requestBrands without
 * setting loadingMore, unlike the load-more callback.
 */
package app.favorite.ui;

import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * 点击加载失败视图加载
 */
public class BrandRetryListener implements LoadStatusView.LoadFailClickListener {

    public final FavoriteBrandFrag frag;

    public BrandRetryListener(final FavoriteBrandFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onLoadFailClick() {
        frag.requestBrands();
    }
}
