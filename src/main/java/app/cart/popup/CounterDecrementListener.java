/*
 * Lowers the quantity field on the adapter's popup by one per click, then calls
 * notifyDataSetChanged so every bound row shows the new count.
 */
package app.cart.popup;

import android.view.View;

public final class CounterDecrementListener implements View.OnClickListener {
        public final SpecItemAdapter owner;

        @Override
        public final void onClick(View view) {
                this.owner.popup.quantity--;
                this.owner.notifyDataSetChanged();
        }

        public CounterDecrementListener(SpecItemAdapter owner) {
                this.owner = owner;
        }
}
