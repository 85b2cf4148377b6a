/*
 * Opens or closes a filter group when its row is tapped in the product filter list, then refreshes
 * the list and scrolls toward the row that follows the group.
 */
package app.login.sms;

import android.view.View;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FilterItemClickListener implements OnItemClickListener {
    public final ProductFilterFragment filterFragment;

    public FilterItemClickListener(ProductFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductFilterFragment fragment = this.filterFragment;
        // Only rows of item type 0 respond to taps; all other rows are ignored.
        if (fragment.filterList.get(position).getItemType() != 0) {
            return;
        }
        // A fold value of 2 is never toggled. Values 0 and 1 swap, so 0 becomes 1 and 1 becomes 0.
        if (fragment.filterList.get(position).getFilterIdName().getFold() == 2) {
            return;
        }

        fragment.filterList.get(position).getFilterIdName().setFold(fragment.filterList.get(position).getFilterIdName().getFold() == 0 ? 1 : 0);
        fragment.adapter.notifyDataSetChanged();
        fragment.isFilterActive();

        // Bring the row after the toggled group into view
        fragment.binding.itemList.smoothScrollToPosition(position + 1);
    }
}
