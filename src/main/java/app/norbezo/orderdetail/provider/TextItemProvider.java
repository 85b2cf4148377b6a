package app.norbezo.orderdetail.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import a.a.a.a.a.c.a_2;

public class TextItemProvider extends a_2 {

    @Override
    public void b(BaseViewHolder helper, Object data) {
        NorbeZoOrderDetailItem detailItem = (NorbeZoOrderDetailItem) data;
        // getContent() on the item must be non-null for this row; its nested content string is
        // shown.
        helper.setText(R.id.tv_text, detailItem.getContent().getContent());
    }

    @Override
    public int d() {
        return 10;
    }

    @Override
    public int e() {
        return R.layout.item_beauty_deal_text;
    }

}
