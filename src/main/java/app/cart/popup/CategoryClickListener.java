package app.cart.popup;

import android.view.View;

import l.p.c.g_2;

/**
 * Highlights the tapped entry and reports its index. The popup stays open.
 */
public final class CategoryClickListener implements a.a.a.a.a.k.b_2 {

    public final CityPopup owner;

    public CategoryClickListener(CityPopup cityPopup) {
        this.owner = cityPopup;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        CityPopup cityPopup = this.owner;
        g_2.e(cityPopup, "this$0");
        g_2.e(adapter, "$noName_0");
        g_2.e(view, "$noName_1");
        // The index is stored in both the popup and the adapter before the redraw and the
        // callback.
        cityPopup.selectedIndex = position;
        cityPopup.brandAdapter.selectedPosition = position;
        cityPopup.brandAdapter.notifyDataSetChanged();
        cityPopup.onCitySelected.onSelected(cityPopup.selectedIndex);
    }
}
