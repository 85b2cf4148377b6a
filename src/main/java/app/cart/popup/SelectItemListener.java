package app.cart.popup;

import android.view.View;

/**
 * Position indexes owner.filters directly, so filters must match the rows shown.
 */
public final class SelectItemListener implements a.a.a.a.a.k.b_2 {
    public final SortPopup owner;

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        // Issue callback before dismissing popup window.
        this.owner.onSortSelected.invoke(this.owner.filters.get(position));
        this.owner.dismiss();
    }

    public SelectItemListener(SortPopup owner) { this.owner = owner; }
}
