package app.cart.popup;

import android.view.View;

import l.p.c.g_2;

/**
 * Handles a tap on a top-level category in SubCategoryPopup.
 */
public final class SpecCategoryClickListener implements a.a.a.a.a.k.b_2 {

    public final SubCategoryPopup owner;

    public SpecCategoryClickListener(SubCategoryPopup subCategoryPopup) {
        this.owner = subCategoryPopup;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        SubCategoryPopup subCategoryPopup = this.owner;
        g_2.e(subCategoryPopup, "this$0");
        g_2.e(adapter, "$noName_0");
        g_2.e(view, "$noName_1");
        // The index is stored in both the popup and the adapter before the redraw, so the
        // highlight follows the tap.
        subCategoryPopup.selectedIndex = position;
        subCategoryPopup.primaryAdapter.selectedPosition = position;
        subCategoryPopup.primaryAdapter.notifyDataSetChanged();
        // If the category has subcategories, they are listed and the popup stays open. An empty
        // list selects the category itself.
        if (subCategoryPopup.subCategories.get(position).getSub_cate().size() > 0) {
            subCategoryPopup.secondaryAdapter.setData(subCategoryPopup.subCategories.get(position).getSub_cate());
            return;
        }
        // -1 in the second slot means no subcategory was chosen.
        subCategoryPopup.onItemSelected.onSelected(position, -1);
        subCategoryPopup.dismiss();
    }
}
