/*
 * Reloads the categories through HomeInternalCategoryFrag.loadCategories when the user taps retry
 * on the LoadStatusView failure view.
 */
package app.ui.listener;

import com.lannenix.lannenix.fragment.HomeInternalCategoryFrag;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * @description 类目的retry
 */
public class HomeInternalRetryListener implements LoadStatusView.LoadFailClickListener {

    private final HomeInternalCategoryFrag fragment;

    public HomeInternalRetryListener(HomeInternalCategoryFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailClick() {
        fragment.loadCategories();
    }
}
