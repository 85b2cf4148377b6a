/*
 * Binds image rows of view type 11 in the order-detail list: the image view takes the content's
 * ratio as its aspect ratio, then the content string is loaded into it through
 * DeepLinkUtils.loadImageWithRetry.
 */
package app.norbezo.orderdetail.provider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.deeplink.DeepLinkUtils;

/**
 * @desc 图片类
 */

public class NorbeZoImageItemProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_image;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) data;
        SimpleDraweeView sdvImage = holder.getView(R.id.sdv_image);
        // The aspect ratio is set before loading, so the view's height follows its width whether
        // or not the image has arrived.
        sdvImage.setAspectRatio(item.getContent().getRatio());
        DeepLinkUtils.loadImageWithRetry(sdvImage,item.getContent().getContent());
    }
}
