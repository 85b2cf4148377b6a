/*
 * Shows one category of the user's orders in a two-column grid, paging them in from the order list
 * endpoint and rebuilding a flat list of typed rows. loadOrders sends the request, and its
 * callback hands the result to handleOrderList, which inserts order rows and adds see-more,
 * recommendation, placeholder and block rows, or to handleLoadError. The fields isRefreshing,
 * isLoadingMore, offset, orderCount and seeMoreIndex are state shared by the pull-to-refresh
 * listener and these two handlers. EventBus subscribers, live between onAttach and onDetach, patch
 * rows in place after a review or a status change, and react to add-to-cart and arrival-notice
 * results.
 */
package com.lannenix.lannenix.fragment.myOrder;

import app.display.AppUtils;
import app.home.adapter.MultiTypeOrderAdapter;
import app.net.download.JsonResponseCallback;
import app.ui.listener.LazyLoadFragment;
import a.i.a.myorder.listener.MyOrderChildClickListener;
import a.i.a.myorder.listener.MyOrderItemClickListener;
import a.i.a.myorder.listener.MyOrderRetryListener;
import a.i.a.myorder.listener.MyOrderReviewCallback;
import a.i.a.myorder.listener.MyOrderSpanSizeLookup;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.filter.decoration.GridEdgeSpacingDecoration;
import app.cart.dialog.LoadingDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.MyOrder;
import com.lannenix.lannenix.bean.OrderList;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeOrderStatusMsgEvt;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ServiceReviewEvent;
import com.lannenix.lannenix.newworld.dialog.ServiceReviewDialogFragment;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFrag extends LazyLoadFragment implements ServiceReviewDialogFragment.OnReviewsSubmittedListener {

    public static final int defaultOffset = 0;
    @BindView(R.id.rv_myOrderFrag)
    public RecyclerView rv;
    @BindView(R.id.rvSrLm_myOrderFrag)
    public RvSrLmLayout rvSrLm;
    @BindView(R.id.lsv_myOrderFrag)
    public LoadStatusView lsv;
    public String category;
    public MultiTypeOrderAdapter adapter;
    public List<MyOrder> orders;
    /**
     * Stays -1 until a see-more row has been added; then it holds the index of the last order row
     * at that moment, which stops a second see-more row being added.
     */
    public int seeMoreIndex = -1;
    /**
     * Counts the order rows plus a blocks header row if there is one. It is both the index at
     * which the next page's orders are inserted and the next request offset.
     */
    public int orderCount = 0;
    public int offset = defaultOffset;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    /**
     * Read by onReviewsSubmitted, which dereferences it, so it must be set before a review dialog
     * submits.
     */
    public OrderList.DataEntity currentOrder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with the unregister in onDetach, so the Subscribe methods
        // only receive events while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated rootView is kept across view recreation, so adapter, layout and listener
        // setup runs once; a later call only rebinds the view fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_my_order, null);
            ButterKnife.bind(this, rootView);
            // The adapter shares this list instance, and handleOrderList mutates it in place,
            // except on refresh, where it swaps in a new list.
            orders = new ArrayList<>();

            adapter = new MultiTypeOrderAdapter(orders);
            // Clicks on these child views reach the child listener, which handleOrderList installs
            // on the first successful load.
            adapter.addChildClickViewIds(R.id.tv_uploadReceipt_myOrderItem, R.id.tv_pay_myOrderItem,
                    R.id.tv_service_review_myOrderItem, R.id.tv_review_myOrderItem,
                    R.id.tv_track_myOrderItem, R.id.tv_refund_myOrderItem,
                    R.id.tv_my_order_load_more, R.id.iv_operate_list2Item);

            // Two spans per row; MyOrderSpanSizeLookup decides per row how many of them each row
            // spans.
            GridLayoutManager manager = new GridLayoutManager(activity, 2);
            manager.setSpanSizeLookup(new MyOrderSpanSizeLookup(this));

            rv.setLayoutManager(manager);
            rv.addItemDecoration(new GridEdgeSpacingDecoration(10.0F));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new MyOrderItemClickListener(this));

            // loadData only proceeds once loaded is true, so this has to happen before the
            // loadData call below.
            loaded = true;

            lsv.initViews(true, true, true);
            lsv.setDataView(rvSrLm);
            lsv.setOnLoadFailClickListener(new MyOrderRetryListener(this));

            rvSrLm.setColorSchemeColors(ContextCompat.getColor(activity,
                    R.color.main));

            // Without arguments, category stays null and no initial load is started here.
            Bundle bundle = getArguments();
            if (bundle != null) {
                category = bundle.getString("Category");
                loadData();
            }

            initRefreshListener();
        } else {
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceReviewEvent(ServiceReviewEvent event) {
        // Rows with no order entity (see-more, titles, recommendations, placeholders, blocks) are
        // skipped. The first order whose id, turned into a string, equals the event id has its
        // review button flag cleared, then the loop stops.
        for (MyOrder order : orders) {
            if (order.getDataEntity() == null) {
                continue;
            }
            OrderList.DataEntity dataEntity = order.getDataEntity();
            if (event.getOrderId().equals(dataEntity.getId() + "")) {
                dataEntity.setOrderReviewBtnFlag(0);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void loadData() {
        // The loading flag keeps a second call from starting another first load.
        if (loading) {
            return;
        }
        if (loaded && userVisible) {
            loading = true;
            loadOrders();
        }
    }

    public final void loadOrders() {
        // The full-screen load status is only shown for a first load; refresh and load-more rely
        // on their own indicators.
        if (!isRefreshing && !isLoadingMore) {
            lsv.setLoadStatus(0);
        }

        Map<String, String> map = AppUtils.getCommonParams();
        map.put("selected", category);
        map.put("offset", offset + "");
        DeepLinkUtils.sendGetWithParams("order/order_list.php", map, this,
                new JsonResponseCallback<Result<OrderList>>(
                        new TypeToken<Result<OrderList>>() {
                        }.getType()) {
                    @Override
                    public void handleFailure(Call call, Exception e) {
                        handleLoadError(MyOrderFrag.this);
                    }

                    @Override
                    public void handleSuccess(Result<OrderList> result) {
                        // A null result and a result whose code is not "success" are handled
                        // exactly like a network failure.
                        if (result == null) {
                            handleLoadError(MyOrderFrag.this);
                        } else if ("success".equals(result.getResult())) {
                            OrderList orderList = result.getData();
                            handleOrderList(MyOrderFrag.this, orderList);
                        } else {
                            handleLoadError(MyOrderFrag.this);
                        }
                    }
                });
    }

    /**
     * Worked example of a first load with 3 orders, see_more_btn 1, 2 recommendations and blocks:
     * the orders go to indices 0–2 and orderCount becomes 3. See-more is added at index 3 with
     * seeMoreIndex 2. The title and 2 recommendations fill indices 4–6. Finally the blocks header
     * goes in at index 0, orderCount becomes 4, and offset becomes 4.
     */
    private static void handleOrderList(MyOrderFrag frag, OrderList orderList) {

        FragmentActivity activity = frag.getActivity();
        // The refund link on the activity is only updated when the host is MyOrderActivity; an
        // empty URL hides it.
        if (activity instanceof MyOrderActivity) {
            MyOrderActivity orderActivity = (MyOrderActivity) activity;
            String refundUrl = orderList.getRefund_list_url();
            if (TextUtils.isEmpty(refundUrl)) {
                orderActivity.tv_refund.setVisibility(View.GONE);
            } else {
                orderActivity.refundUrl = refundUrl;
                orderActivity.tv_refund.setVisibility(View.VISIBLE);
            }
        }

        List<OrderList.DataEntity> dataList = orderList.getOrder_list();

        // A refresh replaces the list with a new instance given to the adapter and resets
        // orderCount and seeMoreIndex, so the rows below are rebuilt from scratch.
        if (frag.isRefreshing) {
            frag.rvSrLm.setRefreshing(false);
            frag.isRefreshing = false;

            frag.orders = new ArrayList<>();
            frag.adapter.setNewInstance(frag.orders);
            frag.adapter.loadMoreState = 2;
            frag.adapter.notifyDataSetChanged();
            frag.orderCount = 0;
            frag.seeMoreIndex = -1;
        } else if (frag.isLoadingMore) {
            frag.isLoadingMore = false;
        } else {
            //set child click
            frag.adapter.setOnItemChildClickListener(new MyOrderChildClickListener(frag, orderList));
            frag.lsv.setLoadStatus(3);
        }

        if (dataList != null) {
            for (OrderList.DataEntity dataEntity : dataList) {
                MyOrder order = new MyOrder();
                order.setDataEntity(dataEntity);
                // order item
                order.setItemType(1);
                // Inserting at orderCount rather than appending keeps each new page's orders ahead
                // of the see-more and recommendation rows already at the end.
                frag.orders.add(frag.orderCount, order);

                frag.orderCount += 1;
            }
        }

        // A see-more row is added only once per list and only when at least one order exists.
        // Otherwise loadMoreState follows see_more_btn: 0 gives 1, any other value gives 2.
        if (frag.seeMoreIndex == -1 && orderList.getSee_more_btn() == 1 && frag.orderCount > 0) {
            MyOrder order = new MyOrder();
            // "see more" item after the orders
            order.setItemType(2);
            frag.orders.add(order);
            frag.seeMoreIndex = frag.orderCount - 1;
            frag.adapter.loadMoreState = 2;
            frag.adapter.notifyDataSetChanged();
        } else {
            if (orderList.getSee_more_btn() == 0) {
                frag.adapter.loadMoreState = 1;
                frag.adapter.notifyDataSetChanged();
            } else {
                frag.adapter.loadMoreState = 2;
                frag.adapter.notifyDataSetChanged();
            }
        }

        // Each response that carries recommendations appends a title row and one row per team at
        // the end of the list.
        if (orderList.getRecommend_teams() != null && orderList.getRecommend_teams().size() > 0) {
            MyOrder orderTit = new MyOrder();
            // title of the recommended products
            orderTit.setItemType(3);
            frag.orders.add(orderTit);

            for (TeamEntity teamEntity : orderList.getRecommend_teams()) {
                MyOrder order = new MyOrder();
                order.setRecommend(teamEntity);
                // recommended product
                order.setItemType(4);
                frag.orders.add(order);
            }
        }

        // With no orders, a placeholder goes to the top. Otherwise every placeholder is removed,
        // and the loop runs backwards so that removals do not shift indices it has yet to visit.
        if (frag.orderCount == 0) {
            MyOrder order = new MyOrder();
            // empty placeholder
            order.setItemType(0);
            frag.orders.add(0, order);
        } else {
            // A placeholder left in the list is dropped once orders exist.
            for (int i = frag.orders.size() - 1; i >= 0; i--) {
                if (frag.orders.get(i).getItemType() == 0) {
                    frag.orders.remove(i);
                }
            }
        }

        // The blocks header is inserted at index 0 and counted in orderCount. This keeps the next
        // page's insertion index just past the last order row.
        if (orderList.getBlocks() != null && orderList.getBlocks().size() > 0) {
            MyOrder order = new MyOrder();
            order.setBlocks(orderList.getBlocks());
            // blocks header
            order.setItemType(5);
            frag.orders.add(0, order);
            frag.orderCount++;
        }

        // The next request offset includes the blocks header row, because it equals orderCount.
        frag.offset = frag.orderCount;
        frag.adapter.notifyDataSetChanged();
    }

    /**
     * Ends whichever load mode was active, shows a network-error toast and sets offset back to
     * orderCount, so a retry resumes after the rows already shown.
     */
    public static void handleLoadError(MyOrderFrag frag) {
        if (frag.isRefreshing) {
            frag.isRefreshing = false;
            frag.rvSrLm.setRefreshing(false);
        } else if (frag.isLoadingMore) {
            frag.adapter.loadMoreState = 2;
            frag.adapter.notifyDataSetChanged();
            frag.isLoadingMore = false;
        } else {
            frag.lsv.setLoadStatus(1);
        }

        ToastUtils.INSTANCE.showToast(frag.activity, R.string.toast_internet_error);
        frag.offset = frag.orderCount;
    }

    public void initRefreshListener() {
        rvSrLm.setOnLoadDataListener(new RvSrLmLayout.OnLoadDataListener() {
            @Override
            public void onRefresh() {
                // Resetting offset and seeMoreIndex before loadOrders makes handleOrderList treat
                // the response as a fresh first page.
                isRefreshing = true;
                offset = 0;
                seeMoreIndex = -1;
                loadOrders();
            }

            @Override
            public void loadData() {

            }
        });
    }

    /* Sends the service review scores of the current order. */
    @Override
    public void onReviewsSubmitted(ServiceReviewDialogFragment dialogFragment, List<ServiceReview>
            list) {
        // Copied into a final local, because the callback below keeps this order even if
        // currentOrder changes later.
        final OrderList.DataEntity order = currentOrder;

        showLoadingDialog();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "order_review");
        params.put("order_id", order.getId() + "");
        for (ServiceReview serviceReview : list)
            params.put(serviceReview.getId(), serviceReview.getScore() + "");
        // The loading dialog doubles as the request tag, so cancelling the dialog cancels this
        // request through cancelRequestsByTag.
        DeepLinkUtils.postForm("ajax.php", params, loadingDialog,
                new MyOrderReviewCallback(this, Basic.class, order));
    }

    @SuppressWarnings("ConstantConditions")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // The "addToCart" tag gets a success toast. Any other tag is treated as an arrival-notice
        // reply, and its response is cast to ArrivalNoticeBean. In both branches loadingDialog
        // must already exist.
        if (event.getHttpRequestTag().equals("addToCart")) {
            loadingDialog.dismissSafely();
            if (event.isSuccess()) {
                ToastUtils.INSTANCE.showToast(activity, R.string.success);
            }
        } else {
            loadingDialog.dismissSafely();
            if (event.isSuccess()) {
                AppUtils.showArrivalNoticeDialog(getFragmentManager(), loadCount, (ArrivalNoticeBean) event.getResponse());
            }
        }
    }

    public final void showLoadingDialog() {
        // The dialog is created once and then reused; cancelling it cancels every request tagged
        // with it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowDialog(activity, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(loadingDialog);
                }
            });
        } else {
            loadingDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOrderStatus(ChangeOrderStatusMsgEvt changeOrderStatusMsgEvt) {
        // Events are ignored in the "pay" category and while the list is empty.
        if (AppUtils.isStringEqual(category, "pay") || !AppUtils.isNotEmpty(orders)) {
            return;
        }
        int type = changeOrderStatusMsgEvt.getType();
        int orderId = changeOrderStatusMsgEvt.getOrderId();


        MyOrder myOrder;
        OrderList.DataEntity dataEntity;
        for (int i = 0; i < orders.size(); i++) {
            myOrder = orders.get(i);
            if (myOrder.getDataEntity() == null) {
                continue;
            }
            dataEntity = myOrder.getDataEntity();
            if (dataEntity.getId() == orderId) {
                // Type 0 marks the order as waiting for confirmation and shows the upload-receipt
                // button; any other type marks it cancelled. Only the first matching row is
                // updated and redrawn.
                if (type == 0) {
                    dataEntity.setPayNowBtnFlag(0);
                    dataEntity.setUploadReceiptBtnFlag(1);
                    dataEntity.setStatus(AppUtils.getStringById(R.string.wait_confirmation));
                    dataEntity.setStatusColor(0);
                } else {
                    dataEntity.setPayNowBtnFlag(0);
                    dataEntity.setUploadReceiptBtnFlag(0);
                    dataEntity.setStatus(AppUtils.getStringById(R.string.cancelled));
                    dataEntity.setStatusColor(1);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
