/*
 * Opens the detail screen for the deal behind the review form's current order, keyed by the team's
 * current shop id and its id.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;

/**
 * The product row of the review form opens the reviewed deal.
 */
public final class OpenTeamDetailListener implements View.OnClickListener {
    public final NorbeZoSubmitReviewActivity activity;

    public OpenTeamDetailListener(NorbeZoSubmitReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The order is read at click time, so the activity's order and its team detail must be set
        // before the row is tapped.
        NorbeZoTeam team = activity.order.getTeamDetail();
        activity.startActivity(NorbeZoTeamDetailActivity.newIntent(activity, team.getCurrentShopId(), team.getId()));
    }
}
