/*
 * Handles a tap on an installment month. It clears selected on every plan in the month adapter,
 * marks the tapped plan with 1, stores that plan's id in the activity's installmentMonths, and
 * redraws the month list. The activity is reached through adapter.parent.activity.
 */
package app.solvilix.card;

import android.view.View;

import com.lannenix.lannenix.bean.OrderConfirm;

import app.home.adapter.base.ViewHolder;

public class BankClickListener implements View.OnClickListener {
    public final MonthAdapter adapter;
    public final ViewHolder holder;

    public BankClickListener(MonthAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int holderPos = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the row is being removed or has not been laid out
        // yet, so taps at that moment are ignored.
        if (holderPos >= 0) {
            for (OrderConfirm.DataEntity.PlansBean plansBean : adapter.plans) {
                plansBean.setSelected(0);
            }
            adapter.parent.activity.installmentMonths = adapter.plans.get(holderPos).getId();
            adapter.plans.get(holderPos).setSelected(1);
            adapter.notifyDataSetChanged();
        }
    }
}
