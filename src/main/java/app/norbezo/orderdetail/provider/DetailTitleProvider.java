package app.norbezo.orderdetail.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import a.a.a.a.a.c.a_2;

public class DetailTitleProvider extends a_2  {

    @Override
    public void b(BaseViewHolder helper, Object data) {
        NorbeZoOrderDetailItem detailItem = (NorbeZoOrderDetailItem) data;
        // The root is painted white on every bind, so a reused row never keeps another background.
        helper.setBackgroundColor(R.id.fl_root, 0xffffffff);
        helper.setText(R.id.tv_title, detailItem.getTitle());
    }

    @Override
    public int d() {
        return 9;
    }

    @Override
    public int e() {
        return R.layout.item_beauty_deal_detail_title;
    }
}
