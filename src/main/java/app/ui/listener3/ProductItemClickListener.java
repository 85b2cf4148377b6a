/*
 * Handles taps on a child view of a product list item, for example an add-to-cart button.
 * Depending on the product status and login state, it adds the product to the cart, asks for an
 * arrival notice or opens login. While the activity's cartUpdated flag is set, taps do nothing.
 */
package app.ui.listener3;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import ui.binding.ProductListBinding;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.display.AppUtils;

public final class ProductItemClickListener implements OnItemChildClickListener {

    public final ProductListActivity activity;

    public ProductItemClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductListActivity productListActivity = this.activity;
        Intrinsics.checkNotNullParameter(productListActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The position is used directly as an index into productItems, so it has to match the
        // adapter's order.
        TeamEntity team = productListActivity.productItems.get(position).getTeam();
        Intrinsics.checkNotNullExpressionValue(team, "productList[position].team");
        // A set flag blocks repeat taps; the code that sets and clears it is on the activity.
        if (!productListActivity.cartUpdated) {
            // The team id is stored on the activity, where later cart or notice callbacks can read
            // it.
            productListActivity.arrivalNoticePosition = team.getId();
            ProductListBinding productListBinding = productListActivity.binding;
            if (productListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The product image is loaded into the add-to-cart view before the status is checked,
            // so it changes even for statuses that lead to no action.
            DeepLinkUtils.loadImageWithRetry(productListBinding.sdvAddCart, team.getImage1());
            // "normal" means the item can be added; the tracking data records one unit from the
            // search list.
            if (Intrinsics.areEqual(team.getStatus(), "normal")) {
                AddToCartTrackData addToCartTrackData = new AddToCartTrackData(productListActivity.arrivalNoticePosition, team.getProduct(), team.getTeam_price(), 1, "Search List", team.getBanner_id(), team.getBrand_name());
                if (DeepLinkUtils.isUserLoggedIn()) {
                    productListActivity.showLoadingCancelable(true);
                    AppUtils.addToCart(productListActivity, productListActivity, true, productListActivity.arrivalNoticePosition, team.getLimitNum(), addToCartTrackData);
                } else if (team.getScore() > 0) {
                    AppUtils.startLogin(productListActivity);
                } else {
                    // Guest add: the false flag is passed here, where a logged-in user gets true,
                    // and no loading is shown.
                    AppUtils.addToCart(productListActivity, productListActivity, false, productListActivity.arrivalNoticePosition, team.getLimitNum(), addToCartTrackData);
                }
            } else if (Intrinsics.areEqual(team.getStatus(), "soldout")) {
                if (DeepLinkUtils.isUserLoggedIn()) {
                    productListActivity.showLoadingCancelable(true);
                    AppUtils.checkArrivalNotice(productListActivity, productListActivity, productListActivity.arrivalNoticePosition);
                    return;
                }
                AppUtils.startLogin(productListActivity);
            }
        }
    }
}
