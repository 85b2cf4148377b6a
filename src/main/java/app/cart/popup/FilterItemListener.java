/*
 * Handles a tap on a filter option inside FilterPopup by changing that option's selected flag,
 * redrawing the list and reporting the change. The group in owner.selectedFilter decides the rule
 * through its type: 1 means single-select, 2 means multi-select, and any other value leaves the
 * flag as it was. After the flag is set the adapter receives the list again, updateResetButton
 * refreshes the reset control, and onConfirm gets the group id with the tapped option.
 */
package app.cart.popup;

import android.view.View;

import com.lannenix.lannenix.bean.FilterIdName;
import com.lannenix.lannenix.bean.IdName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

// Filter options selected.
public final class FilterItemListener implements OnItemClickListener {
    public final FilterPopup owner;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<FilterIdName> data;
        // A null selectedFilter or a null list ends the handler with nothing changed.
        data = this.owner.selectedFilter == null ? null : this.owner.selectedFilter.getList();
        if (data != null) {

            // Step 1: update data source.
            final IdName newSelected = this.owner.selectedFilter.getList().get(position);
            if (newSelected == null)
                return;

            Integer type = this.owner.selectedFilter == null ? null : this.owner.selectedFilter.getType();
            // Type 1 takes the single-select branch; null or any other type lands here, where only
            // type 2 toggles, e.g. selected 1 becomes 0 and 0 becomes 1.
            if (type == null || type != 1) {
                // Multi-select.
                if (Integer.valueOf(2).equals(this.owner.selectedFilter == null ? null : this.owner.selectedFilter.getType()))
                    newSelected.setSelected(newSelected.getSelected() != 1 ? 1 : 0);    // Flip.
            } else {
                // Single-select.
                if (newSelected.getSelected() == 1) {
                    // Tapping the option that is already selected clears it, so a single-select
                    // group can end up with nothing selected.
                    newSelected.setSelected(0);
                } else {
                    // Make sure only 1 item is selected.
                    for (IdName selected : this.owner.selectedFilter
                            .getList() == null ? new ArrayList<FilterIdName>()
                            : this.owner.selectedFilter.getList()) {
                        // Clearing every option first leaves at most one selected once the tapped
                        // option is set below.
                        selected.setSelected(0);
                    }
                    newSelected.setSelected(1);
                }
            }

            // Step 2: update display.
            this.owner.adapter.setList(this.owner.selectedFilter
                    .getList() == null ? new ArrayList<FilterIdName>()
                    : this.owner.selectedFilter.getList());

            this.owner.updateResetButton();

            // Step 3: issue callback.
            String id = this.owner.selectedFilter == null ? null : this.owner.selectedFilter.getId();
            // checkNotNull throws if the group id is null, and by then the flags and the list
            // display have already been updated.
            Intrinsics.checkNotNull(id);
            List<FilterIdName> list = this.owner.selectedFilter == null ? null : this.owner.selectedFilter.getList();
            Intrinsics.checkNotNull(list);
            this.owner.onConfirm.invoke(id, list.get(position));
        }
    }

    public FilterItemListener(FilterPopup owner) { this.owner = owner; }
}
