/*
 * A list adapter for TeamItem rows in which each item's itemType chooses the holder that
 * onCreateViewHolder builds. Type 0 builds the product header DetailViewHolder, and the other
 * listed numbers map to holders from the norbezo holder package. Any unlisted number falls back to
 * the comment holder. bindItem does nothing with the item, so what a row shows comes from its
 * holder's constructor. DetailViewHolder reads its banner field right after super returns, so it
 * relies on its view fields being bound by then.
 */
package com.lannenix.lannenix.newworld.group.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannenix.lannenix.R;
import app.ui.base.BaseListAdapter;
import app.norbezo.comment.model.TeamItem;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoDetailTitleViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoImageViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoMoreViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTextViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTitleViewHolder;
import com.lannenix.lannenix.view.banner.BannerHolderView;

/*
 * 商品详情列表
 */
public class GroupProductDetailAdapter extends BaseListAdapter<TeamItem> {

    @Override
    public void bindItem(BaseViewHolder2 holder, TeamItem data) {

    }

    @Override
    public int getItemType(TeamItem item) {
        // The value returned here is the viewType that onCreateViewHolder switches on.
        return item.itemType;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cases are not in numeric order (3 is image, 2 is text), and 6 has no case. For
        // example, itemType 6 or 9 reaches default and gets a NorbeZoCommentViewHolder.
        switch (viewType) {
            case 0:
                return new DetailViewHolder(parent);
            case 1:
                return new NorbeZoDetailTitleViewHolder(parent);
            case 3:
                return new NorbeZoImageViewHolder(parent);
            case 2:
                return new NorbeZoTextViewHolder(parent);
            case 4:
                return new NorbeZoTitleViewHolder(parent);
            case 5: // 标签列表
                return new NorbeZoCommentTagViewHolder(parent);
            case 7: // 查看全部
                return new NorbeZoMoreViewHolder(parent);
            default:
                return new NorbeZoCommentViewHolder(parent);
        }
    }

    /*
     * 商品详情
     */
    public static class DetailViewHolder extends BaseViewHolder2 {
        /**
         * These fields are package-private so the binding class in this package can assign them
         * and null them again.
         */
        ConvenientBanner ccbList;
        TextView tvProductName;
        TextView tvPrice;
        TextView tvOriginalPrice;
        TextView tvDiscount;
        RatingBar rating;
        TextView tvRating;
        TextView tvShopName;
        TextView tvLocation;
        TextView tvTel;

        /**
         * Private, so only onCreateViewHolder in this adapter creates the header holder.
         */
        private DetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_group_product_detail);
            Resources resources = itemView.getResources();
            // Banner height is the screen width divided by 1.87 and truncated by the int cast; a
            // 1080 px wide screen gives 577.5, stored as 577.
            ccbList.getLayoutParams().height = (int) (resources.getDisplayMetrics().widthPixels / 1.87f);
            // The first drawable marks the pages that are not shown and the second marks the
            // current page.
            ccbList.setPageIndicator(new int[]{R.drawable.shape_banner_point_disable, R.drawable.shape_banner_point_enable});
            ccbList.setPointViewVisible(true);
            ccbList.setCanLoop(true);
            // Automatic page turning starts when the holder is built, with the interval in
            // milliseconds.
            ccbList.startTurning(4000L); // 自动滚动间隔时间
            com.bigkoo.convenientbanner.holder.CBViewHolderCreator holderCreator = BannerHolderView::new;
        }

        /**
         * Called by the binding's debounced listener when tv_shop_name is tapped; the body is
         * empty, so taps currently have no effect.
         */
        public void onTvShopNameClicked() {

        }
    }
}
