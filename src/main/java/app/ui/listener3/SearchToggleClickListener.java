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
        // hide the filter when it is already shown, otherwise show it
        if (fragment != null && fragment.isAdded()) {
            // Popups are dismissed before the filter hides.
            activity.dismissPopups();
            ProductFilterFragment filterFragment = activity.filterFragment;
            if (filterFragment != null) {
                filterFragment.hideFilter();
            }
        } else {
            Fragment currentFragment = activity.filterFragment;
            // The fragment is created on first open and reused after that.
            if (currentFragment == null) {
                activity.filterFragment = new ProductFilterFragment();
                activity.showFilterFragment();
            } else if (!currentFragment.isAdded()) {
                activity.showFilterFragment();
            }
        }
    }
}
