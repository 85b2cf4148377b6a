/*
 * Binds each bank in the bank selection list to a row. The logo is loaded with retry, the title is
 * set as text, and the bean's selected value drives the selection mark. A tap on the row is
 * handled by a SelectAddressResultListener, which is given this adapter and the row's holder. The
 * selecting activity is kept in a public final field.
 */
package app.solvilix.card;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.bean.response.IBankingBean;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import java.util.List;

public class BankAdapter extends CommonRecyclerAdapter<IBankingBean> {
    public final SelectBankAcy activity;

    public BankAdapter(SelectBankAcy activity, Context context, int layoutId, List<IBankingBean> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, IBankingBean bankingBean) {
        // The logo view is cast to SimpleDraweeView, so the row layout must use that view type for
        // this id.
        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_bankLogo_selectBankItem), bankingBean.getImg());
        holder.setText(R.id.tv_bankName_selectBankItem, bankingBean.getTitle());
        holder.setVisibleFlag(R.id.iv_select_selectBankItem, bankingBean.getSelected());
        holder.setOnClickListener(R.id.ll_root_selectBankItem, new SelectAddressResultListener(this, holder));
    }
}
