/*
 * Handles the two callbacks for recently viewed items: one adds the product to the cart or checks
 * a restock notice, the other opens the product page. Taps on the first are ignored while cartBusy
 * is set, which RecentlyViewCartRefreshListener clears. A logged-out user is sent to login for
 * sold-out items and for normal items with a score above zero.
 */
package app.ui;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.TeamEntityListener;

import com.lannenix.lannenix.RecentlyViewActivity;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;

/**
 * RecentlyViewActivity 列表项点击监听器
 */
public class RecentlyViewItemListener extends TeamEntityListener {
    private final RecentlyViewActivity activity;

    public RecentlyViewItemListener(RecentlyViewActivity acy) {
        activity = acy;
    }

    @Override
    public void onTeamSelected(TeamEntity team) {
        if (!activity.cartBusy) {
            // productId and the center image are set on the activity before any request, so later
            // cart or notice handling refers to this item.
            activity.productId = team.getId();
            DeepLinkUtils.loadImageWithRetry(activity.sdv_centerImg, team.getImage1());
            // Statuses other than "normal" and "soldout" do nothing.
            if (team.getStatus().equals("normal")) {
                // Quantity 1 and the source "Recently View" go into the tracking data.
                AddToCartTrackData data = new AddToCartTrackData(activity.productId, team.getProduct(), team.getTeam_price(), 1, "Recently View", team.getBanner_id(), team.getBrand_name());
                if (DeepLinkUtils.isUserLoggedIn()) {
                    // The loading dialog is shown only on the logged-in paths.
                    activity.loadingDialog.show();
                    AppUtils.addToCart(activity, activity, true, activity.productId, team.getLimitNum(), data);
                } else {
                    if (team.getScore() > 0) {
                        AppUtils.startLoginActivity(activity);
                    } else {
                        AppUtils.addToCart(activity, activity, false, activity.productId, team.getLimitNum(), data);
                    }
                }
            } else if (team.getStatus().equals("soldout")) {
                //缺货登记
                if (DeepLinkUtils.isUserLoggedIn()) {
                    activity.loadingDialog.show();
                    AppUtils.checkArrivalNotice(activity, activity, activity.productId);
                } else {
                    AppUtils.startLoginActivity(activity);
                }
            }
        }
    }

    @Override
    public void onTeamJoined(int position, TeamEntity team) {
        //最近浏览页面列表项页面详情点击跳转
        AppUtils.startProductDetail(activity, team.getId());
    }
}
