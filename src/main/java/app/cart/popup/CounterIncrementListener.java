/*
 * Raises the quantity field on the adapter's popup by one per click, then refreshes all rows with
 * notifyDataSetChanged to show it.
 */
package app.cart.popup;

import android.view.View;

public final class CounterIncrementListener implements View.OnClickListener {
    public final SpecItemAdapter owner;

    @Override
    public final void onClick(View view) {
        this.owner.popup.quantity++;
        this.owner.notifyDataSetChanged();
    }

    public CounterIncrementListener(SpecItemAdapter owner) {
        this.owner = owner;
    }
}
