/*
 * On long click, passes the holder's current position and the team at that position in owner.teams
 * to the callback's onTeamLeft.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

import app.home.adapter.base.ViewHolder;

public class TeamLongClickListener implements View.OnLongClickListener {
    public final TeamProductAdapter owner;
    public final ViewHolder holder;

    public TeamLongClickListener(TeamProductAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        TeamProductAdapter teamProductAdapter = owner;
        int adapterPos = holder.getAdapterPosition();
        // A negative position means the holder is unbound, so no lookup happens.
        if (adapterPos >= 0) {
            List<TeamEntity> homeTeamProductList = teamProductAdapter.teams;
            TeamEntity teamEntity = homeTeamProductList.get(adapterPos);
            teamProductAdapter.callback.onTeamLeft(adapterPos, teamEntity);
        }
        // Returning true consumes the long press even when nothing ran, so no ordinary click
        // follows it.
        return true;
    }
}
