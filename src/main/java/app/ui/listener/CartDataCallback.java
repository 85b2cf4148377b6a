/*
 * Processes the cart-data reply for CartFrag. It is driven by state the fragment sets before the
 * request: pendingAction, team, cartTeam and targetRowPosition. A failure, a null reply or a
 * non-"success" result goes to CartFrag.onRequestError. On success, pendingAction first picks an
 * analytics event: 6 logs add-to-cart for team, and 3 logs remove_from_cart for cartTeam. Codes 4
 * and 5 leave edit mode. The fragment then rebinds and rebuilds its rows, and codes 6 and 2 scroll
 * to the target row.
 */
package app.ui.listener;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.lannenix.lannenix.bean.response.cart.CartDataResponse;
import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;
import okhttp3.Call;

public class CartDataCallback extends JsonCallback {

    private final CartFrag cartFrag;

    public CartDataCallback(CartFrag cartFrag, Class clazz, Activity activity, Activity context) {
        super(clazz, activity, null);
        this.cartFrag = cartFrag;
    }

    @Override
    public void onFail(Call call, Exception e) {
        CartFrag.onRequestError(cartFrag);
    }

    @Override
    public void onSuccess(Object responseInfo) {
        CartDataResponse cartDataResponse = (CartDataResponse) responseInfo;
        if (cartDataResponse == null) {
            CartFrag.onRequestError(cartFrag);
            return;
        }
        if ("success".equals(cartDataResponse.getResult())) {
            // The switch has no default, so codes other than 6 and 3 log no analytics event.
            switch (cartFrag.pendingAction) {
                case 6:
                    if (cartFrag.team != null) {
                        AnalyticsProduct product = new AnalyticsProduct(
                                MessageBuilders.appendTeamId(cartFrag.team, new StringBuilder(), ""),
                                cartFrag.team.getProduct(),
                                cartFrag.team.getBrand_name(),
                                cartFrag.team.getTeam_price(),
                                1);
                        AppUtils.trackAddToCartEvent(
                                cartFrag.activity,
                                product,
                                cartFrag.team.getBanner_id(),
                                cartFrag.team.getBrand_name());
                    }
                    // Without this break, code 6 would fall into the remove-from-cart logging
                    // below.
                    break;
                case 3:
                    if (cartFrag.cartTeam != null) {
                        AnalyticsProduct analyticsProduct = new AnalyticsProduct(
                                cartFrag.cartTeam.getTeam_id() + "",
                                cartFrag.cartTeam.getProduct(),
                                cartFrag.cartTeam.getBrand(),
                                cartFrag.cartTeam.getPrice(),
                                1);
                        // The remove event is built by hand as a Firebase bundle with a single
                        // item, rather than going through AppUtils.
                        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                        Bundle params = new Bundle();
                        Bundle[] items = new Bundle[1];
                        Bundle item = new Bundle();
                        // The helper receives the item bundle and the id/name keys, and its double
                        // return value is stored as the item's price.
                        item.putDouble("price", MessageBuilders.putProductFields(analyticsProduct, item, "item_id", "item_name"));
                        item.putString("currency", "THB");
                        item.putLong("quantity", analyticsProduct.getQuantity());
                        items[0] = item;
                        params.putParcelableArray("items", items);
                        // Quantity is always 1 here, so the value equals the price: a price of
                        // 250.0 gives a value of 250.0.
                        double value = analyticsProduct.getPrice() * analyticsProduct.getQuantity();
                        params.putDouble("value", value);
                        MessageBuilders.putPairsAndKey("currency", "key", "THB", "value", params, "currency", "THB");
                        analytics.logEvent("remove_from_cart", params);
                    }
            }
            // Edit mode is left before rebinding, so the new rows are built outside edit mode.
            if (cartFrag.pendingAction == 4
                    || cartFrag.pendingAction == 5) {
                //exit edit mode
                cartFrag.exitEditMode(false);
            }
            // Binding comes before rebuilding the rows, and rebuilding comes before the scroll, so
            // the bounds check below uses the refreshed rvItems.
            CartFrag.bindCartData(cartFrag, cartDataResponse);
            CartFrag.rebuildRvItems(cartFrag);
            if (cartFrag.pendingAction == 6
                    || cartFrag.pendingAction == 2) {
                //scroll to the item
                if (cartFrag.targetRowPosition >= 0 && cartFrag.targetRowPosition < cartFrag.rvItems.size()) {
                    cartFrag.rv.smoothScrollToPosition(cartFrag.targetRowPosition);
                }
            }
        } else {
            CartFrag.onRequestError(cartFrag);
            // The toast comes after onRequestError, so the server's message is shown on top of
            // whatever error state the fragment sets.
            ToastUtils.INSTANCE.showToast(cartFrag.activity, cartDataResponse.getMsg());
        }
    }

}
