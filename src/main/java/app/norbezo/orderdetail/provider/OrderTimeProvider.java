/*
 * Binds the order info row, view type 6, showing the order number, confirm time and pay time. Each
 * line is a localized label, a full-width colon and a value. DeepLinkUtils.createColorSpannable
 * colors only the value part with text_gray_800. The pay-time line is hidden when the pay date is
 * empty.
 */
package app.norbezo.orderdetail.provider;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetail;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.deeplink.DeepLinkUtils;

/**
 * @desc 订单总详情
 */

public class OrderTimeProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_time;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;
        NorbeZoOrderDetail data = item.getOrderDetail();
        Resources resources = getContext().getResources();

        // The pay-time text is still built below while hidden; a null date then concatenates as
        // the text null inside a gone view.
        holder.setGone(R.id.tv_order_pay_time, TextUtils.isEmpty(data.getPayDate()));

        TextView tvOrderNo = (TextView) holder.getView(R.id.tv_order_no);
        String orderNo = resources.getString(R.string.beauty_deal_order_no) + "：" + data.getId();
        // The span starts one past the first full-width colon, so for the label Order No and id 42
        // only the 42 is colored. If a translated label itself contained that colon, the span
        // would start early.
        tvOrderNo.setText(DeepLinkUtils.createColorSpannable(orderNo, orderNo.indexOf("：") + 1, orderNo.length(), R.color.text_gray_800));

        TextView tvOrderCreateTime = (TextView) holder.getView(R.id.tv_order_create_time);
        String orderCreateTime = resources.getString(R.string.order_time) + "：" + data.getConfirmDate();
        tvOrderCreateTime.setText(DeepLinkUtils.createColorSpannable(orderCreateTime, orderCreateTime.indexOf("：") + 1, orderCreateTime.length(), R.color.text_gray_800));

        TextView tvOrderPayTime = (TextView) holder.getView(R.id.tv_order_pay_time);
        String orderPayTime = resources.getString(R.string.payment_time) + "：" + data.getPayDate();
        tvOrderPayTime.setText(DeepLinkUtils.createColorSpannable(orderPayTime, orderPayTime.indexOf("：") + 1, orderPayTime.length(), R.color.text_gray_800));
    }
}
