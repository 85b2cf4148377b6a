/*
 * Plain view holder wrapping one inflated banner image for CommunityBannerAdapter; it holds no
 * state.
 */
package app.community.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public BannerViewHolder(CommunityBannerAdapter communityBannerAdapter, View view) {
        super(view);
    }
}
