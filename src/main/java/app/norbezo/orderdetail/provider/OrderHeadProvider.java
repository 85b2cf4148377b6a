/*
 * Binds the order header row, view type 0, with the product image, the product name and the
 * quantity. A tap on the row opens the team detail screen. onClick reads the shop id and team id
 * from the item's team detail and passes both to NorbeZoTeamDetailActivity.newIntent.
 */
package app.norbezo.orderdetail.provider;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.deeplink.DeepLinkUtils;

/**
 * @desc 订单头部
 */

public class OrderHeadProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_head;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;
        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.iv_produce), item.getOrderDetail().getTeamDetail().getImage().getImg());
        // The quantity is prefixed with x, so a quantity of 3 shows as x3.
        holder.setText(R.id.tv_produce_name, item.getOrderDetail().getTeamDetail().getProduct())
                .setText(R.id.tv_product_count, "x" + item.getOrderDetail().getQuantity());
    }


    /**
     * A whole-row click like this needs no addChildClickViewIds registration, unlike child clicks.
     */
    @Override
    public void onClick(BaseViewHolder holder, View view, Object data, int position) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) data;
        getContext().startActivity(NorbeZoTeamDetailActivity.newIntent(getContext(),item.getOrderDetail().getTeamDetail().getShopDetail().getId(),item.getOrderDetail().getTeamDetail().getId()));
    }
}
