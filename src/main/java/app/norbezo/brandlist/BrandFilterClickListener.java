/*
 * Handles a tap on the brand list's category filter by reading the category list from the
 * activity's last loaded page result. If no popup is showing, it builds a new one, attaches
 * dismiss and selection handlers, anchors it under the filter bar, shows the mask view and
 * switches the arrow icon to its "up" image. If a popup is already showing, it only replaces that
 * popup's entries. The popup is stored back on the activity's categoryPopup field, so later taps
 * and the attached handlers all work on the same instance.
 */
package app.norbezo.brandlist;

import android.view.View;

import app.cart.popup.SubCategoryPopup;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.Page;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.SubIdName;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.NorbeZoBrandListBinding;

import java.util.List;

public final class BrandFilterClickListener implements View.OnClickListener {
    public final NorbeZoBrandListActivity activity;

    public BrandFilterClickListener(NorbeZoBrandListActivity norbeZoBrandListActivity) {
        this.activity = norbeZoBrandListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final NorbeZoBrandListActivity norbeZoBrandListActivity = this.activity;
        int i2 = NorbeZoBrandListActivity.DEFAULT_POSITION;
        Result<Page<List<NorbeZoTeam>>> result = norbeZoBrandListActivity.pageResult;
        Page<List<NorbeZoTeam>> data;
        // With no page result or no data loaded yet, list ends up null, and the next check throws.
        List<SubIdName> list = (result == null || (data = result.getData()) == null) ? null : data.getCategory();
        // The filter can only open after a page with a category list has arrived.
        Intrinsics.checkNotNull(list);
        SubCategoryPopup subCategoryPopup = norbeZoBrandListActivity.categoryPopup;
        // Only Boolean.TRUE from isShowing() skips creation. A null popup or a hidden one counts
        // as closed, so each opening builds a new popup instead of reusing the old one.
        if (!Intrinsics.areEqual(subCategoryPopup == null ? null : Boolean.valueOf(subCategoryPopup.isShowing()), Boolean.TRUE)) {
            (norbeZoBrandListActivity.categoryPopup = new SubCategoryPopup(norbeZoBrandListActivity, -2)).setSubCategories(list);
            SubCategoryPopup subCategoryPopup3 = norbeZoBrandListActivity.categoryPopup;
            if (subCategoryPopup3 != null) {
                // The dismiss handler is given the activity so that it can act on the activity's
                // views once the popup closes.
                subCategoryPopup3.onDismiss = new CategoryArrowResetHandler(norbeZoBrandListActivity);
            }
            SubCategoryPopup subCategoryPopup4 = norbeZoBrandListActivity.categoryPopup;
            if (subCategoryPopup4 != null) {
                // The selection handler receives the same list instance that was just set on the
                // popup.
                subCategoryPopup4.onItemSelected = new RegionSelectHandler(norbeZoBrandListActivity, list);
            }
            SubCategoryPopup subCategoryPopup5 = norbeZoBrandListActivity.categoryPopup;
            if (subCategoryPopup5 != null) {
                NorbeZoBrandListBinding norbeZoBrandListBinding = norbeZoBrandListActivity.binding;
                // binding is a late-initialised property, and reading it before it is set throws
                // this named exception.
                if (norbeZoBrandListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The popup drops down from llFilter, so it appears directly below the filter bar.
                subCategoryPopup5.showAsDropDown(norbeZoBrandListBinding.llFilter);
            }
            NorbeZoBrandListBinding norbeZoBrandListBinding2 = norbeZoBrandListActivity.binding;
            if (norbeZoBrandListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The mask is shown only on this opening path.
            norbeZoBrandListBinding2.viewMask.setVisibility(View.VISIBLE);
            NorbeZoBrandListBinding norbeZoBrandListBinding3 = norbeZoBrandListActivity.binding;
            if (norbeZoBrandListBinding3 != null) {
                norbeZoBrandListBinding3.ivCategoryArrow.setImageResource(R.drawable.ic_brand_list_up);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The popup is already open, so it stays open and its entries are refreshed with the
        // current list.
        SubCategoryPopup subCategoryPopup6 = norbeZoBrandListActivity.categoryPopup;
        if (subCategoryPopup6 != null) {
            subCategoryPopup6.setSubCategories(list);
        }
    }
}
