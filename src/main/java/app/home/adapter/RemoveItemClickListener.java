/*
 * Click handler that removes the clicked row from the owner HomeModuleAdapter's items and tells
 * moduleAdapter about the change.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

import java.util.Objects;

/**
 * Removes the clicked item and refreshes the one before it.
 */
public final class RemoveItemClickListener implements View.OnClickListener {
    public final HomeModuleAdapter owner;
    public final ViewHolder holder;

    public RemoveItemClickListener(HomeModuleAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HomeModuleAdapter a = owner;
        ViewHolder vh = holder;
        Objects.requireNonNull(a);
        int p = vh.getAdapterPosition();
        // A negative position (RecyclerView.NO_POSITION) is ignored, so items is never indexed
        // with -1.
        if (p >= 0) {
            a.items.remove(p);
            a.moduleAdapter.notifyItemRemoved(p);
            // The row before is rebound too. For example, removing position 3 notifies a removal
            // at 3 and a change at 2. Position 0 has no row before it.
            if (p - 1 >= 0) {
                a.moduleAdapter.notifyItemChanged(p - 1);
            }
        }
    }
}
