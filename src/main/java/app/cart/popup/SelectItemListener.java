/*
 * Handles a tap in SortPopup's list by passing the filter at the tapped position to onSortSelected
 * and then dismissing the popup.
 */
package app.cart.popup;

import android.view.View;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectItemListener implements OnItemClickListener {
    public final SortPopup owner;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Issue callback before dismissing popup window.
        this.owner.onSortSelected.invoke(this.owner.filters.get(position));
        // Dismissing after the callback means any dismiss listener on the popup runs after
        // onSortSelected.
        this.owner.dismiss();
    }

    public SelectItemListener(SortPopup owner) { this.owner = owner; }
}
