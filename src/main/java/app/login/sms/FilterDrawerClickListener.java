/*
 * When the attached view is clicked, closes the drawer at the end edge (Gravity.END), which it
 * reaches through the binding of the fragment's ProductListActivity.
 */
package app.login.sms;

import android.view.Gravity;
import android.view.View;

public final class FilterDrawerClickListener implements View.OnClickListener {
    public final ProductFilterFragment filterFragment;

    public FilterDrawerClickListener(ProductFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onClick(View v) {
        ProductFilterFragment fragment = this.filterFragment;
        fragment.getProductListActivity().binding.drawerLayout.closeDrawer(Gravity.END);
    }
}
