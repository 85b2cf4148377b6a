/*
 * Refreshes the filter list of the fragment reached through owner.callback, which must be a
 * SearchFilterListener.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import app.searchlist.listener.SearchFilterListener;

public final class RefreshClickListener implements View.OnClickListener{
	public final SearchFilterAdapter owner;
	public final ViewHolder holder;
	
	public RefreshClickListener(SearchFilterAdapter owner, ViewHolder holder){
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view){
		// A negative position means the holder is no longer bound, so nothing refreshes.
		if(holder.getAdapterPosition() >= 0){
			((SearchFilterListener)owner.callback).frag.filterAdapter.notifyDataSetChanged();
		}
	}
}
