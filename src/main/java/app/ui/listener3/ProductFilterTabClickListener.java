/*
 * Handles taps on the product list's top filter tabs. It marks the tapped position as selected in
 * the top-nav adapter, scrolls the tab row to it, and derives a popup type from the tab's
 * list_type. It then either closes the open popup when the same tab is tapped again, or records
 * the new position and calls showFilterPopup with clFilter, the type and that tab.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.adapter.SearchFilterAdapter;
import ui.binding.ProductListBinding;

import com.lannenix.lannenix.bean.FilterIdName;
import com.lannenix.lannenix.bean.FilterListBean;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ProductFilterTabClickListener implements OnItemClickListener {
    public final ProductListActivity activity;

    public ProductFilterTabClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductListActivity activity = this.activity;
        SearchFilterAdapter filterAdapter = activity.getTopNavAdapter();
        filterAdapter.selectedPosition = position;
        // A full refresh rebinds every tab, not only the tapped one.
        filterAdapter.notifyDataSetChanged();
        ProductListBinding binding = activity.binding;
        binding.rvTopNav.smoothScrollToPosition(position);
        FilterListBean filterListBean = activity.filterListBean;
        // position must be a valid index into getTop_nav(); the same list is read again when the
        // popup is shown.
        String listType = filterListBean.getTop_nav().get(position).getList_type();
        int type = 1;
        // type becomes 2 only when list_type equals "2"; "1", null or any other value keeps it at
        // 1.
        if (!"1".equals(listType) && "2".equals(listType)) {
            type = 2;
        }
        PopupWindow popup = activity.filterPopup;
        // tapping the current tab while its popup is showing closes the popup
        if (activity.getTopNavPosition() == position && popup != null && popup.isShowing()) {
            popup.dismiss();
        } else {
            // The comparison above reads the stored position before this update, which is why the
            // update sits only in the else branch.
            activity.setTopNavPosition(position);
            ConstraintLayout clFilter = activity.binding.clFilter;
            FilterIdName tab = activity.filterListBean.getTop_nav().get(position);
            activity.showFilterPopup(clFilter, type, tab);
        }
    }
}
