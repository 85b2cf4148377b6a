/*
 * Routes child-view taps in the brand team list to shop screens. The tapped position indexes the
 * activity's teamList. The more button opens the shop team screen with the team's current shop id
 * and name as shopId and shopName extras. The shop image opens shop detail for that same shop id.
 */
package app.norbezo.brandlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopTeamActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrandTeamItemClickListener implements OnItemChildClickListener {
    public final NorbeZoBrandListActivity activity;

    public BrandTeamItemClickListener(NorbeZoBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<NorbeZoTeam> teams = activity.teamList;
        // checkNotNull throws if teamList is null, and get throws if position is outside the list.
        Intrinsics.checkNotNull(teams);
        NorbeZoTeam team = teams.get(position);
        // Child views other than ll_more and iv_shop match neither branch, so nothing is started.
        if (view.getId() == R.id.ll_more) {
            Context applicationContext = activity.getApplicationContext();
            String currentShopId = team.getCurrentShopId();
            String name = team.getName();
            activity.startActivity(new Intent(applicationContext, NorbeZoShopTeamActivity.class)
                    .putExtra("shopId", currentShopId).putExtra("shopName", name));
        } else if (view.getId() == R.id.iv_shop) {
            activity.startActivity(NorbeZoShopDetailActivity.newIntent(activity.getApplicationContext(), team.getCurrentShopId()));
        }
    }
}
