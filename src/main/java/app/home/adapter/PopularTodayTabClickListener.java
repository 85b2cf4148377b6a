/*
 * Handles a tap on a cart tab row. It reads the item at the holder's current adapter position and,
 * only when that item exists and has sub-type 0, asks the adapter's callback, cast to
 * CartTabListener, to select tab 1.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;

import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartTabListener;

public class PopularTodayTabClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final ViewHolder holder;

    public PopularTodayTabClickListener(CartAdapter cartAdapter, ViewHolder holder) {
        this.adapter = cartAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartFragRvItem data = adapter.getItem(holder.getAdapterPosition());
        if (data != null) {
            if (data.getSubType() == 0) {
                ((CartTabListener) adapter.callback).onTabSelected(1);
            }
        }
    }
}
