/*
 * Opens the product detail screen for a recommended team from the order result list. It goes
 * through TeamCardBinder with the adapter's context and the source label "List(Recommend)", using
 * the team captured at construction.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.TeamEntity;

import app.deeplink.TeamCardBinder;

public final class RecommendTeamClickListener implements View.OnClickListener {
    public final OrderResultAdapter orderResultAdapter;
    public final TeamEntity teamEntity;

    public RecommendTeamClickListener(OrderResultAdapter orderResultAdapter, TeamEntity teamEntity) {
        this.orderResultAdapter = orderResultAdapter;
        this.teamEntity = teamEntity;
    }

    @Override
    public final void onClick(View view) {
        TeamCardBinder.openProductDetail(orderResultAdapter.context, teamEntity, "List(Recommend)");
    }
}
