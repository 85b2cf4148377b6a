/*
 * Shows the month plans of one installment option as checkable items. Each item's text is the
 * plan's months value, and its checked state comes from the plan's selected flag. Every item's tap
 * goes to BankClickListener. That listener uses the plans field to clear the selection and uses
 * parent to reach the activity.
 */
package app.solvilix.card;

import android.content.Context;
import android.widget.Checkable;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import java.util.List;

public class MonthAdapter extends CommonRecyclerAdapter<OrderConfirm.DataEntity.PlansBean> {
    public final InstallmentAdapter parent;
    public final List<OrderConfirm.DataEntity.PlansBean> plans;

    public MonthAdapter(InstallmentAdapter parent, Context context, int layoutId, List<OrderConfirm.DataEntity.PlansBean> list, List<OrderConfirm.DataEntity.PlansBean> plans) {
        super(context, layoutId, list);
        this.parent = parent;
        this.plans = plans;
    }

    @Override
    public void convert(ViewHolder holder, OrderConfirm.DataEntity.PlansBean installmentBean) {
        holder.setText(R.id.cb_months, installmentBean.getMonths());
        // Only a selected value of exactly 1 checks the box. A value of 0, or anything else, shows
        // it unchecked.
        boolean state = (installmentBean.getSelected() == 1);
        ((Checkable) holder.getView(R.id.cb_months)).setChecked(state);
        holder.setOnClickListener(R.id.cb_months, new BankClickListener(this, holder));
    }
}
