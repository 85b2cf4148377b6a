/*
 * Binds order-detail rows of view type 9 to a title layout, giving the root a white background and
 * showing the item's title; the adapter must pass NorbeZoOrderDetailItem data, or the cast throws.
 */
package app.norbezo.orderdetail.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class DetailTitleProvider extends BaseItemProvider  {

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        NorbeZoOrderDetailItem detailItem = (NorbeZoOrderDetailItem) data;
        helper.setBackgroundColor(R.id.fl_root, 0xffffffff);
        helper.setText(R.id.tv_title, detailItem.getTitle());
    }

    @Override
    public int getItemViewType() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_detail_title;
    }
}
