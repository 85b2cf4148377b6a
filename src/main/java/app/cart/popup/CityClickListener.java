/*
 * Item-click handler for CityPopup's city list. It reads the id and name of the filteredCities
 * entry at the tapped position, passes both to onBrandSelected, then dismisses the popup.
 */
package app.cart.popup;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CityClickListener implements OnItemClickListener {

    public final CityPopup owner;

    public CityClickListener(CityPopup cityPopup) {
        this.owner = cityPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityPopup cityPopup = this.owner;
        Intrinsics.checkNotNullParameter(cityPopup, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        Function2 callback = cityPopup.onBrandSelected;
        // Positions index filteredCities, so the clicked adapter must show that same list; a null
        // id or name throws before the callback runs.
        String id = cityPopup.filteredCities.get(position).getId();
        Intrinsics.checkNotNullExpressionValue(id, "cityList[position].id");
        String name = cityPopup.filteredCities.get(position).getName();
        Intrinsics.checkNotNullExpressionValue(name, "cityList[position].name");
        callback.invoke(id, name);
        cityPopup.dismiss();
    }
}
