/*
 * Handles the server reply to a favourite toggle sent from the product detail screen. The reply
 * arrives already parsed as Basic through JsonCallback, and the loading dialog is closed first on
 * both paths. On a "success" result, the activity's favoriteAction picks what is posted on the
 * EventBus. "like" posts the product id with 1 and reports a wishlist add to Facebook, Firebase
 * and AppsFlyer; any other action posts it with 0. A non-success result shows the network error
 * toast, and a null reply only closes the dialog.
 */
package a.i.a.callbacks;

import android.app.Activity;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CollectProductSuccessMessageEvent;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;

import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public class CollectProductCallback extends JsonCallback {
    public final ProductDetailAcy activity;

    public CollectProductCallback(ProductDetailAcy activity, Class<?> clazz, Activity startActivity, Activity finishActivity) {
        // The fourth constructor argument is not used; null goes to the parent in its place.
        super(clazz, startActivity, null);
        this.activity = activity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        activity.loadingDialog.dismiss();
        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object response) {
        Basic basic = (Basic) response;
        activity.loadingDialog.dismiss();

        if (basic != null) {
            // Calling equals on the literal means a null result counts as failure instead of
            // throwing.
            if ("success".equals(basic.getResult())) {
                // favoriteAction must be non-null here, since equals is called on it.
                if (activity.favoriteAction.equals("like")) {
                    EventBus.getDefault().post(new CollectProductSuccessMessageEvent(activity.productId, 1));
                    // The brand detail can be missing, in which case a null brand name goes into
                    // the analytics product.
                    Team.DataEntity.Brand brand = activity.team.getData().getBrandDetail();
                    // productId becomes text by concatenation, e.g. 42 becomes "42", so all three
                    // trackers receive the same id string.
                    AnalyticsProduct product = new AnalyticsProduct(
                            activity.productId + "",
                            activity.team.getData().getProduct(),
                            brand == null ? null : brand.getBrand_name(),
                            activity.team.getData().getTeam_price(),
                            1
                    );

                    // Report the wishlist add to Facebook, Firebase and AppsFlyer
                    AppEventsLogger logger = AppEventsLogger.newLogger(activity);
                    Bundle fbParams = new Bundle();
                    fbParams.putString("fb_content_type", "product");
                    fbParams.putString("fb_content_id", product.getId());
                    fbParams.putString("fb_currency", "THB");
                    // The product price is passed as the event's value, and the currency is fixed
                    // to THB in all three reports.
                    logger.logEvent("fb_mobile_add_to_wishlist", product.getPrice(), fbParams);

                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    Bundle firebaseParams = new Bundle();
                    Bundle item = new Bundle();
                    item.putString("item_id", product.getId());
                    item.putString("item_name", product.getName());
                    item.putDouble("price", product.getPrice());
                    item.putString("currency", "THB");
                    // Firebase takes items as an array of bundles; here it holds just the one
                    // product.
                    firebaseParams.putParcelableArray("items", new Bundle[]{item});
                    firebaseParams.putDouble("value", product.getPrice());
                    firebaseParams.putString("currency", "THB");
                    analytics.logEvent("add_to_wishlist", firebaseParams);

                    AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
                    // The three pairs are turned into a map by MapsKt.mapOf for AppsFlyer's event
                    // values.
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair<>("af_content_id", product.getId());
                    pairs[1] = new Pair<>("af_price", product.getPrice());
                    pairs[2] = new Pair<>("af_currency", "THB");
                    appsFlyer.logEvent(activity, "af_add_to_wishlist", MapsKt.mapOf(pairs));
                } else {
                    // Removing a favourite posts 0 and sends no analytics.
                    EventBus.getDefault().post(new CollectProductSuccessMessageEvent(activity.productId, 0));
                }
            } else {
                ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
            }
        }
    }
}
