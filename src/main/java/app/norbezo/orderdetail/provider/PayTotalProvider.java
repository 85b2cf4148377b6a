/*
 * Binds the order total row, view type 5, as a localized payment-amount label, a full-width colon,
 * the baht sign and the pay price.
 */
package app.norbezo.orderdetail.provider;

import android.content.res.Resources;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetail;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.deeplink.DeepLinkUtils;

/**
 * @desc 订单金额详情
 */

public class PayTotalProvider extends BaseItemProvider {

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_pay_detail_total;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;
        NorbeZoOrderDetail data = item.getOrderDetail();
        Resources resources = getContext().getResources();
        TextView tvNeedPayCount = (TextView) holder.getView(R.id.tv_need_pay_count);
        // The baht sign is part of the literal here, unlike the price fields, which hold only the
        // number.
        String needPayForOrder = resources.getString(R.string.payment_amount) + "：฿" + data.getPayPrice();
        // The span starts at the baht sign rather than after the colon, so in a line like
        // Amount：฿500 both ฿ and 500 take text_main while the label keeps its default color.
        tvNeedPayCount.setText(DeepLinkUtils.createColorSpannable(needPayForOrder, needPayForOrder.indexOf("฿"), needPayForOrder.length(), R.color.text_main));
    }
}
