/*
 * Passes a tap on a category row to the owning CategoryAdapter's listener as the new selected
 * index. The index is read from the holder at click time, so it matches the row's current place,
 * and a negative position is dropped.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

public class BrandCategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final ViewHolder holder;

    public BrandCategoryItemClickListener(CategoryAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position >= 0) owner.listener.setSelectedIndex(position);
    }
}
