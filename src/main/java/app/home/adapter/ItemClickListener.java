/*
 * Reports a tap on a flash sale title row to the adapter's listener, using the holder's current
 * adapter position.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

public class ItemClickListener implements View.OnClickListener {
    public final FlashSaleTitleAdapter presenter;
    public final ViewHolder holder;

    public ItemClickListener(FlashSaleTitleAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = this.holder.getAdapterPosition();
        // getAdapterPosition returns -1 (NO_POSITION) when the holder is detached from a valid
        // item, so those taps are dropped instead of passing -1.
        if (adapterPosition >= 0) {
            this.presenter.listener.onSelected(adapterPosition);
        }
    }
}
