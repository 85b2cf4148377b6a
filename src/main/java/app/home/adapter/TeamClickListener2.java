/*
 * Click handler that hands the team entity at the tapped row to the adapter's callback.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.TeamEntity;

import app.home.adapter.base.ViewHolder;

public class TeamClickListener2 implements View.OnClickListener {

    public final  TeamProductAdapter          adapter;
    public final  ViewHolder           holder;

    public TeamClickListener2(TeamProductAdapter teamAdapter, ViewHolder holder) {
        this.adapter = teamAdapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        TeamEntity teamEntity;
        // getAdapterPosition is negative when the holder is no longer bound to a position, so the
        // click is dropped instead of indexing teams.
        if (adapterPosition >= 0) {
            teamEntity = this.adapter.teams.get(adapterPosition);
        } else {
            teamEntity = null;
        }
        if (teamEntity != null) {
            this.adapter.callback.onTeamSelected(teamEntity);
        }
    }
}
