/*
 * Handles a tap on a brand category entry. It asks the holder for its position at click time, not
 * at bind time, and passes it to the adapter's callback. Negative positions are dropped.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

public class BrandCategorySelectListener implements View.OnClickListener {
    public final BrandCategoryAdapter owner;
    public final ViewHolder holder;

    public BrandCategorySelectListener(BrandCategoryAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position >= 0){
            owner.listener.onCategoryClick(position);
        }
    }
}
