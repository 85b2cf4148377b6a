/*
 * Item click listener for one team group in a brand list that opens the team detail screen for the
 * clicked team, passing its current shop id and team id.
 */
package app.norbezo.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;

public final class TeamDetailClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final BrandListAdapter adapter;
    public final NorbeZoTeam item;

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The position indexes item.getTeamList() directly, so it must match that list's order. No
        // login check is made here, unlike the order confirmation listener.
        this.adapter.getContext().startActivity(NorbeZoTeamDetailActivity.newIntent(this.adapter.getContext(), this.item.getTeamList().get(position).getCurrentShopId(), this.item.getTeamList().get(position).getId()));
    }

    public TeamDetailClickListener(BrandListAdapter adapter, NorbeZoTeam item) {
        this.adapter = adapter;
        this.item = item;
    }
}
