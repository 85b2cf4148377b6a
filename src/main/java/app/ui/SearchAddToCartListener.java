/*
 * Handles a product picked from the search list, but only while actionLocked is false. It records
 * teamId, loads the product image, then acts on the status. A normal product goes to the cart,
 * except a guest is sent to login when its score is above zero. A sold-out product starts an
 * arrival-notice check, or login for guests. Any other status only updates teamId and the image.
 */
package app.ui;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.listener2.TeamEntityListener;

import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;

public class SearchAddToCartListener extends TeamEntityListener {

    public final SearchListActivity activity;

    public SearchAddToCartListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTeamSelected(TeamEntity dialogTeam) {
        if (!activity.actionLocked) {
            activity.teamId = dialogTeam.getId();
            DeepLinkUtils.loadImageWithRetry(activity.sdv_centerImg, dialogTeam.getImage1());
            if (dialogTeam.getStatus().equals("normal")) {
                // The tracking record gets the product name and "Search List" as its source label.
                AddToCartTrackData addToCartData = new AddToCartTrackData(activity.teamId, dialogTeam.getProduct(), dialogTeam.getTeam_price(),
                        1, "Search List", dialogTeam.getBanner_id(), dialogTeam.getBrand_name());
                if (DeepLinkUtils.isUserLoggedIn()) {
                    // The loading dialog shows only on the logged-in paths.
                    activity.loadingDialog.show();
                    AppUtils.addToCart(activity, activity, true, activity.teamId, dialogTeam.getLimitNum(), addToCartData);
                } else {
                    // For example, a guest picking a product with score 5 goes to login, while
                    // score 0 goes to addToCart with isLogin false.
                    if (dialogTeam.getScore() > 0) {
                        AppUtils.startLoginActivity(activity);
                    } else {
                        AppUtils.addToCart(activity, activity, false, activity.teamId, dialogTeam.getLimitNum(), addToCartData);
                    }
                }
            } else if (dialogTeam.getStatus().equals("soldout")) {
                if (DeepLinkUtils.isUserLoggedIn()) {
                    activity.loadingDialog.show();
                    AppUtils.checkArrivalNotice(activity, activity, activity.teamId);
                } else {
                    AppUtils.startLoginActivity(activity);
                }
            }
        }
    }
}
