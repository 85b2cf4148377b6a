/*
 * Item-click handler for CityPopup's brand list. It stores the tapped position as the popup's
 * selectedIndex and as the adapter's selectedPosition, redraws the list, then reports the index
 * through onCitySelected.
 */
package app.cart.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CategoryClickListener implements OnItemClickListener {

    public final CityPopup owner;

    public CategoryClickListener(CityPopup cityPopup) {
        this.owner = cityPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityPopup cityPopup = this.owner;
        // These are Kotlin null checks: a null owner, adapter or view throws before any state
        // changes.
        Intrinsics.checkNotNullParameter(cityPopup, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        cityPopup.selectedIndex = position;
        cityPopup.brandAdapter.selectedPosition = position;
        cityPopup.brandAdapter.notifyDataSetChanged();
        cityPopup.onCitySelected.invoke(cityPopup.selectedIndex);
    }
}
