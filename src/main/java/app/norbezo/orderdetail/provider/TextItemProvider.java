/*
 * Binds order-detail rows of view type 10 to a plain text layout, showing the text held in the
 * item's content object; the data must be a NorbeZoOrderDetailItem with non-null content.
 */
package app.norbezo.orderdetail.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TextItemProvider extends BaseItemProvider {

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        NorbeZoOrderDetailItem detailItem = (NorbeZoOrderDetailItem) data;
        helper.setText(R.id.tv_text, detailItem.getContent().getContent());
    }

    @Override
    public int getItemViewType() {
        return 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_text;
    }

}
