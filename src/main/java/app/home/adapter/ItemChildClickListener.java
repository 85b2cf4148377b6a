/*
 * Forwards a tap inside a nested list to the home adapter's banner controller, together with the
 * outer row's current position.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.base.ViewHolder;

public final class ItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final HomeModuleAdapter adapter;
    public final ViewHolder holder;


    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter clickedAdapter, View view, int position) {
        // Reads the outer holder's position at click time, so it reflects any moves since binding.
        adapter.bannerController.onItemClick(holder.getAdapterPosition(), position);

    }

    public ItemChildClickListener(HomeModuleAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
