/*
 * Handles a tap by reporting the popup's selectedIndex together with the tapped position to
 * onItemSelected, then dismissing the popup.
 */
package app.cart.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SpecSubCategoryClickListener implements OnItemClickListener {

    public final SubCategoryPopup owner;

    public SpecSubCategoryClickListener(SubCategoryPopup subCategoryPopup) {
        this.owner = subCategoryPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubCategoryPopup subCategoryPopup = this.owner;
        Intrinsics.checkNotNullParameter(subCategoryPopup, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // selectedIndex is the value SpecCategoryClickListener stored on the last primary tap, so
        // a primary tap must come before this one.
        subCategoryPopup.onItemSelected.invoke(subCategoryPopup.selectedIndex, position);
        subCategoryPopup.dismiss();
    }
}
