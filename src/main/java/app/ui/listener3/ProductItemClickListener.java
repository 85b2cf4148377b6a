package app.ui.listener3;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import ui.binding.ProductListBinding;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a list item's cart action according to team status and login state.
 */
public final class ProductItemClickListener implements a.a.a.a.a.k.a_2 {

    public final ProductListActivity activity;

    public ProductItemClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        ProductListActivity productListActivity = this.activity;
        int defaultCode = ProductListActivity.defaultCode;
        Intrinsics.e(productListActivity, "this$0");
        Intrinsics.e(adapter, "$noName_0");
        Intrinsics.e(view, "$noName_1");
        TeamEntity team = productListActivity.productItems.get(position).getTeam();
        Intrinsics.d(team, "productList[position].team");
        // The whole click is ignored while cartUpdated is true.
        if (!productListActivity.cartUpdated) {
            // The id and cart image are set before the status check, so every status records them.
            productListActivity.arrivalNoticePosition = team.getId();
            ProductListBinding productListBinding = productListActivity.binding;
            if (productListBinding == null) {
                Intrinsics.k("binding");
                throw null;
            }
            DeepLinkUtils.loadImageWithRetry(productListBinding.sdvAddCart, team.getImage1());
            // Only "normal" and "soldout" lead further; any other status stops here.
            if (Intrinsics.areEqual(team.getStatus(), "normal")) {
                // Tracked as quantity 1 from "Search List".
                AddToCartTrackData addToCartTrackData = new AddToCartTrackData(productListActivity.arrivalNoticePosition, team.getProduct(), team.getTeam_price(), 1, "Search List", team.getBanner_id(), team.getBrand_name());
                // A logged-in user gets cancelable loading, then c with true. A logged-out user
                // goes to j0 when score is above 0, otherwise to c with false and no loading.
                if (DeepLinkUtils.isUserLoggedIn()) {
                    productListActivity.showLoadingCancelable(true);
                    a.g.a.e.a_2.c(productListActivity, productListActivity, true, productListActivity.arrivalNoticePosition, team.getLimitNum(), addToCartTrackData);
                } else if (team.getScore() > 0) {
                    a.g.a.e.a_2.j0(productListActivity);
                } else {
                    a.g.a.e.a_2.c(productListActivity, productListActivity, false, productListActivity.arrivalNoticePosition, team.getLimitNum(), addToCartTrackData);
                }
            } else if (Intrinsics.areEqual(team.getStatus(), "soldout")) {
                // For sold out, a logged-in user gets loading, then n; a logged-out user goes to
                // j0.
                if (DeepLinkUtils.isUserLoggedIn()) {
                    productListActivity.showLoadingCancelable(true);
                    a.g.a.e.a_2.n(productListActivity, productListActivity, productListActivity.arrivalNoticePosition);
                    return;
                }
                a.g.a.e.a_2.j0(productListActivity);
            }
        }
    }
}
