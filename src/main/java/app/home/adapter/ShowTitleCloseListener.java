/*
 * Removes the tapped module from the home list when its close control is clicked, then tells the
 * module adapter about the removal.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

public final class ShowTitleCloseListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final ViewHolder holder;

    public final void onClick(View view) {
        ViewHolder viewHolder = this.holder;

        int layoutPosition = viewHolder.getAdapterPosition();
        // A negative position means the holder is not bound, so nothing is removed.
        if (layoutPosition >= 0) {
            adapter.items.remove(layoutPosition);
            adapter.moduleAdapter.notifyItemRemoved(layoutPosition);
            // The item just above the removed one is also redrawn; when the first item is removed
            // there is no such item.
            int nextPosition = layoutPosition - 1;
            if (nextPosition >= 0) {
                adapter.moduleAdapter.notifyItemChanged(nextPosition);
            }
        }
    }

    public ShowTitleCloseListener(HomeModuleAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
