/*
 * Binds promotion rows, view type 3, by creating its own PromotionViewHolder instead of the
 * default holder and then handing the item's promotion to that holder's bindPromotion.
 */
package app.norbezo.orderdetail.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PromotionProvider extends BaseItemProvider {
    @Override
    public void convert(BaseViewHolder holder, Object data) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) data;
        ((PromotionViewHolder) holder).bindPromotion(item.getPromotion());
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_promotion;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This override is what makes the PromotionViewHolder cast in convert hold; the layout is
        // inflated unattached so the parent RecyclerView applies its own layout params.
        return new PromotionViewHolder(LayoutInflater.from(getContext()).inflate(getLayoutId(), viewGroup, false));
    }
}
