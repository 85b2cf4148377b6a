/*
 * List of payment method icons. Each row's item is cast to OrderPaymentItem, and its pay type
 * image is loaded with retry into the row's drawee view.
 */
package app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.OrderPaymentItem;

import app.deeplink.DeepLinkUtils;

import java.util.List;

// 支付方式图标列表
public class OrderPaymentAdapter extends BaseQuickAdapter {

    public OrderPaymentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The data list is untyped, so an element that is not an OrderPaymentItem throws
        // ClassCastException here.
        OrderPaymentItem paymentItem = (OrderPaymentItem) item;
        SimpleDraweeView sdvOtherPayment = holder.getView(R.id.sdv_other_payment);
        DeepLinkUtils.loadImageWithRetry(sdvOtherPayment, paymentItem.getPayTypeItem().getImage());
    }
}
