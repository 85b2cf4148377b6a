package app.cart.popup;

import android.view.View;

import l.p.b.p_2;
import l.p.c.g_2;

/**
 * Reports the tapped city's id and name, then closes the popup.
 */
public final class CityClickListener implements a.a.a.a.a.k.b_2 {

    public final CityPopup owner;

    public CityClickListener(CityPopup cityPopup) {
        this.owner = cityPopup;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        CityPopup cityPopup = this.owner;
        g_2.e(cityPopup, "this$0");
        g_2.e(adapter, "$noName_0");
        g_2.e(view, "$noName_1");
        p_2 callback = cityPopup.onBrandSelected;
        // The position indexes filteredCities, the list currently shown, not the full city list.
        String id = cityPopup.filteredCities.get(position).getId();
        g_2.d(id, "cityList[position].id");
        String name = cityPopup.filteredCities.get(position).getName();
        g_2.d(name, "cityList[position].name");
        callback.b(id, name);
        cityPopup.dismiss();
    }
}
