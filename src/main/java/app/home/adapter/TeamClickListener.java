/*
 * On click, passes the holder's current position and the team at that position in owner.teams to
 * the callback's onTeamJoined.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

import app.home.adapter.base.ViewHolder;

public class TeamClickListener implements View.OnClickListener {
    public final TeamProductAdapter owner;
    public final ViewHolder holder;

    public TeamClickListener(TeamProductAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TeamProductAdapter produc = owner;
        int adapterPos = holder.getAdapterPosition();
        // A negative position, as for a holder that is no longer bound, skips the callback rather
        // than indexing the list with -1.
        if (adapterPos >= 0) {
            List<TeamEntity> homeTeamProductList = produc.teams;
            TeamEntity teamEntity = homeTeamProductList.get(adapterPos);
            produc.callback.onTeamJoined(adapterPos, teamEntity);
        }
    }
}
