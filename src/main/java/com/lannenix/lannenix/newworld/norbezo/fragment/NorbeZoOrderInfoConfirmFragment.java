/*
 * Shows the confirmation details of the host NorbeZoOrderConfirmActivity's order as a list of
 * typed rows, built lazily once the view exists and the page is visible. onCreateView inflates the
 * layout once, sets up the adapter, decoration and child click listener, then calls loadData.
 * refreshData resets the loading and loaded flags so loadData rebuilds from the activity's current
 * orderPay. confirmItems is one list reused across rebuilds and shared by the adapter and the
 * decoration. getName and getPhone read the contact inputs held by the adapter.
 */
package com.lannenix.lannenix.newworld.norbezo.fragment;

import app.ui.listener.LazyLoadFragment;
import app.norbezo.adapter.OrderConfirmAdapter;
import app.norbezo.orderdetail.decoration.ConfirmItemDecoration;
import app.norbezo.listener.OrderInfoChildClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoCouponUseItem;
import com.lannenix.lannenix.bean.NorbeZoOrderConfirmItem;
import com.lannenix.lannenix.bean.NorbeZoOrderPay;
import com.lannenix.lannenix.bean.NorbeZoPromotion;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;

import java.util.ArrayList;
import java.util.List;

public class NorbeZoOrderInfoConfirmFragment extends LazyLoadFragment {

    @BindView(R.id.rv_order_paymentFrag)
    public RecyclerView rvPayInfo;
    public OrderConfirmAdapter adapter;
    public NorbeZoOrderConfirmActivity confirmActivity;
    public NorbeZoOrderPay orderPay;
    public ConfirmItemDecoration decoration;
    public List<NorbeZoOrderConfirmItem> confirmItems;
    public List<NorbeZoCouponUseItem> couponItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation. On later calls only the bindings are
        // restored, and the adapter and rows are not rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_order_payment, null);
            ButterKnife.bind(this, rootView);
            couponItems = new ArrayList<>();
            adapter = new OrderConfirmAdapter();
            rvPayInfo.setLayoutManager(new LinearLayoutManager(activity));
            rvPayInfo.setAdapter(adapter);
            decoration = new ConfirmItemDecoration();
            rvPayInfo.addItemDecoration(decoration);
            // Taps on these child ids inside a row go to OrderInfoChildClickListener, which
            // receives this fragment.
            adapter.addChildClickViewIds(R.id.rl_shop_choose,
                    R.id.iv_sub,
                    R.id.iv_add,
                    R.id.switch_btn,
                    R.id.iv_info,
                    R.id.ll_root);
            adapter.setOnItemChildClickListener(new OrderInfoChildClickListener(NorbeZoOrderInfoConfirmFragment.this));
            // Marks the view as ready. loadData still builds nothing until userVisible is true.
            loaded = true;
            loadData();
        } else ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * After the activity reloads the order: the rows are built again from the new order, now if
     * this page is shown, else when it is next shown. The contact row keeps what the user typed.
     */
    public void refreshData() {
        NorbeZoOrderPay newOrder = ((NorbeZoOrderConfirmActivity) activity).orderPay;
        // getPhone runs under the same condition as getName, so phoneEdit is expected to exist
        // whenever nameEdit does. The cast on the line above throws if the host is another
        // activity.
        if (adapter != null && adapter.nameEdit != null && newOrder.getUserDetail() != null) {
            newOrder.getUserDetail().setUsername(getName());
            newOrder.getUserDetail().setPhone(getPhone());
        }
        // Clearing loading lets loadData run again. loaded stays false if the view was never
        // created, so the rows wait for onCreateView.
        loading = false;
        loaded = rootView != null;
        loadData();
    }

    @Override
    public void loadData() {
        // loading is true once rows for the current order are built, so repeated visibility
        // changes do not rebuild them.
        if (loading) return;
        if (loaded && userVisible) {
            // The host activity must be a NorbeZoOrderConfirmActivity, or this cast throws.
            confirmActivity = (NorbeZoOrderConfirmActivity) activity;
            orderPay = confirmActivity.orderPay;
            // The same list object is cleared and refilled, so the decoration and adapter keep
            // referring to the current rows.
            if (confirmItems == null) confirmItems = new ArrayList<>();
            confirmItems.clear();
            // Row types in order: 0 and 1 from the order; then, if there are promotions, a 6
            // header and a 7, followed by each promotion as a 2 with a 7 between consecutive ones;
            // then 3 and 4; then one 8 per balance entry. For example, two promotions and one
            // balance entry give 0, 1, 6, 7, 2, 7, 2, 3, 4, 8, which is ten rows.
            confirmItems.add(new NorbeZoOrderConfirmItem(0, orderPay));
            confirmItems.add(new NorbeZoOrderConfirmItem(1, orderPay));
            if (orderPay.getPromotionList().size() > 0) {
                confirmItems.add(new NorbeZoOrderConfirmItem(6, activity.getResources().getString(R.string.join_promotion)));
                confirmItems.add(new NorbeZoOrderConfirmItem(7));
                for (int i = 0; i < orderPay.getPromotionList().size(); i++) {
                    confirmItems.add(new NorbeZoOrderConfirmItem(2, orderPay.getPromotionList().get(i)));
                    if (i != orderPay.getPromotionList().size() - 1)
                        confirmItems.add(new NorbeZoOrderConfirmItem(7));
                }
            }
            confirmItems.add(new NorbeZoOrderConfirmItem(3, orderPay));
            confirmItems.add(new NorbeZoOrderConfirmItem(4, orderPay));
            for (OrderConfirm.DataEntity.BalanceEntity entity : orderPay.getBalance()) {
                confirmItems.add(new NorbeZoOrderConfirmItem(8, entity));
            }
            // The decoration and the adapter show the same rows.
            decoration.confirmItems = confirmItems;
            adapter.setList(confirmItems);
            // Set only after the rows are built, so a page that was not visible retries on its
            // next loadData call.
            loading = true;
        }
    }

    /**
     * Returns the trimmed text of the adapter's phone input. It throws if the adapter or that
     * input does not exist yet.
     */
    public String getPhone() {
        return adapter.phoneEdit.getText().toString().trim();
    }

    public String getName() {
        return adapter.nameEdit.getText().toString().trim();
    }
}
