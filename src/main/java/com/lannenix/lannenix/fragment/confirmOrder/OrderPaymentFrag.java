/*
 * Lists the payment methods of the order being confirmed, using the OrderConfirm data held by the
 * host OrderConfirmAcy. loadData waits until the view exists and the fragment is visible, then
 * flattens the data through buildPayItems into payItems, which a PaymentAdapter shows in a
 * vertical RecyclerView. buildPayItems adds an optional credit row, then a header plus one row per
 * recommended method, then a header plus either every other method or one collapsed row holding
 * them, chosen by showOtherPayTypes. The first load creates the lists and adapter; later loads
 * refill the same lists in place and notify the adapter.
 */
package com.lannenix.lannenix.fragment.confirmOrder;

import app.display.AppUtils;
import app.home.adapter.PaymentAdapter;
import app.ui.listener.LazyLoadFragment;
import app.order.payment.callback.OrderPaymentListener;

import android.content.Context;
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
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.bean.response.order.OrderPaymentItem;

import java.util.ArrayList;
import java.util.List;

public class OrderPaymentFrag extends LazyLoadFragment {
    /**
     * Cast in onAttach, so a host that is not an OrderConfirmAcy fails there with
     * ClassCastException.
     */
    public OrderConfirmAcy orderActivity;

    @BindView(R.id.rv_order_paymentFrag)
    public RecyclerView rv;

    /**
     * Read again from the activity on each loadData, so a rebuild reflects its current data.
     */
    public OrderConfirm orderConfirm;

    /**
     * 支付方式列表
     */
    public List<OrderPaymentItem> payItems;

    /**
     * 其他支付方式列表，在非默认显示
     */
    public List<OrderPaymentItem> otherPayItems;

    /**
     * Null until the first successful loadData; that null selects first-time setup over refilling.
     */
    public PaymentAdapter payAdapter;

    /**
     * 默认选中支付方式
     */
    public int selectedIndex;

    /**
     * 是否全部展示其他支付方式
     */
    public boolean showOtherPayTypes;

    /**
     * 默认值0
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        orderActivity = (OrderConfirmAcy) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_order_payment, null);
            ButterKnife.bind(this, rootView);
            loaded = true;
            // Calls here do nothing until the fragment is also visible, since loadData checks
            // userVisible.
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
        if (!loaded || !userVisible) {
            return;
        }
        orderConfirm = ((OrderConfirmAcy) activity).orderConfirm;
        // 展示支付方式列表
        if (payAdapter == null) {
            // The adapter keeps this payItems instance, so later loads must clear and refill it
            // rather than replace it.
            payItems = new ArrayList<>();
            otherPayItems = new ArrayList<>();
            buildPayItems();
            payAdapter = new PaymentAdapter(activity, payItems);
            payAdapter.payListener = new OrderPaymentListener(this);
            // Without an item animator, a full rebuild swaps rows with no change animation.
            rv.setItemAnimator(null);
            rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(payAdapter);
        } else {
            // buildPayItems only appends, so without these clears every reload would duplicate the
            // rows.
            payItems.clear();
            otherPayItems.clear();
            buildPayItems();
            payAdapter.notifyDataSetChanged();
        }
        dataLoaded = true;
    }

    /**
     * 构建支付方式列表项数据
     */
    public final void buildPayItems() {
        // -1 means no recommended method is marked selected; if several are marked, the last one
        // wins.
        selectedIndex = -1;
        //构建Credit支付数据
        if (orderConfirm.getData().getCredit() > 0) {
            payItems.add(new OrderPaymentItem(0, orderConfirm.getData()));
        }
        // 构建推荐支付方式列表项数据
        List<PayTypeEntity> payTypeList = orderConfirm.getData().getRecommended_paytypes();
        if (AppUtils.isNotEmpty(payTypeList)) {
            // 构建推荐支付方式头项
            payItems.add(new OrderPaymentItem(1, orderConfirm.getData().getPaytype_deital_url()));
            for (int i = 0 ; i < payTypeList.size() ; ++i) {
                PayTypeEntity payType = payTypeList.get(i);
                if (!AppUtils.isNotBlank(payType.getPaytype())) {
                    continue;
                }
                boolean selected = payType.getSelected() == 1;

                // 构建类型不同的支付方式项
                if (payType.getPaytype().equals("solvilix")) {// 信用卡支付
                    payItems.add(new OrderPaymentItem(3, orderConfirm.getData(), payType, orderConfirm.getData().getSolvilix_card_num()));
                } else if (payType.getPaytype().equals("ibanking")) {// 网上银行支付
                    payItems.add(new OrderPaymentItem(4, orderConfirm.getData(), payType, orderConfirm.getData().getSolvilix_ibanking_title()));
                } else if (payType.getPaytype().equals("2c2p_offline")){//线下银行支付
                    payItems.add(new OrderPaymentItem(6, orderConfirm.getData(), payType, orderConfirm.getData().getAtm_bank_title()));
                } else if (payType.getPaytype().equals("installment")){//分期付款
                    payItems.add(new OrderPaymentItem(5, orderConfirm.getData(), payType, orderConfirm.getData().getSolvilix_installment_title(), orderConfirm.getData().getSolvilix_installment_months()));
                } else {
                    //构建其他类型支付方式
                    payItems.add(new OrderPaymentItem(2, orderConfirm.getData(), payType));
                }
                //标记选中支付方式
                if (selected) {
                    // The index counts every earlier row, credit and header included. With
                    // positive credit and the second of two recommended methods selected, the rows
                    // are credit, header, A, B, and selectedIndex is 3.
                    selectedIndex = payItems.size() - 1;
                }

            }
        }
        // 构建其他支付方式列表项数据
        List<PayTypeEntity> otherPayItems = orderConfirm.getData().getOther_paytypes();
        if (AppUtils.isNotEmpty(otherPayItems)) {
            for (int i = 0; i < otherPayItems.size() ; ++i) {
                PayTypeEntity payType = otherPayItems.get(i);
                if (!AppUtils.isNotBlank(payType.getPaytype())) {
                    continue;
                }
                // Same type mapping as the recommended list, but selection is not tracked here.
                if (payType.getPaytype().equals("solvilix")) {// 信用卡支付
                    this.otherPayItems.add(new OrderPaymentItem(3, orderConfirm.getData(), payType, orderConfirm.getData().getSolvilix_card_num()));
                } else if (payType.getPaytype().equals("ibanking")) {// 网上银行支付
                    this.otherPayItems.add(new OrderPaymentItem(4, orderConfirm.getData(), payType, orderConfirm.getData().getSolvilix_ibanking_title()));
                } else if (payType.getPaytype().equals("2c2p_offline")){//线下银行支付
                    this.otherPayItems.add(new OrderPaymentItem(6, orderConfirm.getData(), payType, orderConfirm.getData().getAtm_bank_title()));
                } else if (payType.getPaytype().equals("installment")){//分期付款方式
                    this.otherPayItems.add(new OrderPaymentItem(5, orderConfirm.getData(), payType, orderConfirm.getData().getSolvilix_installment_title(), orderConfirm.getData().getSolvilix_installment_months()));
                } else {
                    //构建其他类型支付方式
                    this.otherPayItems.add(new OrderPaymentItem(2, orderConfirm.getData(), payType));
                }
            }
        }
        // With three other methods, collapsed mode adds two rows (header 7 and one type 8 row
        // holding all three), while expanded mode adds four.
        if (this.otherPayItems.size() > 0) {
            // 构建其他支付方式头项
            payItems.add(new OrderPaymentItem(7));
            if (showOtherPayTypes) {
                payItems.addAll(this.otherPayItems);
            } else {
                payItems.add(new OrderPaymentItem(8, this.otherPayItems));
            }
        }
    }

}
