/*
 * Reacts to three events on a favorited product card: selection, opening and removal. Selection
 * drives cart and arrival-notice actions on the hosting FavoriteActivity. Opening shows the
 * product detail, and removal asks for confirmation before UnlikeProductAction runs. Opening and
 * removal first store the position and product id on the fragment for the later steps.
 */
package app.favorite.ui;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.FavoriteActivity;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;
import com.lannenix.lannenix.view.dig.CommonDig;

import app.deeplink.DeepLinkUtils;
import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.ui.listener2.TeamEntityListener;

/**
 * 收藏商品侦听事件
 */
public class ProductItemListener extends TeamEntityListener {

    public final FavoriteProductFrag frag;

    public ProductItemListener(FavoriteProductFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onTeamSelected(TeamEntity product) {
        // The fragment's activity must be a FavoriteActivity, or this cast throws.
        FavoriteActivity activity = (FavoriteActivity) frag.activity;
        // Selections are ignored while the activity reports a drag in progress.
        if (!activity.isDragging) {
            activity.selectedTeamId = product.getId();
            DeepLinkUtils.loadImageWithRetry(activity.sdv_centerImg, product.getImage1());
            // Status normal adds one unit to the cart, tagged Favorite Product. Status soldout
            // checks for an arrival notice instead. Any other status only sets the id and the
            // image.
            if (product.getStatus().equals("normal")) {
                AddToCartTrackData track = new AddToCartTrackData(activity.selectedTeamId, product
                        .getProduct(), product.getTeam_price(), 1, "Favorite Product", product
                        .getBanner_id(), product.getBrand_name());
                if (DeepLinkUtils.isUserLoggedIn()) {
                    activity.loadingDialog.showSafely();
                    AppUtils.addToCart(activity, activity, true, activity.selectedTeamId,
                            product.getLimitNum(), track);
                } else if (product.getScore() > 0) {
                    AppUtils.startLoginActivity(activity);
                } else {
                    AppUtils.addToCart(activity, activity, false, activity.selectedTeamId,
                            product.getLimitNum(), track);
                }
            } else if (product.getStatus().equals("soldout")) {
                if (DeepLinkUtils.isUserLoggedIn()) {
                    activity.loadingDialog.showSafely();
                    AppUtils.checkArrivalNotice(activity, activity, activity.selectedTeamId);
                } else {
                    AppUtils.startLoginActivity(activity);
                }
            }
        }
    }

    @Override
    public void onTeamJoined(int position, TeamEntity product) {
        frag.selectedPosition = position;
        frag.productId = product.getId();
        TeamCardBinder.openProductDetail(frag.activity, product, "Favorite Products");
    }

    @Override
    public void onTeamLeft(int position, TeamEntity product) {
        frag.selectedPosition = position;
        frag.productId = product.getId();
        // The dialog and UnlikeProductAction are created once and reused. The action reads
        // frag.productId when it runs, so it removes the product chosen most recently.
        if (frag.commonDialog == null) {
            frag.commonDialog = new CommonDig(frag.activity);
            frag.presenter = new UnlikeProductAction(frag);
        }
        AppUtils.showResConfirmDialog(frag.commonDialog,
                R.string.is_delete_favorite, frag.presenter);
    }
}
