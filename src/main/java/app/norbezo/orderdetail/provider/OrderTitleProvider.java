/*
 * Supplies the title row of the redemption code list, view type 1, whose layout is shown as is
 * with no data bound.
 */
package app.norbezo.orderdetail.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * @desc 出票码标题
 */

public class OrderTitleProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_code_title;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The cast is the only work done; it throws ClassCastException if the row holds any other
        // type.
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;
    }
}
