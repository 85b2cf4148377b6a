/*
 * Starts ordering a NorbeZo deal from a home module. A logged-out user is sent to login. A deal
 * with more than one related shop opens a branch store dialog for the current shop and team with
 * source "carts". Otherwise the order confirm activity opens directly with the team id, team price
 * and current shop id.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

public final class NorbeZoOrderClickListener implements View.OnClickListener {
    public final HomeModuleAdapter holder;
    public final NorbeZoTeam team;

    public NorbeZoOrderClickListener(HomeModuleAdapter holder, NorbeZoTeam team) {
        this.holder = holder;
        this.team = team;
    }

    @Override
    public final void onClick(View view) {
        if (!DeepLinkUtils.isLoggedIn()) {
            // Login takes precedence: no shop check or order screen is reached while logged out.
            AppUtils.startLogin(holder.context);
        } else if (team.getRelatedShopCount() > 1) {
            // Several shops sell this deal: let the user pick one first
            NorbeZoBranchStoresDialogFragment.newInstanceForTeam(team.getCurrentShopId(), team.getId(), "carts")
                    .show(holder.fragment.getChildFragmentManager(), null);
        } else {
            // Shop counts of 0 and 1 both reach this path and use the team's current shop.
            Intent intent = NorbeZoOrderConfirmActivity.getStartIntent(holder.context, team.getId(),
                    team.getTeam_price(), team.getCurrentShopId());
            holder.context.startActivity(intent);
        }
    }
}
