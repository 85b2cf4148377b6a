/*
 * Clears every option of the FilterPopup's current group when the reset control is clicked, but
 * only when updateResetButton returns true. It then paints the reset control in its unselected
 * look, hands the cleared list back to the adapter and passes the group id to onItemSelected.
 */
package app.cart.popup;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.FilterIdName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

// 清除
public final class FilterResetListener implements View.OnClickListener {
    public final FilterPopup owner;

    @Override
    public final void onClick(View v) {

        List<FilterIdName> data;

        // updateResetButton runs on every click, and its result gates the reset; false leaves the
        // options, styling and callback untouched.
        if (this.owner.updateResetButton()) {
            data = this.owner.selectedFilter == null ? null : this.owner.selectedFilter.getList();
            // Throws when the group or its list is null, before any option is changed.
            Intrinsics.checkNotNull(data);
            //noinspection Duplicates
            for (FilterIdName filter : data)
                filter.setSelected(0);

            // Mark as not selected.
            this.owner.binding.confirmBinding.resetText
                    .setBackgroundResource(R.drawable.bg_write_article_top_un_select);
            this.owner.binding.confirmBinding.resetText
                    .setTextColor(ContextCompat.getColor(this.owner.getContext(), R.color.text_gray_500));

            // Update list display.
            this.owner.adapter.setList(this.owner.selectedFilter.getList() == null ? new ArrayList<FilterIdName>()
                    : this.owner.selectedFilter.getList());

            // Notify listener.
            String id = this.owner.selectedFilter == null ? null : this.owner.selectedFilter.getId();
            Intrinsics.checkNotNull(id);
            this.owner.onItemSelected.invoke(id);
        }
    }

    public FilterResetListener(FilterPopup owner) { this.owner = owner; }
}
