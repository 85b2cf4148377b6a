/*
 * Item-child click listener for one team group in a brand list: it sends a logged-out user to
 * login and otherwise opens order confirmation for the clicked team.
 */
package app.norbezo.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;

public final class ConfirmOrderClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final BrandListAdapter adapter;
    public final NorbeZoTeam item;

    @Override
    public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The login check runs first, so no order screen opens without a signed-in user.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this.adapter.getContext());
            return;
        }
        // The clicked position indexes item.getTeamList() directly, so the adapter's positions
        // must match that list; its id, team price and current shop id go into the intent.
        this.adapter.getContext().startActivity(NorbeZoOrderConfirmActivity.getStartIntent(this.adapter.getContext(), this.item.getTeamList().get(position).getId(), this.item.getTeamList().get(position).getTeam_price(), this.item.getTeamList().get(position).getCurrentShopId()));
    }

    public ConfirmOrderClickListener(BrandListAdapter adapter, NorbeZoTeam item) {
        this.adapter = adapter;
        this.item = item;
    }
}
