/*
 * A plain RecyclerView holder that only wraps its item view; the banner adapter argument is
 * accepted but not kept.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public
class SimpleViewHolder extends RecyclerView.ViewHolder {

	public SimpleViewHolder(HomeModuleBannerAdapter bannerAdapter, View itemView) {
		super(itemView);
	}
}
