/*
 * Selects an installment option on tap. It clears every entry in the activity's installmentList,
 * marks the tapped entry with 1, and records that entry's sign in installmentSign. It then sets
 * every month plan of the tapped option to 0 and redraws the outer list, which rebuilds each row's
 * month adapter from the beans.
 */
package app.solvilix.card;

import android.view.View;

import com.lannenix.lannenix.bean.OrderConfirm;

import app.home.adapter.base.ViewHolder;

import java.util.List;

public class InstallmentClickListener implements View.OnClickListener {
    public final InstallmentAdapter adapter;
    public final ViewHolder holder;
    public final List<OrderConfirm.DataEntity.PlansBean> plans;

    public InstallmentClickListener(InstallmentAdapter adapter, ViewHolder holder, List<OrderConfirm.DataEntity.PlansBean> plans) {
        this.adapter = adapter;
        this.holder = holder;
        this.plans = plans;
    }

    @Override
    public void onClick(View v) {
        // A position of -1 means the row is no longer bound, so the tap is ignored. Otherwise, the
        // position indexes installmentList directly.
        int holderPos = holder.getAdapterPosition();
        if (holderPos >= 0) {
            for (OrderConfirm.DataEntity.InstallmentBean installmentBean : adapter.activity.installmentList) {
                installmentBean.setSelected(0);
            }
            adapter.activity.installmentSign = adapter.activity.installmentList.get(holderPos).getSign();
            adapter.activity.installmentList.get(holderPos).setSelected(1);
            // Only the tapped option's plans are reset here, so that option shows no month checked
            // after the redraw.
            for (OrderConfirm.DataEntity.PlansBean plansBean : plans) {
                plansBean.setSelected(0);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
