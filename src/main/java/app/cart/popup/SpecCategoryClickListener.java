/*
 * Handles taps in SubCategoryPopup's primary list. It marks the tapped entry as selected. If the
 * entry has sub categories, it fills the secondary list and the popup stays open; otherwise it
 * reports the choice at once and closes.
 */
package app.cart.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SpecCategoryClickListener implements OnItemClickListener {

    public final SubCategoryPopup owner;

    public SpecCategoryClickListener(SubCategoryPopup subCategoryPopup) {
        this.owner = subCategoryPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubCategoryPopup subCategoryPopup = this.owner;
        Intrinsics.checkNotNullParameter(subCategoryPopup, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        subCategoryPopup.selectedIndex = position;
        subCategoryPopup.primaryAdapter.selectedPosition = position;
        subCategoryPopup.primaryAdapter.notifyDataSetChanged();
        // Example: tapping entry 2 with three sub categories shows them and leaves the final
        // choice to the next tap. With none, onItemSelected gets (2, -1) and the popup is
        // dismissed.
        if (subCategoryPopup.subCategories.get(position).getSub_cate().size() > 0) {
            subCategoryPopup.secondaryAdapter.setList(subCategoryPopup.subCategories.get(position).getSub_cate());
            return;
        }
        subCategoryPopup.onItemSelected.invoke(position, -1);
        subCategoryPopup.dismiss();
    }
}
