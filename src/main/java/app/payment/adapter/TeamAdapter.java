/*
 * Binds a list of team entities as product cards through the shared team-card binder. It uses the
 * layout given to the constructor and the same view ids and first argument, 101, as the product
 * rows of the payment adapters.
 */
package app.payment.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TeamEntity;
import app.deeplink.TeamCardBinder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TeamAdapter extends BaseQuickAdapter {
    public TeamAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        TeamCardBinder.bindTeamCard(101, baseViewHolder, (TeamEntity) obj, R.id.psdv_product_list2Item, R.id.tv_introduce_list2Item, R.id.tv_teamPrice_list2Item, R.id.tv_marketPrice_list2Item, R.id.tv_purchaseNumber_list2Item, R.id.iv_operate_list2Item);
    }
}
