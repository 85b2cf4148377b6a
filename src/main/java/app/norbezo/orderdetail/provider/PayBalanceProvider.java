/*
 * Binds a payment balance row, view type 12, from the item's balance entity, using its description
 * as the title and its value as the total.
 */
package app.norbezo.orderdetail.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * @desc 支付方式
 */

public class PayBalanceProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_pay_balance;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;

        // The tip view is hidden when the tip is null or empty, but its text is never set here, so
        // a visible tip shows whatever the layout holds.
        holder.setText(R.id.tv_pay_title,item.getBalanceEntity().getDesc())
                .setGone(R.id.tv_pay_tips,TextUtils.isEmpty(item.getBalanceEntity().getTip()))
                .setText(R.id.tv_pay_total,item.getBalanceEntity().getValue());
    }
}
