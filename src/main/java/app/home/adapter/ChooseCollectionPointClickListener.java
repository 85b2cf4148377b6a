/*
 * Click handler that opens the collection-point picker: it builds a page URL from the cached API
 * prefix and the order's collection path, then starts the picker activity for a result from the
 * shipping fragment's activity.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.pay.ChooseCollectionPointActivity;
import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;

import java.util.Objects;

import app.config.ApiConfig;
import app.order.payment.callback.OrderShippingListener;
import kotlin.jvm.internal.Intrinsics;

public class ChooseCollectionPointClickListener implements View.OnClickListener {
    public final  OrderShippingAdapter      adapter;

    public ChooseCollectionPointClickListener(OrderShippingAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The adapter's delegate must be an OrderShippingListener, and a null delegate fails at
        // once with NullPointerException.
        OrderShippingListener orderShippingListener = (OrderShippingListener) this.adapter.delegate;
        Objects.requireNonNull(orderShippingListener);
        int page = OrderShippingFrag.DEFAULT_PAGE;
        Activity activity = orderShippingListener.fragment.activity;
        Intent intent = new Intent(activity, ChooseCollectionPointActivity.class);
        StringBuilder sb = new StringBuilder();
        String str = ApiConfig.cachedPath;
        // With prefix P and collection_url C, the "url" extra becomes "P/C".
        if (str != null) {
            sb.append(str);
            sb.append("/");
            sb.append(orderShippingListener.fragment.orderConfirm.getData().getCollection_url());
            intent.putExtra("url", sb.toString());
            // Request code 5 identifies this launch when the result comes back to that activity's
            // onActivityResult.
            orderShippingListener.fragment.activity.startActivityForResult(intent, 5);
            return;
        }
        // With no cached prefix the click throws UninitializedPropertyAccessException naming
        // "urlPrefix", so no activity is started.
        Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
        throw null;
    }
}
