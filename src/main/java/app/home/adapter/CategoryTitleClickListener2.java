/*
 * Handles clicks on a category heading row by forwarding the row's current adapter position to the
 * adapter's index listener.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

public class CategoryTitleClickListener2 implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final ViewHolder holder;

    public CategoryTitleClickListener2(CategoryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder has no current item, so the click is ignored.
        if (position >= 0) {
            adapter.listener.setSelectedIndex(position);
        }
    }
}
