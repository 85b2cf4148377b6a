/*
 * Lists the payment options for the host NorbeZoOrderConfirmActivity's order as typed rows, built
 * lazily once the view exists and the page is visible. onCreateView inflates the layout once,
 * attaches the adapter, decoration and both click listeners, then calls loadData. refreshData
 * resets the flags so the next loadData rebuilds from the activity's current orderPay.
 * paymentItems is one list reused across rebuilds. When there is an amount to pay, it is given to
 * both the adapter and the decoration.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import app.ui.listener.LazyLoadFragment;
import app.norbezo.adapter.PaymentTypeAdapter;
import app.norbezo.orderdetail.decoration.PaymentItemDecoration;
import app.norbezo.listener.PaySelectChildClickListener;
import app.norbezo.listener.PaySelectItemClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderPay;
import com.lannenix.lannenix.bean.NorbeZoOrderPaymentItem;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;

import java.util.ArrayList;
import java.util.List;

public class NorbeZoOrderPaySelectFragment extends LazyLoadFragment {
    @BindView(R.id.rv_order_paymentFrag)
    public RecyclerView rvPaySelect;
    public PaymentTypeAdapter paymentAdapter;
    public NorbeZoOrderConfirmActivity confirmActivity;
    public PaymentItemDecoration decoration;
    public NorbeZoOrderPay orderPay;
    public List<NorbeZoOrderPaymentItem> paymentItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so later calls only restore the bindings.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_order_payment, null);
            ButterKnife.bind(this, rootView);
            rvPaySelect.setLayoutManager(new LinearLayoutManager(activity));
            paymentAdapter = new PaymentTypeAdapter();
            decoration = new PaymentItemDecoration();
            rvPaySelect.addItemDecoration(decoration);
            rvPaySelect.setAdapter(paymentAdapter);
            // Taps on these two child ids go to PaySelectChildClickListener, and taps elsewhere on
            // a row go to PaySelectItemClickListener. Both listeners receive this fragment.
            paymentAdapter.addChildClickViewIds(R.id.ll_selectCreditCard_creditCardItemRv,
                    R.id.ll_credit);
            paymentAdapter.setOnItemChildClickListener(new PaySelectChildClickListener(NorbeZoOrderPaySelectFragment.this));
            paymentAdapter.setOnItemClickListener(new PaySelectItemClickListener(NorbeZoOrderPaySelectFragment.this));
            loaded = true;
            loadData();
        } else ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * After the activity reloads the order: the rows are built again from the new order, now if
     * this page is shown, else when it is next shown.
     */
    public void refreshData() {
        // Clearing loading allows a rebuild. loaded stays false before onCreateView, so the rows
        // wait for it.
        loading = false;
        loaded = rootView != null;
        loadData();
    }

    @Override
    public void loadData() {
        if (loading) return;
        if (loaded && userVisible) {
            // This cast throws if the host is not a NorbeZoOrderConfirmActivity.
            confirmActivity = (NorbeZoOrderConfirmActivity) activity;
            orderPay = confirmActivity.orderPay;
            if (paymentItems == null) {
                paymentItems = new ArrayList<>();
            }
            paymentItems.clear();
            // When the user has positive credit, a credit row of type 0 comes first.
            if (orderPay.getUserCredit() > 0) {
                paymentItems.add(new NorbeZoOrderPaymentItem(0, orderPay));
            }
            // With nothing to pay, paytypes are not read, and only the credit row is shown if
            // there is one. For example, paymoney 0 with credit 5 gives a single row of type 0.
            if (orderPay.getPaymoney() == 0) {
                paymentAdapter.setList(paymentItems);
            } else {
                for (PayTypeEntity it : orderPay.getPaytypes()) {
                    // Row types: solvilix is 3, ibanking is 4, installment is 5, 2c2p_offline is 6,
                    // and any other type is 2 without orderPay. A null paytype throws here.
                    // Positive credit with paytypes solvilix and another name gives rows 0, 3, 2.
                    switch (it.getPaytype()) {
                        case "solvilix":
                            paymentItems.add(new NorbeZoOrderPaymentItem(3, orderPay, it));
                            break;
                        case "ibanking":
                            paymentItems.add(new NorbeZoOrderPaymentItem(4, orderPay, it));
                            break;
                        case "installment":
                            paymentItems.add(new NorbeZoOrderPaymentItem(5, orderPay, it));
                            break;
                        case "2c2p_offline":
                            paymentItems.add(new NorbeZoOrderPaymentItem(6, orderPay, it));
                            break;
                        default:
                            paymentItems.add(new NorbeZoOrderPaymentItem(2, it));
                            break;
                    }
                }
                // The decoration and the adapter show the same rows.
                decoration.paymentItems = paymentItems;
                paymentAdapter.setList(paymentItems);
            }

            // Marks the rows as built for this order, so loadData does nothing again until
            // refreshData is called.
            loading = true;
        }
    }
}
