/*
 * Builds the review summary of the order being confirmed from the host OrderConfirmAcy's
 * OrderConfirm and shows it in a RecyclerView. loadData waits for both the inflated view and
 * visibility, then buildReviewItems flattens the data into typed rows. These are address, delivery
 * and payment, then the special-cart section, the regular cart section, and finally totals,
 * messages, cashback and balance rows. The adapter and the item decoration share one list, so
 * later loads clear and refill it in place before notifying the adapter.
 */
package com.lannenix.lannenix.fragment.confirmOrder;

import app.display.AppUtils;
import app.home.adapter.OrderReviewAdapter;
import app.ui.listener.LazyLoadFragment;
import app.order.payment.callback.OrderReviewCashbackListener;
import app.filter.decoration.OrderReviewDecoration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.bean.response.order.OrderReviewItem;

import java.util.ArrayList;
import java.util.List;

public class OrderReviewFrag extends LazyLoadFragment {
    /**
     * Cast in onAttach; a host of any other type fails there.
     */
    public OrderConfirmAcy orderActivity;

    @BindView(R.id.rv_orderReviewFrag)
    public RecyclerView rv;

    /**
     * Re-read from orderActivity on each loadData.
     */
    public OrderConfirm orderConfirm;

    /**
     * Shared by the adapter and the decoration, so it must never be replaced after the first load.
     */
    public List<OrderReviewItem> reviewItems;

    /**
     * Null until the first load; that null selects first-time setup over refilling.
     */
    public OrderReviewAdapter reviewAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        orderActivity = (OrderConfirmAcy) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_order_review, null);
            ButterKnife.bind(this, rootView);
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
        // Calls before the layout is inflated or while hidden return without marking the data
        // loaded, so a later call still builds.
        if (!loaded || !userVisible) {
            return;
        }
        // 展示订单列表
        orderConfirm = orderActivity.orderConfirm;
        if (reviewAdapter == null) {
            reviewItems = new ArrayList<>();
            buildReviewItems();
            reviewAdapter = new OrderReviewAdapter(activity, reviewItems);
            reviewAdapter.callback = new OrderReviewCashbackListener(this);
            // The decoration reads the same list, so it follows each refill and is added only
            // once.
            rv.addItemDecoration(new OrderReviewDecoration(reviewItems));
            rv.setItemAnimator(null);
            rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(reviewAdapter);
        } else {
            // buildReviewItems only appends, so clearing first keeps rows from doubling.
            reviewItems.clear();
            buildReviewItems();
            reviewAdapter.notifyDataSetChanged();
        }
        dataLoaded = true;
    }

    /**
     * 构建复核项列表
     */
    public final void buildReviewItems() {
        // Types 0, 1 and 2 are always the first three rows.
        reviewItems.add(new OrderReviewItem(0, orderConfirm.getData().getAddress()));
        reviewItems.add(new OrderReviewItem(1, orderConfirm.getData().getExpress_info()));
        reviewItems.add(new OrderReviewItem(2, orderConfirm.getData().getPaytype_info()));
        // Special-cart section: header 8 with subtype 1, then a type 3 row with subtype 2 per
        // team, plus a subtype 3 gift row when send_num is positive, an optional remark row 10,
        // and closing row 9. Two teams, the first with send_num 2 and no remark, give header,
        // team, gift, team, closing: five rows.
        List<CartItem.CartTeamEntity> teams = orderConfirm.getData().getSpecial_carts().getCarts();
        if (AppUtils.isNotEmpty(teams)) {
            OrderReviewItem item = new OrderReviewItem(8, orderConfirm.getData().getSpecial_carts().getTitle());
            item.setSubType(1);
            reviewItems.add(item);
            for (int i = 0 ; i < teams.size() ; ++i) {
                CartItem.CartTeamEntity team = teams.get(i);
                item = new OrderReviewItem(3, team);
                item.setSubType(2);
                reviewItems.add(item);
                if (team.getSend_num() > 0) {
                    item = new OrderReviewItem(3, team);
                    item.setSubType(3);     // 赠送标识
                    reviewItems.add(item);
                }
            }
            if (AppUtils.isNotBlank(orderConfirm.getData().getSpecial_remark())) {
                reviewItems.add(new OrderReviewItem(10, orderConfirm.getData()));
            }
            reviewItems.add(new OrderReviewItem(9));
        }
        // The regular cart uses subtype 0 for its header and the same team and gift rows, but adds
        // no remark or closing row.
        teams = orderConfirm.getData().getMycart().getCarts();
        if (AppUtils.isNotEmpty(teams)) {
            OrderReviewItem item = new OrderReviewItem(8, orderConfirm.getData().getMycart().getTitle());
            item.setSubType(0);
            reviewItems.add(item);
            for (int i = 0 ; i < teams.size() ; ++i) {
                CartItem.CartTeamEntity team = teams.get(i);
                item = new OrderReviewItem(3, team);
                item.setSubType(2);
                reviewItems.add(item);
                if (team.getSend_num() > 0) {
                    item = new OrderReviewItem(3, team);
                    item.setSubType(3);     // 赠送标识
                    reviewItems.add(item);
                }
            }
        }
        // Type 6 is always added; types 7, 4 and 11 depend on a non-empty point message, a
        // non-blank discount tip and a positive total cashback.
        reviewItems.add(new OrderReviewItem(6, orderConfirm.getData()));
        if (!TextUtils.isEmpty(orderConfirm.getData().getPoint_credit_msg())) {
            reviewItems.add(new OrderReviewItem(7, orderConfirm.getData()));
        }
        if (AppUtils.isNotBlank(orderConfirm.getData().getDiscountTip())) {
            reviewItems.add(new OrderReviewItem(4, orderConfirm.getData().getDiscountTip()));
        }
        CashBack cashback = orderConfirm.getData().getCashback();
        if (cashback != null && cashback.getTotal_cashback_money() > 0) {
            reviewItems.add(new OrderReviewItem(11, orderConfirm.getData()));
        }
        // One type 5 row per balance entry, in the order the data gives them.
        for (OrderConfirm.DataEntity.BalanceEntity balance : orderConfirm.getData().getBalance()) {
            reviewItems.add(new OrderReviewItem(5, orderConfirm.getData(), balance));
        }
    }

}
