package com.lannenix.lannenix.newworld.group.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.base.adapter.BaseRecyclerAdapter;
import com.lannenix.lannenix.newworld.group.adapter.model.GroupProductDetailItem;
import com.lannenix.lannenix.newworld.group.adapter.holder.GroupCommentTagViewHolder;
import com.lannenix.lannenix.newworld.group.adapter.holder.GroupCommentViewHolder;
import com.lannenix.lannenix.newworld.group.adapter.holder.GroupDetailTitleViewHolder;
import com.lannenix.lannenix.newworld.group.adapter.holder.GroupImageViewHolder;
import com.lannenix.lannenix.newworld.group.adapter.holder.GroupMoreViewHolder;
import com.lannenix.lannenix.newworld.group.adapter.holder.GroupTextViewHolder;
import com.lannenix.lannenix.newworld.group.adapter.holder.GroupTitleViewHolder;
import com.lannenix.lannenix.view.banner.BannerHolderView;

/*
 * 商品详情列表
 */
public class GroupProductDetailAdapter extends BaseRecyclerAdapter<GroupProductDetailItem> {

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, GroupProductDetailItem data) {

    }

    @Override
    protected int getItemViewType(GroupProductDetailItem item) {
        // The view type is the item's own type code. It must match a case in onCreateViewHolder,
        // or the item falls through to the default holder.
        return item.getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type codes for this list: 0 is the product header, 1 is the detail title, 2 is text, 3
        // is an image, 4 is a title, 5 is comment tags, 7 is "view all". Any other code, including
        // 6, becomes a comment row.
        switch (viewType) {
            case 0:
                return new DetailViewHolder(parent);
            case 1:
                return new GroupDetailTitleViewHolder(parent);
            case 3:
                return new GroupImageViewHolder(parent);
            case 2:
                return new GroupTextViewHolder(parent);
            case 4:
                return new GroupTitleViewHolder(parent);
            case 5: // 标签列表
                return new GroupCommentTagViewHolder(parent);
            case 7: // 查看全部
                return new GroupMoreViewHolder(parent);
            default:
                return new GroupCommentViewHolder(parent);
        }
    }

    /*
     * 商品详情
     */
    public static class DetailViewHolder extends BaseViewHolder {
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
         * ccbList must already be set when super returns, or the banner setup below throws a
         * NullPointerException.
         */
        private DetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_group_product_detail);
            Resources resources = itemView.getResources();
            // The banner height is the screen width divided by 1.87. For example, 1080 px wide
            // gives 577 px, because the cast truncates 577.5.
            ccbList.getLayoutParams().height = (int) (resources.getDisplayMetrics().widthPixels / 1.87f);
            ccbList.setPageIndicator(new int[]{R.drawable.shape_banner_point_disable, R.drawable.shape_banner_point_enable});
            ccbList.setPageIndicator(true);
            ccbList.setCanLoop(true);
            // Auto-turning starts once, when the holder is created. Recycled holders are not
            // restarted here.
            ccbList.startTurning(4000L); // 自动滚动间隔时间
            com.bigkoo.convenientbanner.holder.CBViewHolderCreator holderCreator = BannerHolderView::new;
        }

        public void onTvShopNameClicked() {

        }
    }
}
