/*
 * Shows each discount tip of an order confirmation as a row with a title and an amount.
 * onCreateViewHolder builds every row from item_order_coupon_info. bindItem casts the untyped list
 * item to DiscountTip and copies its name and amount into the row's two text views.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;

public class OrderDiscountInfoAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder2, Object item) {
        // The cast throws ClassCastException if the list holds anything other than DiscountTip
        // objects.
        OrderConfirm.DataEntity.DiscountTip tip = (OrderConfirm.DataEntity.DiscountTip) item;
        ViewHolder holder = ((ViewHolder) holder2);
        // Both texts are set on every bind, so a recycled row never shows the previous tip's
        // values.
        holder.tvTitle.setText(tip.getDiscount_name());
        holder.tvValue.setText(tip.getDiscount_amount());
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_value)
        public TextView tvValue;

        public ViewHolder(ViewGroup parent) {
            super(parent , R.layout.item_order_coupon_info);
        }
    }
}
