/*
 * Opens or refreshes the sort popup of the brand list, using the orderby options from the
 * activity's last page result. If the sort popup is showing, its items are replaced. Otherwise a
 * new PopularityPopup is created and filled, then given a dismiss listener and a selection
 * handler. It is dropped down under the filter bar, and the mask and sort arrow are set to their
 * open state. The flow matches the region filter, but the options come from pageResult rather than
 * a stored list.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.PopupWindow;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Page;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;

import java.util.List;

import app.cart.popup.PopularityPopup;
import ui.binding.NorbeZoBrandListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrandSortClickListener implements View.OnClickListener {
    public final NorbeZoBrandListActivity activity;

    public BrandSortClickListener(NorbeZoBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Result<Page<List<NorbeZoTeam>>> pageResult = activity.pageResult;
        Page<List<NorbeZoTeam>> data;
        List<IdName> orderby;
        // The assignment inside the condition calls getData once; a null pageResult or null data
        // leaves orderby null.
        if (pageResult != null && (data = pageResult.getData()) != null) {
            orderby = data.getOrderby();
        } else {
            orderby = null;
        }
        // checkNotNull throws when no page result with data has been loaded yet, so the tap fails
        // before any popup is touched.
        Intrinsics.checkNotNull(orderby);
        PopupWindow shownPopup = activity.sortPopup;
        if (shownPopup != null && shownPopup.isShowing()) {
            PopularityPopup popup = activity.sortPopup;
            if (popup != null) {
                // Clear then addAll swaps the showing popup's options for the latest orderby
                // entries without opening a second window.
                popup.items.clear();
                popup.items.addAll(orderby);
                popup.adapter.setList(popup.items);
            }
        } else {
            PopularityPopup newPopup = new PopularityPopup(activity, -2);
            // The new popup is stored on the activity first, so the later reads of sortPopup, and
            // the next tap's isShowing check, refer to it.
            activity.sortPopup = newPopup;
            newPopup.items.clear();
            newPopup.items.addAll(orderby);
            newPopup.adapter.setList(newPopup.items);
            PopularityPopup popup = activity.sortPopup;
            if (popup != null) {
                popup.onDismiss = new SortPopupDismissListener(activity);
            }
            PopularityPopup selectPopup = activity.sortPopup;
            if (selectPopup != null) {
                // BrandSelectHandler keeps the orderby list captured here; a later refresh of
                // popup items does not change that reference.
                selectPopup.onItemSelected = new BrandSelectHandler(activity, orderby);
            }
            PopupWindow anchoredPopup = activity.sortPopup;
            if (anchoredPopup != null) {
                NorbeZoBrandListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                anchoredPopup.showAsDropDown(binding.llFilter);
            }
            NorbeZoBrandListBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The mask and the upward sort arrow are set only when a popup is created, not when a
            // showing one is refreshed.
            binding.viewMask.setVisibility(View.VISIBLE);
            NorbeZoBrandListBinding arrowBinding = activity.binding;
            if (arrowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            arrowBinding.ivSortArrow.setImageResource(R.drawable.ic_brand_list_up);
        }
    }
}
