/*
 * Binds installment options to rows. Each option has a bank logo, a title, an optional interest
 * rate and a nested list of month plans. The rate text is shown only when it is not blank. Every
 * bind builds a new MonthAdapter over the option's plans, so the checked months always come from
 * the plan beans. A row tap goes to InstallmentClickListener, and month taps reach the activity
 * back through MonthAdapter.parent.
 */
package app.solvilix.card;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import com.lannenix.lannenix.bean.OrderConfirm;

import app.filter.decoration.BottomLineDecoration;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import java.util.List;

public class InstallmentAdapter extends CommonRecyclerAdapter<OrderConfirm.DataEntity.InstallmentBean> {
    public final SelectInstallmentActivity activity;

    public InstallmentAdapter(SelectInstallmentActivity activity, Context context, int layoutId, List<OrderConfirm.DataEntity.InstallmentBean> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, OrderConfirm.DataEntity.InstallmentBean bankingBean) {
        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_bankLogo_selectBankItem), bankingBean.getImg());
        holder.setText(R.id.tv_bankName_selectBankItem, bankingBean.getTitle());
        if (AppUtils.isNotBlank(bankingBean.getInterest_rate_string())) {
            holder.setText(R.id.tv_interest_rate, bankingBean.getInterest_rate_string());
            holder.setVisible(R.id.tv_interest_rate, true);
        } else {
            holder.setVisible(R.id.tv_interest_rate, false);
        }
        holder.setSelectedFlag(R.id.iv_select_payTypeItemRv, bankingBean.getSelected());

        RecyclerView rvMonths = (RecyclerView) holder.getView(R.id.rv_months);
        // A decoration count of zero marks a row that has not been set up yet. Recycled rows
        // already have a layout manager and the bottom line, so adding them again would stack the
        // dividers.
        if (rvMonths.getItemDecorationCount() == 0) {
            rvMonths.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            rvMonths.addItemDecoration(new BottomLineDecoration());
        }

        List<OrderConfirm.DataEntity.PlansBean> plans = bankingBean.getPlans();
        // The same list is passed twice: once as the displayed items and once as the plans field
        // that BankClickListener walks. Clearing the selection through the field therefore clears
        // exactly what is shown.
        MonthAdapter monthAdapter = new MonthAdapter(this, activity, R.layout.item_select_installment_months, plans, plans);
        rvMonths.setAdapter(monthAdapter);
        // Visibility of the month list follows the option's selected value, the same value that
        // drives the selection mark.
        holder.setVisibleFlag(R.id.rv_months, bankingBean.getSelected());
        holder.setOnClickListener(R.id.ll_root_selectBankItem, new InstallmentClickListener(this, holder, plans));
    }
}
