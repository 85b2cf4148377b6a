/*
 * Single-choice team selection for UserFragment's write-article list. Tapping a team selects it
 * and clears every other team, and tapping the selected team clears it. selectedTeams mirrors the
 * flags and holds at most one team. updatePublishButton runs when the selection goes from empty to
 * one team or from one team to empty.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.fragment.UserFragment;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TeamSelectListener implements OnItemClickListener {
    public final UserFragment fragment;

    public TeamSelectListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserFragment uf = fragment;
        // When productList holds exactly one team, taps do nothing, so that lone team's selection
        // can't change here.
        if (uf.productList.size() != 1) {
            Team.DataEntity team = uf.productList.get(position);
            // If it has been selected, click again to cancel the selection.
            if (team.isSelected()) {
                team.setSelected(false);
                uf.selectedTeams.remove(team);
                uf.updatePublishButton();
            } else {
                // Every flag is cleared before the tapped one is set, so at most one team stays
                // flagged.
                for (Team.DataEntity otherTeam : uf.productList) {
                    otherTeam.setSelected(false);
                }
                team.setSelected(true);
                // Only a change from no team to one team calls updatePublishButton. Switching
                // teams replaces the selection without calling it.
                if (uf.selectedTeams.size() == 0) {
                    uf.selectedTeams.add(team);
                    uf.updatePublishButton();
                } else {
                    uf.selectedTeams.clear();
                    uf.selectedTeams.add(team);
                }
            }
            // The whole list is redrawn because other rows' flags may have changed too.
            uf.writeArticleAdapter.notifyDataSetChanged();
        }
    }
}
