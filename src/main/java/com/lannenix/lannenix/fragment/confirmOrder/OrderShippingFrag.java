/*
 * Turns the order-confirmation data held by the host OrderConfirmAcy into a flat list of typed
 * rows shown in one vertical RecyclerView. onCreateView inflates and binds the layout once, then
 * calls loadData, which acts only when the inherited loaded and userVisible flags are set and
 * dataLoaded is not. loadData fills items through buildItems and then either creates the adapter
 * or refreshes it. buildItems also records collectionType and the preselected delivery-method row
 * in selectedIndex.
 */
package com.lannenix.lannenix.fragment.confirmOrder;

import app.display.AppUtils;
import app.home.adapter.OrderShippingAdapter;
import app.ui.listener.LazyLoadFragment;
import app.order.payment.callback.OrderShippingListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.response.order.OrderShippingItem;

import java.util.ArrayList;
import java.util.List;

public class OrderShippingFrag extends LazyLoadFragment {
    @BindView(R.id.rv_orderShippingFrag)
    public RecyclerView rv;

    public static final int DEFAULT_PAGE = 0;

    public OrderConfirm orderConfirm;

    /**
     * Position in items of the preselected delivery-method row, or -1 when none is marked.
     */
    public int selectedIndex = -1;

    public List<OrderShippingItem> items;

    public OrderShippingAdapter adapter;

    /**
     * DEFAULT_PAGE (0) sends buildItems down the mailing branch; any other value takes the pickup
     * branch.
     */
    public int collectionType = DEFAULT_PAGE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and cached, so items and adapter survive view recreation; a
        // cached view is only rebound.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_order_shipping, null);
            ButterKnife.bind(this, rootView);
            // Must be set before loadData runs, because loadData does nothing until loaded is
            // true.
            loaded = true;
            loadData();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void loadData() {
        if (dataLoaded) {
            return;
        }
        if (loaded && userVisible) {
            orderConfirm = ((OrderConfirmAcy) activity).orderConfirm;
            // The first run creates the list, the adapter and its click delegate. Later runs reuse
            // the list instance the adapter holds, clearing and refilling it instead of replacing
            // it.
            if (adapter == null) {
                items = new ArrayList<>();
                buildItems();
                adapter = new OrderShippingAdapter(activity, items);
                adapter.delegate = new OrderShippingListener(this);
                rv.setItemAnimator(null);
                rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                rv.setAdapter(adapter);
            } else {
                items.clear();
                buildItems();
                adapter.notifyDataSetChanged();
            }
            dataLoaded = true;
        }
    }

    // 条目类型: 0 header, 1 收货地址, 2 添加收货地址, 3 物流方式, 4 领取方式, 5 自取信息
    public final void buildItems() {
        // Reset first so that a rebuild with no selected delivery method leaves -1.
        selectedIndex = -1;
        collectionType = orderConfirm.getData().getCollection_type();
        // 生成领取方式的header，领取方式列表
        List<OrderConfirm.DataEntity.CollectionTypeBean> collectionTypeBeans =
                orderConfirm.getData().getCollection_types();
        if (AppUtils.isNotEmpty(collectionTypeBeans)) {
            items.add(new OrderShippingItem(0,
                    AppUtils.getStringById(R.string.reward_type)));
            for (int i = 0; i < collectionTypeBeans.size(); i++) {
                items.add(new OrderShippingItem(4, collectionTypeBeans.get(i)));
            }
        }
        // Example: two collection types, mailing, an address and three delivery methods give row
        // types 0, 4, 4, 0, 1, 0, 3, 3, 3. If the second method is selected, selectedIndex becomes
        // 7.
        if (collectionType == DEFAULT_PAGE) {// 到货方式:邮寄
            // 生成收货地址的header,收货地址信息，或者"添加收货地址"
            items.add(new OrderShippingItem(0,
                    AppUtils.getStringById(R.string.delivery_address)));
            OrderConfirm.DataEntity.AddressesEntity entity = orderConfirm.getData().getAddress();
            // Without an address, a type-2 row carrying an empty string takes its place, so the
            // address section always has one row.
            if (entity != null) {
                items.add(new OrderShippingItem(1, entity));
            } else {
                items.add(new OrderShippingItem(2, ""));
            }
            // 生成物流方式的header，物流方式列表
            List<OrderConfirm.DataEntity.ExpressEntity> expressEntities = orderConfirm.getData().getExpress_list();
            if (AppUtils.isNotEmpty(expressEntities)) {
                items.add(new OrderShippingItem(0,
                        AppUtils.getStringById(R.string.choose_delivery_method)));
                for (int i = 0; i < expressEntities.size(); i++) {
                    OrderConfirm.DataEntity.ExpressEntity entity2 = expressEntities.get(i);
                    final boolean isSelected = entity2.getSelected() == 1;
                    items.add(new OrderShippingItem(3, entity2));
                    if (isSelected) {
                        // Taken right after adding, so it points at this row; if several methods
                        // are marked selected, the last one wins.
                        selectedIndex = items.size() - 1;
                    }
                }
            }
        } else {// 到货方式:自取
            // 生成自取信息的Header,
            items.add(new OrderShippingItem(0,
                    AppUtils.getStringById(R.string.collection_information)));
            // 生成自取信息
            items.add(new OrderShippingItem(5, orderConfirm.getData().getCollection_info()));

        }
    }
}
