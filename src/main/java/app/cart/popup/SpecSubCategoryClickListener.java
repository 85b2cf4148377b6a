package app.cart.popup;

import android.view.View;

import l.p.c.g_2;

/**
 * Handles a tap on a subcategory. The stored top-level index is reported together with the tapped
 * position, then the popup closes.
 */
public final class SpecSubCategoryClickListener implements a.a.a.a.a.k.b_2 {

    public final SubCategoryPopup owner;

    public SpecSubCategoryClickListener(SubCategoryPopup subCategoryPopup) {
        this.owner = subCategoryPopup;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        SubCategoryPopup subCategoryPopup = this.owner;
        g_2.e(subCategoryPopup, "this$0");
        g_2.e(adapter, "$noName_0");
        g_2.e(view, "$noName_1");
        subCategoryPopup.onItemSelected.onSelected(subCategoryPopup.selectedIndex, position);
        subCategoryPopup.dismiss();
    }
}
