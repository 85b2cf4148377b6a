/*
 * Reloads the brand list through HomeCategoryBrandFrag.loadBrands when the user taps retry on the
 * LoadStatusView failure view.
 */
package app.ui.listener;

import com.lannenix.lannenix.fragment.HomeCategoryBrandFrag;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * @description 品牌页的retry
 */
public class HomeBrandRetryListener implements LoadStatusView.LoadFailClickListener {

    private final HomeCategoryBrandFrag fragment;

    public HomeBrandRetryListener(HomeCategoryBrandFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailClick() {
        fragment.loadBrands();
    }
}
