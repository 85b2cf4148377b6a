package app.ui.listener3;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannenix.lannenix.newworld.activity.ProductListActivity;

import app.login.sms.ProductFilterFragment;

/**
 * Toggles the product filter panel.
 */
public final class SearchToggleClickListener implements View.OnClickListener {
    public final ProductListActivity activity;


    public SearchToggleClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProductListActivity activity = this.activity;
        Fragment fragment = activity.filterFragment;
        // reopen the filter drawer when the filter is already added, otherwise add it (its
        // initViews opens the drawer)
        if (fragment != null && fragment.isAdded()) {
            // Popups are dismissed and the drawer opened; the reset button's highlight is refreshed.
            activity.dismissPopups();
            ProductFilterFragment filterFragment = activity.filterFragment;
            if (filterFragment != null) {
                filterFragment.isFilterActive();
            }
        } else {
            Fragment currentFragment = activity.filterFragment;
            // The fragment is created on first open and reused after that.
            if (currentFragment == null) {
                activity.filterFragment = new ProductFilterFragment();
                activity.showSearchFilterFragment();
            } else if (!currentFragment.isAdded()) {
                activity.showSearchFilterFragment();
            }
        }
    }
}
