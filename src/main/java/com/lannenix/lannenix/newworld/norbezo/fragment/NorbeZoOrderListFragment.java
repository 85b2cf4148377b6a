/*
 * Shows a paged list of orders of one type, taken from the "type" argument and fetched from
 * norbezo/order/order_list.php, with pull-to-refresh and load-more. loadOrders sends one request
 * per mode (0 initial, 1 refresh, 2 load more). On the response it updates the status view, the
 * refresh layout and the adapter; failures go through updateStatus. orders and the adapter's items
 * are the same list, which load-more appends to and updateOrder edits in place when a
 * NorbeZoOrderEvent arrives over EventBus. initViews registers with EventBus and onDestroy
 * unregisters, while cancelling pendingOrder runs through the dialog callbacks.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.norbezo.listener.NorbeZoOrderCallback;
import app.norbezo.listener.NorbeZoOrderTypeToken;
import app.norbezo.listener.OrderListCallback;
import app.norbezo.listener.OrderListTypeToken;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.bean.Page;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.bean.eventBusMessageEvent.NorbeZoOrderEvent;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoOrderAdapter;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NorbeZoOrderListFragment extends BaseFragment
        implements OnRefreshListener,
        OnLoadMoreListener,
        NorbeZoOrderAdapter.ViewHolder.OrderCallback {
    /**
     * The constant MODE_INITIAL
     */
    public static final int MODE_INITIAL = 0;

    /**
     * The Rv
     */
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * The Srl
     */
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;

    /**
     * The Msv
     */
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    /**
     * The Order adapter
     */
    public NorbeZoOrderAdapter orderAdapter;

    /**
     * The Orders
     */
    public List<NorbeZoOrder> orders;

    /**
     * The Current page
     */
    public int currentPage;

    /**
     * The Pending order
     */
    public NorbeZoOrder pendingOrder;


    /**
     * The Order type
     */
    public String orderType;

    /**
     * Overwritten from every successful response, in every mode, even when the page's list is
     * empty.
     */
    public List<ServiceReview> orderRatings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // orderType stays null when there are no arguments. It is sent to the server as the
            // "selected" parameter.
            orderType = args.getString("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beauty_deal_order_list;
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing is 10 dp converted to pixels for this screen's density.
        LinearItemDecoration decoration = new LinearItemDecoration((int) AppUtils.dpToPx(getContext(), 10.0F));
        decoration.includeTopEdge = true;
        decoration.includeBottomEdge = true;
        decoration.includeLeftEdge = true;
        decoration.includeRightEdge = true;
        rv.addItemDecoration(decoration);
        orderAdapter = new NorbeZoOrderAdapter();
        // The adapter reports row actions back to this fragment through the OrderCallback
        // interface.
        orderAdapter.listener = this;
        rv.setAdapter(orderAdapter);
        // refresh and load-more listeners
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);

        // The first load asks for page 1 in mode 0, which shows the loading status. Any event
        // posted before registration on the next line is not delivered here.
        loadOrders(MODE_INITIAL, 1);

        // Paired with unregister in onDestroy. EventBus throws if the same object is registered
        // twice.
        EventBus.getDefault().register(this);
    }

    /**
     * On msv clicked
     */
    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // retry only from the error state
        if (msv.getStatus() == 1) {
            // Retries from the start: page 1 in mode 0, which shows the loading status again.
            loadOrders(MODE_INITIAL, 1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, fetches the single order held in pendingOrder by its id, and clears
        // pendingOrder so the fetch happens once. NorbeZoOrderCallback handles the reply.
        if (pendingOrder != null) {
            String id = pendingOrder.getId();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("id", id);
            DeepLinkUtils.request("norbezo/order/order_list.php",
                    params, this,
                    new NorbeZoOrderCallback(this, new NorbeZoOrderTypeToken(NorbeZoOrderListFragment.this).getType()));
            pendingOrder = null;
        }
    }


    /**
     * Load orders
     *
     * @param mode 0 initial load, 1 refresh, 2 load more
     * @param page the page
     */
    public final void loadOrders(final int mode, final int page) {
        // Only the initial load sets msv to the loading status. Refresh and load more leave msv as
        // it is.
        if (mode == MODE_INITIAL) {
            // loading state
            msv.setStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("selected", orderType);
        // Pages start at 1. Initial load and refresh ask for page 1, and load more asks for
        // currentPage + 1.
        params.put("page", "" + page);
        DeepLinkUtils.request("norbezo/order/order_list.php",
                params,
                this,
                new JsonResponseCallback(new TypeToken<Result<Page<List<NorbeZoOrder>>>>() {
                }.getType()) {

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e) {
                        // A network failure ends the pending state for the mode (error status, or
                        // a failed refresh or load more) and shows a toast.
                        updateStatus(NorbeZoOrderListFragment.this, mode);
                        ToastUtils.showResource(getContext(), R.string.toast_internet_error);
                    }

                    @Override
                    public void handleSuccess(Object result) {
                        Result<Page<List<NorbeZoOrder>>> response = (Result<Page<List<NorbeZoOrder>>>) result;
                        // A null result ends the pending state without a toast. A result other
                        // than "success" also shows the server's message.
                        if (response == null) {
                            updateStatus(NorbeZoOrderListFragment.this, mode);
                        } else if (!"success".equals(response.getResult())) {
                            updateStatus(NorbeZoOrderListFragment.this, mode);
                            ToastUtils.showMessage(getContext(), response.getMsg());
                        } else {
                            // Closes the indicator for the mode that started the request before
                            // the data is examined.
                            switch (mode) {
                                case MODE_INITIAL:
                                    msv.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    srl.finishRefresh();
                                    break;
                                case 2:
                                    srl.finishLoadMore();
                                    break;
                                default:
                                    break;
                            }
                            Page<List<NorbeZoOrder>> data = response.getData();
                            List<NorbeZoOrder> list = data.getList();
                            // For a non-empty page: if page 1 of 3 arrives, load more is enabled.
                            // Load more then asks for page 2 and appends it. When page 3 of 3
                            // arrives, load more is turned off.
                            if (list != null && list.size() != 0) {
                                msv.setVisibility(View.GONE);
                                switch (mode) {
                                    case MODE_INITIAL:
                                    case 1:
                                        // orders and orderAdapter.items are the same list.
                                        // Load-more can therefore addAll to orders without
                                        // reassigning the adapter data.
                                        orders = list;
                                        orderAdapter.items = list;
                                        orderAdapter.notifyDataSetChanged();
                                        currentPage = page;
                                        srl.setEnableLoadMore(page < data.getTotalPage());
                                        break;
                                    case 2:
                                        orders.addAll(list);
                                        orderAdapter.notifyDataSetChanged();
                                        currentPage = page;
                                        srl.setEnableLoadMore(page < data.getTotalPage());
                                        break;
                                    default:
                                        break;
                                }
                            } else if (mode == 2) {
                                srl.setEnableLoadMore(false);
                            } else {
                                // empty state
                                msv.setStatus(2);
                                srl.setEnableLoadMore(false);
                            }

                            orderRatings = response.getData().getOrderRating();
                        }
                    }
                });
    }

    /**
     * Shows the failed state for the given load mode
     *
     * @param fragment the fragment
     * @param mode     0 initial load, 1 refresh, 2 load more
     */
    public static void updateStatus(NorbeZoOrderListFragment fragment, int mode) {
        switch (mode) {
            case MODE_INITIAL:
                // error state
                fragment.msv.setStatus(1);
                break;
            case 1: {
                SmartRefreshLayout srl = fragment.srl;
                srl.finishRefresh(false);
                break;
            }
            case 2:
                fragment.srl.finishLoadMore(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1, which replaces the list.
        loadOrders(1, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // currentPage advances only on success, so a failed load more asks for the same page again
        // next time.
        loadOrders(2, currentPage + 1);
    }

    @Override
    public void onConfirm(androidx.fragment.app.DialogFragment dialog) {
        // Dialog outcomes are told apart by the dialog tag. For "cancelOrder", onConfirm drops
        // pendingOrder without sending a request.
        if ("cancelOrder".equals(dialog.getTag())) {
            pendingOrder = null;
        }
    }

    @Override
    public void onCancel(androidx.fragment.app.DialogFragment dialog) {
        super.onCancel(dialog);

        // For "cancelOrder", onCancel posts cancel_order for pendingOrder's id while a loading
        // dialog is shown, then clears pendingOrder. pendingOrder must be set by this point, or
        // getId throws. OrderListCallback handles the reply.
        if ("cancelOrder".equals(dialog.getTag())) {
            String id = pendingOrder.getId();
            LoadingDialogFragment df = showLoading();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "cancel_order");
            params.put("id", id);
            DeepLinkUtils.postForm("norbezo/order/ajax.php", params, df, new OrderListCallback(this, new OrderListTypeToken(NorbeZoOrderListFragment.this).getType()));
            pendingOrder = null;
        }
    }

    /**
     * On beauty deal order event
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNorbeZoOrderEvent(NorbeZoOrderEvent event) {
        NorbeZoOrder order = event.getOrder();
        // Events that carry no order are ignored.
        if (order == null) {
            return;
        }
        updateOrder(order);
    }

    public final void updateOrder(NorbeZoOrder order) {
        // Matches by id, so order ids must be non-null. Events before orders are loaded are
        // ignored. Orders not in the list are ignored.
        if (orders == null) {
            return;
        }
        int pos = -1;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getId().equals(order.getId())) {
                pos = i;
                break;
            }
        }

        // Removing and then adding at the same index replaces the order in place, keeping its
        // position. A single full notify then redraws the list.
        if (pos >= 0) {
            orders.remove(pos);
            orders.add(pos, order);
            orderAdapter.notifyDataSetChanged();
        }
    }
}
