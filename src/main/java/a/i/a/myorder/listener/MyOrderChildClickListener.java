/*
 * Routes taps on child views inside rows of the order list, picking an action from the row's item
 * type and, for order rows, from the tapped view's id. Order rows (type 1) open payment, a refund
 * or tracking web page, the review screen, receipt upload or order detail, or show a
 * service-review dialog. Type 2 rows retry loading more orders after a failed load. Any other type
 * is a recommended product: a sold-out one gets an arrival-notice check, and any other is added to
 * the cart. The code reads and writes the fragment's fields directly: orders, adapter,
 * currentOrder, isLoadingMore and loadCount.
 */
package a.i.a.myorder.listener;

import app.display.AppUtils;
import app.home.adapter.MultiTypeOrderAdapter;
import app.config.ApiConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.MyReviewActivity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderDetailActivity;
import com.lannenix.lannenix.bean.OrderList;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.myOrder.MyOrderFrag;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;
import com.lannenix.lannenix.newworld.dialog.ServiceReviewDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyOrderChildClickListener implements OnItemChildClickListener {
    public final MyOrderFrag fragment;
    /**
     * Supplies the rating entries for the service review dialog; the same list is reset and handed
     * to the dialog on each tap.
     */
    public final OrderList orderList;

    public MyOrderChildClickListener(MyOrderFrag frag, OrderList orderList) {
        fragment = frag;
        this.orderList = orderList;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MyOrderFrag frag = fragment;
        OrderList orderList = this.orderList;
        // The position indexes frag.orders directly, so it must line up with the adapter's data
        // positions.
        int type = frag.orders.get(position).getItemType();

        if (type == 1) {
            int orderId = frag.orders.get(position).getDataEntity().getId();
            Intent intent = new Intent();
            // Default target: only the default case keeps it, putting the order id under "id". The
            // pay and service-review cases return before the shared launch at the end.
            Class target = MyOrderDetailActivity.class;

            switch (view.getId()) {
                case R.id.tv_pay_myOrderItem:
                    AppUtils.startOrderPayActivity(frag.activity, orderId);
                    return;

                case R.id.tv_refund_myOrderItem:
                    target = CommonWebViewAcy.class;
                    String prefix = ApiConfig.prefix;
                    // If the shared prefix was never initialized, this throws instead of building
                    // a URL without a host part.
                    if (prefix == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefix");
                        throw null;
                    }
                    // Example: for order 42 the url is the prefix followed by
                    // /m/order/refund/refundSubmit.php?order_id=42.
                    intent.putExtra("url", prefix + "/m/order/refund/refundSubmit.php?order_id=" + orderId);
                    break;

                case R.id.tv_review_myOrderItem:
                    target = MyReviewActivity.class;
                    intent.putExtra("order_id", orderId);
                    break;

                case R.id.tv_service_review_myOrderItem:
                    // Stored on the fragment before the dialog opens; the dialog itself receives
                    // only the rating list.
                    frag.currentOrder = frag.orders.get(position).getDataEntity();
                    List rates = orderList.getOrderRating();
                    int rateSize = rates.size();
                    // Every score is reset to 0 before showing, so the dialog starts blank even if
                    // the same list was rated for an earlier order.
                    for (int i = 0; i < rateSize; i++) {
                        ((ServiceReview) rates.get(i))
                                .setScore((byte) 0);
                    }
                    ServiceReviewDialogFragment reviewFrag =
                            new ServiceReviewDialogFragment();
                    Bundle reviewArgs = new Bundle();
                    // The cast needs getOrderRating to return an ArrayList at runtime; any other
                    // List type would throw ClassCastException here.
                    reviewArgs.putParcelableArrayList("serviceReviewList",
                            (ArrayList) rates);
                    reviewFrag.setArguments(reviewArgs);
                    reviewFrag.show(
                            frag.getChildFragmentManager(), (String) null);
                    return;

                case R.id.tv_track_myOrderItem:
                    target = CommonWebViewAcy.class;
                    intent.putExtra("url",
                            frag.orders.get(position).getDataEntity().getExpress_url());
                    intent.putExtra("topTitle",
                            AppUtils.getStringById(R.string.tracking));
                    break;

                case R.id.tv_uploadReceipt_myOrderItem:
                    target = NorbeZoUploadReceiptActivity.class;
                    // Here the order id is passed as a String, unlike the int the review and
                    // detail screens receive.
                    intent.putExtra("order_id", String.valueOf(orderId));
                    intent.putExtra("type", "0");
                    break;

                default:
                    intent.putExtra("id", orderId);
                    break;
            }

            // Shared launch for the refund, review, tracking, receipt upload and detail cases,
            // always started from the fragment's activity.
            intent.setClass(frag.activity, target);
            frag.activity.startActivity(intent);

        } else if (frag.orders.get(position).getItemType() == 2) {
            // Only acts when loadMoreState is 2. Resetting it to 0 and refreshing redraws the
            // footer row while loadOrders runs with isLoadingMore set.
            if (frag.adapter.loadMoreState == 2) {
                frag.isLoadingMore = true;
                frag.loadOrders();
                MultiTypeOrderAdapter adapter = frag.adapter;
                adapter.loadMoreState = 0;
                adapter.notifyDataSetChanged();
            }

        } else {
            TeamEntity teamEntity = frag.orders.get(position).getRecommend();
            // The id is stored as loadCount on the fragment before either call below, and both calls
            // receive the fragment.
            frag.loadCount = teamEntity.getId();
            // Both branches show the loading dialog first and pass the fragment, so the fragment
            // receives the result of the arrival-notice or cart call.
            if (TextUtils.equals(teamEntity.getStatus(), "soldout")) {
                frag.showLoadingDialog();
                AppUtils.checkArrivalNotice(frag.activity, frag, teamEntity.getId());

            } else {
                Team.DataEntity.Brand brand = teamEntity.getBrandDetail();
                String productTitle = teamEntity.getTitle();
                String location = "Product Detail";  // 商品位置：商品详情页
                String brandId;
                // A missing brand leaves both brand id and brand name null in the tracking data;
                // otherwise the numeric id becomes a string, e.g. 17 becomes "17".
                if (brand == null) {
                    brandId = null;
                } else {
                    brandId = brand.getBrand_id() + "";
                }
                String brandName = brand != null ? brand.getBrand_name() : null;
                AddToCartTrackData addTrackData = new AddToCartTrackData(
                        frag.loadCount, productTitle, teamEntity.getTeam_price(), 1,
                        location, brandId, brandName);
                frag.showLoadingDialog();
                AppUtils.addToCart(frag.activity, frag, true,
                        frag.loadCount, teamEntity.getLimitNum(), addTrackData);
            }
        }
    }
}
