/*
 * Lists order-confirmation point-info strings, one text row each, and numbers the rows only when
 * there is more than one.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;

public class OrderConfirmPointInfoAdapter extends BaseListAdapter {
    @Override
    public void bindItem(BaseViewHolder2 baseHolder, Object item) {
        String info = (String) item;
        ViewHolder holder = (ViewHolder) baseHolder;
        // With several items, each row shows its 1-based adapter position at bind time, for
        // example "2." for the second row; a single item shows no number.
        if (getItemCount() > 1) {
            holder.tvNumber.setText((holder.getAdapterPosition() + 1) + ".");
            holder.tvNumber.setVisibility(View.VISIBLE);
        } else {
            holder.tvNumber.setVisibility(View.GONE);
        }
        holder.tvInfo.setText(info);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_number)
        public TextView tvNumber;
        @BindView(R.id.tv_info)
        public TextView tvInfo;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order_confirm_point_info);
        }
    }
}
