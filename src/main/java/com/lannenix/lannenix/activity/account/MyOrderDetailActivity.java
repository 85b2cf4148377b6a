/*
 * Shows one order, identified by the "id" intent extra, as a flat list of typed rows in a
 * RecyclerView, with a bottom bar of action buttons whose visibility follows per-button flags on
 * the order. loadOrderDetail fetches orderdetail3.php and rebuilds the rows; it runs from
 * onCreate, from the retry listener, after the refund page returns, and when the
 * "changeAddressFail" dialog is cancelled. A successful load stores order and serviceReviews,
 * which the click handlers and EventBus subscribers then read, so those paths expect at least one
 * load to have succeeded. Review scores and address changes are posted to ajax.php with the
 * loading dialog shown, and their callbacks receive this activity.
 */
package com.lannenix.lannenix.activity.account;

import app.display.AppUtils;
import app.callbacks.account.CancelOrderAction;
import app.callbacks.account.ChangeAddressCallback;
import app.callbacks.account.OrderDetailRetryListener;
import app.callbacks.account.OrderTipsListener;
import app.callbacks.account.PrependItemsCallback;
import app.callbacks.account.ReviewWidthFunction;
import app.activity.base.BaseActivity;
import app.home.adapter.OrderDetailAdapter;
import app.ui.callback.OnCancelCallback;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.ui.dialog.listener.SpecDialogListener;
import app.config.ApiConfig;
import app.ui.toast.ToastUtils;
import app.filter.decoration.MyOrderDividerDecoration;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.MyReviewActivity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.OrderDetail;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeOrderStatusMsgEvt;
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoToOrderPayResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.OrderDetailChangeAddressEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ServiceReviewEvent;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.bean.response.order.MyOrderDetailItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;
import com.lannenix.lannenix.newworld.dialog.ServiceReviewDialogFragment;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.dig.CommonDig;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailActivity extends BaseActivity
        implements ServiceReviewDialogFragment.OnReviewsSubmittedListener, SpecDialogListener {
    @BindView(R.id.ctb_MyOrderDetailAcy)
    public CommonTitleBar ctb_title;
    @BindView(R.id.lsv_MyOrderDetailAcy)
    public LoadStatusView lsv;
    @BindView(R.id.rv_MyOrderDetailAcy)
    public RecyclerView rv;
    @BindView(R.id.tv_cancel_myOrderDetailAcy)
    public TextView tv_cancel;
    @BindView(R.id.tv_uploadReceipt_myOrderDetailAcy)
    public TextView tv_uploadReceipt;
    @BindView(R.id.tv_pay_myOrderDetailAcy)
    public TextView tv_pay;
    @BindView(R.id.tv_service_review_myOrderDetailAcy)
    public TextView tv_service_review;
    @BindView(R.id.tv_review_myOrderDetailAcy)
    public TextView tv_review;
    @BindView(R.id.tv_refund_myOrderDetailAcy)
    public TextView tv_refund;
    @BindView(R.id.ll_MyOrderDetailAcy)
    public LinearLayout ll_bottom;
    @BindView(R.id.v_divider_MyOrderDetailAcy)
    public View v_divider;

    /**
     * Also serves as the fallback order id when the intent carries no "id" extra.
     */
    public static final int DEFAULT_TAB = 0;
    public int orderId;
    /**
     * Set only by a successful load and read by the button flags, the cancel message, the review
     * submission and the address change.
     */
    public OrderDetail.OrderEntity order;
    public OrderDetailAdapter adapter;
    /**
     * Reused across reloads: it is cleared and refilled in place, because the adapter and divider
     * decoration are constructed with this list object and later reloads only call
     * notifyDataSetChanged.
     */
    public List<MyOrderDetailItem> items;
    /**
     * Taken from the top level of the detail response, while the review rows in the list are built
     * from the order's own rating list.
     */
    public List<ServiceReview> serviceReviews;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOrderStatus(ChangeOrderStatusMsgEvt changeOrderStatusMsgEvt) {
        // Only type 0 events for this same order id change the screen: the title switches to the
        // awaiting-confirmation text and the pay button is hidden, with no reload.
        if (changeOrderStatusMsgEvt.getType() == 0) {
            if (orderId == changeOrderStatusMsgEvt.getOrderId()) {
                ctb_title.setMiddleText(AppUtils.getStringById(R.string.wait_confirmation));
                tv_pay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        // Set before super.onCreate so the base class already sees the value while it initialises.
        cancelable = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_my_order_detail);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("id", DEFAULT_TAB);
        // The status view wraps the RecyclerView; showing the data view while loading keeps the
        // current rows visible during a reload instead of blanking them.
        lsv.initViews(true, true, false);
        lsv.setDataView(rv);
        lsv.setShowDataViewWhenLoading(true);
        lsv.setOnLoadFailClickListener(new OrderDetailRetryListener(this));
        loadOrderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Order Detail");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one the refund page is started with, so returning from it always
        // reloads the order, whatever the result code.
        if (requestCode == 0) {
            loadOrderDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToOrderPayResultMessageEvent(GoToOrderPayResultMessageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceReviewEvent(ServiceReviewEvent serviceReviewEvent) {
        // The event carries the order id as a string, so orderId is turned into text before
        // comparing, for example 42 becomes "42".
        if (serviceReviewEvent.getOrderId().equals("" + orderId)) {
            // Clearing the flag and recomputing hides the service-review button; if no other flag
            // is 1, the whole bottom bar and divider hide too.
            order.setOrderReviewBtnFlag(0);
            updateActionButtons();
        }
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        // Only the dialog tagged "changeAddressFail" triggers a reload; other dialogs' confirms are
        // ignored.
        if ("changeAddressFail".equals(dialog.getTag())) {
            loadOrderDetail();
        }
    }

    @OnClick({R.id.tv_pay_myOrderDetailAcy, R.id.tv_cancel_myOrderDetailAcy, R.id.tv_uploadReceipt_myOrderDetailAcy,
            R.id.tv_service_review_myOrderDetailAcy, R.id.tv_refund_myOrderDetailAcy, R.id.tv_review_myOrderDetailAcy})
    public void onViewClicked(View view) {
        // Cases that only set clazz share this intent and are launched after the switch; the
        // cancel, pay, service-review and refund cases finish their own work and leave clazz null.
        Intent intent = new Intent();
        Class<?> clazz = null;
        switch (view.getId()) {
            case R.id.tv_cancel_myOrderDetailAcy:
                // The dialog and its confirm action are created together on the first cancel tap
                // and kept in the base-class fields for later taps.
                if (warningDialog == null) {
                    warningDialog = new CommonDig(this);
                    negativeAction = new CancelOrderAction(this);
                }
                CommonDig dialog = warningDialog;
                String cancelMsg = order.getCancelMsg();
                OnCancelCallback action = negativeAction;
                if (dialog != null) {
                    // the dialog is set up only once and reused afterwards
                    if (!dialog.pendingFlag) {
                        dialog.tv_title.setVisibility(View.GONE);
                        dialog.setCancelButtonMode(1);
                        // The message is copied into the dialog only during that first setup, so
                        // later taps show the text read on the first tap.
                        dialog.tv_content.setText(cancelMsg);
                        dialog.tv_ok.setText(R.string.confirm);
                        dialog.setCancelable(false);
                        // Confirming the dialog runs CancelOrderAction, which holds this activity.
                        dialog.confirmListener = action;
                        dialog.pendingFlag = true;
                    }
                    dialog.showIfHidden();
                }
                break;
            case R.id.tv_pay_myOrderDetailAcy:
                AppUtils.startOrderPayActivity(this, orderId);
                break;
            case R.id.tv_uploadReceipt_myOrderDetailAcy:
                clazz = NorbeZoUploadReceiptActivity.class;
                intent.putExtra("order_id", String.valueOf(orderId));
                intent.putExtra("type", "0");
                break;
            case R.id.tv_service_review_myOrderDetailAcy:
                // Scores are reset to 0 before each opening, so the dialog never shows the scores
                // from an earlier attempt.
                for (ServiceReview review : serviceReviews) {
                    review.setScore((byte) 0);
                }
                List<ServiceReview> serviceReviews = this.serviceReviews;

                ServiceReviewDialogFragment serviceReviewDialog = new ServiceReviewDialogFragment();
                Bundle args = new Bundle();
                // The cast requires the stored list to be an ArrayList; any other List type throws
                // ClassCastException here.
                args.putParcelableArrayList("serviceReviewList", (ArrayList<ServiceReview>) serviceReviews);
                serviceReviewDialog.setArguments(args);
                serviceReviewDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_review_myOrderDetailAcy:
                clazz = MyReviewActivity.class;
                // The order id goes out as an int extra here, while the upload-receipt case sends
                // it as a string under the same key.
                intent.putExtra("order_id", orderId);
                break;
            case R.id.tv_refund_myOrderDetailAcy:
                intent.setClass(this, CommonWebViewAcy.class);
                // The refund address is the API prefix plus the refund path with the order id
                // appended, for example order 42 ends in "refundSubmit.php?order_id=42".
                intent.putExtra("url", ApiConfig.prefix + "/m/order/refund/refundSubmit.php?order_id=" + orderId);
                intent.putExtra("topTitle", getString(R.string.order_refund_title));
                startActivityForResult(intent,0);
                break;
            default:
                break;
        }
        if (clazz != null) {
            intent.setClass(this, clazz);
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread and can be called again at any time; each success rebuilds the whole
     * row list from the response.
     */
    public final void loadOrderDetail() {
        // Status 0 is set before the request, 1 on every failure path below, and 3 once the rows
        // are built.
        lsv.setLoadStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", new StringBuilder().append(orderId).append("").toString());
        DeepLinkUtils.sendGetWithParams("orderdetail3.php", params, this,
                new JsonCallback(OrderDetail.class, this, this) {
                    @Override
                    public void onSuccess(Object model) {
                        OrderDetail orderDetail = (OrderDetail) model;
                        // A null parsed model and a null order both end as status 1 with no toast,
                        // leaving the previous rows and buttons unchanged.
                        if (orderDetail == null) {
                            lsv.setLoadStatus(1);
                            return;
                        }
                        // Any result other than "success" falls through to a toast with the server
                        // message and status 1.
                        if (AppUtils.isStringEqual(orderDetail.getResult(), "success")) {
                            serviceReviews = orderDetail.getOrderRating();
                            order = orderDetail.getOrder();
                            if (order == null) {
                                lsv.setLoadStatus(1);
                                return;
                            }
                            ctb_title.setMiddleText(order.getStatus());
                            // Buttons are updated before the rows are built, so they already
                            // reflect the new flags on every success.
                            updateActionButtons();
                            if (items == null) {
                                items = new ArrayList<>();
                            } else {
                                items.clear();
                            }

                            // A cashback row is added first, and only when the total cashback is
                            // above 0; a missing cashback object adds nothing.
                            CashBack cashBack = order.getCashback();
                            if (cashBack != null) {
                                if (cashBack.getTotal_cashback_money() > 0) {
                                    items.add(new MyOrderDetailItem(11, order));
                                }
                            }

                            // Row order from here is service reviews, order information, special
                            // carts, blocks, regular carts, amount header, one row per balance
                            // entry, then the payment total.
                            items.addAll(buildServiceReviewItems(order.getOrderRating()));
                            // order information
                            MyOrderDetailItem infoHeader = new MyOrderDetailItem(0, AppUtils.getStringById(R.string.order_information));
                            infoHeader.setSubType(0);
                            items.add(infoHeader);
                            items.add(new MyOrderDetailItem(6, order));
                            // special
                            MyOrderDetailItem header;
                            // Each special cart adds a subtype 2 row, plus a subtype 3 row when
                            // its send count is above 0; three carts with one send count of 2 give
                            // the header, four cart rows, the optional remark row and the closing
                            // type 9 row.
                            List<CartItem.CartTeamEntity> cartsToDisplay = order.getSpecial_carts()
                                    .getCarts();
                            if (AppUtils.isNotEmpty(cartsToDisplay)) {
                                header = new MyOrderDetailItem(0, order.getSpecial_carts()
                                        .getTitle());
                                header.setSubType(1);
                                items.add(header);
                                for (int i = 0; i < cartsToDisplay.size(); i++) {
                                    CartItem.CartTeamEntity cartTeamEntity = cartsToDisplay.get(i);
                                    MyOrderDetailItem cartItem = new MyOrderDetailItem(1, cartTeamEntity);
                                    cartItem.setSubType(2);
                                    items.add(cartItem);
                                    int pickupNum = cartTeamEntity.getSend_num();
                                    if (pickupNum > 0) {
                                        cartItem = new MyOrderDetailItem(1, cartTeamEntity);
                                        cartItem.setSubType(3);
                                        items.add(cartItem);
                                    }
                                }
                                // special comment
                                if (AppUtils.isNotBlank(order.getSpecial_remark())) {
                                    items.add(new MyOrderDetailItem(10, order));
                                }
                                // The type 9 row closes the special section and is added only when
                                // that section has carts.
                                items.add(new MyOrderDetailItem(9));
                            }

                            if (orderDetail.getBlocks() != null && orderDetail.getBlocks().size() > 0) {
                                items.add(new MyOrderDetailItem(12, orderDetail.getBlocks()));
                            }
                            // Regular carts follow the same two-row rule as the special ones but
                            // get no remark or closing row.
                            cartsToDisplay = order.getCarts()
                                    .getCarts();
                            if (AppUtils.isNotEmpty(cartsToDisplay)) {
                                header = new MyOrderDetailItem(0, order.getCarts()
                                        .getTitle());
                                header.setSubType(0);
                                items.add(header);
                                for (int i = 0; i < cartsToDisplay.size(); i++) {
                                    CartItem.CartTeamEntity cartTeamEntity = cartsToDisplay.get(i);
                                    MyOrderDetailItem cartItem = new MyOrderDetailItem(1, cartTeamEntity);
                                    cartItem.setSubType(2);
                                    items.add(cartItem);
                                    int pickupNum = cartTeamEntity.getSend_num();
                                    if (pickupNum > 0) {
                                        cartItem = new MyOrderDetailItem(1, cartTeamEntity);
                                        cartItem.setSubType(3);
                                        items.add(cartItem);
                                    }
                                }
                            }
                            // payment detail
                            header = new MyOrderDetailItem(0, AppUtils.getStringById(R.string.amount_detail));
                            infoHeader.setSubType(0);
                            items.add(header);
                            // Turns true when any balance entry has discount tips, and the same
                            // value is passed to every balance row, so all of them share one
                            // layout decision.
                            boolean hasDiscountTips = false;
                            for (OrderConfirm.DataEntity.BalanceEntity balance : order.getBalance()) {
                                List<OrderConfirm.DataEntity.DiscountTip> discountTips =  balance.getDiscount_tips();
                                if (discountTips != null && discountTips.size() > 0) {
                                    hasDiscountTips = true;
                                    break;
                                }
                            }

                            for (OrderConfirm.DataEntity.BalanceEntity balanceEntity : order.getBalance()) {
                                items.add(new MyOrderDetailItem(7, order, balanceEntity, hasDiscountTips));
                            }

                            // The total line is the payment label, a full-width colon, the baht
                            // sign and the order money formatted by AppUtils.formatFloat.
                            String nt = AppUtils.getStringById(R.string.payment) + "："
                                    + "฿" + AppUtils.formatFloat(order.getMoney());
                            items.add(new MyOrderDetailItem(5, nt));

                            // The RecyclerView is set up only on the first success; adding the
                            // decoration again on each reload would stack dividers, so later
                            // reloads just notify the adapter.
                            if (adapter == null) {
                                adapter = new OrderDetailAdapter(MyOrderDetailActivity.this, items);
                                adapter.listener = new OrderTipsListener(MyOrderDetailActivity.this);
                                rv.setLayoutManager(new LinearLayoutManager(MyOrderDetailActivity.this, RecyclerView.VERTICAL, false));
                                rv.setItemAnimator(null);
                                rv.addItemDecoration(new MyOrderDividerDecoration(items));
                                rv.setAdapter(adapter);
                                // The loading background and tip are cleared once real rows exist,
                                // so later reloads show the list rather than the loading
                                // placeholder.
                                lsv.clearLoadingBackground();
                                lsv.setLoadingTip("");
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            lsv.setLoadStatus(3);
                            return;
                        }
                        ToastUtils.showToast(MyOrderDetailActivity.this, orderDetail.getMsg());
                        lsv.setLoadStatus(1);
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        lsv.setLoadStatus(1);
                    }
                });
    }

    /**
     * Returns an empty list for null or empty input; otherwise a header row followed by one type 8
     * row per review, each given the same label width.
     */
    public final List<MyOrderDetailItem> buildServiceReviewItems(List<ServiceReview> serviceReviews) {
        List<MyOrderDetailItem> serviceReviewItems = new ArrayList<>();
        if (serviceReviews != null && serviceReviews.size() > 0) {
            MyOrderDetailItem header = new MyOrderDetailItem(0, AppUtils.getStringById(R.string.service_review));
            serviceReviewItems.add(header);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(AppUtils.spToPx(this, 14.0F));
            // The list is non-empty here, so maxByOrNull returns the review that scores highest
            // under ReviewWidthFunction, which is built with the measuring paint.
            ServiceReview widthReview = CollectionsKt.maxByOrNull(serviceReviews, new ReviewWidthFunction(paint));
            // The width is that review's name measured at 14sp plus 15dp; for example a 80px name
            // with 15dp equal to 30px gives 110, and every row gets 110 so the scores line up.
            float width = paint.measureText(widthReview.getName()) + AppUtils.dpToPx(this, 15.0F);
            for (ServiceReview review : serviceReviews) {
                serviceReviewItems.add(new MyOrderDetailItem(8, review, (int) width));
            }
        }
        return serviceReviewItems;
    }

    /**
     * Requires order to be set. The bar and divider are shown when at least one of the six flags
     * equals 1, and each button is visible exactly when its own flag equals 1.
     */
    public final void updateActionButtons() {
        if (order.getCancelBtnFlag() == 1
                || order.getReviewBtnFlag() == 1
                || order.getUploadReceiptBtnFlag() == 1
                || order.getPayNowBtnFlag() == 1
                || order.getOrderReviewBtnFlag() == 1
                || order.getOrderRefundBtnFlag() == 1) {
            v_divider.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            v_divider.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
        tv_cancel.setVisibility(order.getCancelBtnFlag() == 1 ? View.VISIBLE : View.GONE);
        tv_uploadReceipt.setVisibility(order.getUploadReceiptBtnFlag() == 1 ? View.VISIBLE : View.GONE);
        tv_pay.setVisibility(order.getPayNowBtnFlag() == 1 ? View.VISIBLE : View.GONE);
        tv_service_review.setVisibility(order.getOrderReviewBtnFlag() == 1 ? View.VISIBLE : View.GONE);
        tv_review.setVisibility(order.getReviewBtnFlag() == 1 ? View.VISIBLE : View.GONE);
        tv_refund.setVisibility(order.getOrderRefundBtnFlag() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReviewsSubmitted(ServiceReviewDialogFragment dialog, List<ServiceReview> serviceReviewList) {
        // The loading dialog is handed to postForm along with the request; PrependItemsCallback
        // gets this activity and the submitted list.
        loadingDialog.show();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "order_review");
        params.put("order_id", new StringBuilder().append(order.getId()).append("").toString());
        // One form field per review, keyed by the review id with the score as text, for example id
        // "5" with score 4 sends "5"="4".
        for (ServiceReview review : serviceReviewList) {
            params.put(review.getId(), review.getScore() + "");
        }
        DeepLinkUtils.postForm("ajax.php", params, loadingDialog,
                new PrependItemsCallback(this, Basic.class, serviceReviewList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderDetailChangeAddressEvent(OrderDetailChangeAddressEvent orderDetailChangeAddressEvent) {
        // The new address id is sent as text with the loaded order's id, so this event expects a
        // successful load first; ChangeAddressCallback handles the reply.
        String s = orderDetailChangeAddressEvent.getAddressId() + "";
        loadingDialog.show();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "order_address_update");
        params.put("order_id", new StringBuilder().append(order.getId()).append("").toString());
        params.put("address_id", s);
        DeepLinkUtils.postForm("ajax.php", params, loadingDialog,
                new ChangeAddressCallback(this, Basic.class));
    }
}
