package app.cart.popup;

import android.view.View;

import l.p.c.g_2;

/**
 * Redraws the list, reports the tapped position, then closes the popup. The report happens before
 * the popup is dismissed.
 */
public final class CityItemClickListener implements a.a.a.a.a.k.b_2 {

    public final PopularityPopup owner;

    public CityItemClickListener(PopularityPopup popularityPopup) {
        this.owner = popularityPopup;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        PopularityPopup popularityPopup = this.owner;
        g_2.e(popularityPopup, "this$0");
        g_2.e(adapter, "$noName_0");
        g_2.e(view, "$noName_1");
        popularityPopup.adapter.notifyDataSetChanged();
        popularityPopup.onItemSelected.onSelected(position);
        popularityPopup.dismiss();
    }
}
