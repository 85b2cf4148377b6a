/*
 * A list adapter for ShopDetailItem rows in which each item's itemType chooses the holder that
 * onCreateViewHolder builds. Type 0 builds the shop header with a banner and type 5 builds the
 * location row. Other listed numbers map to norbezo holders, and unlisted ones fall back to the
 * team holder. The numbering differs from GroupProductDetailAdapter, so the same number can mean
 * different rows. For example, 3 is "more" here but image there. bindItem does nothing with the
 * item.
 */
package com.lannenix.lannenix.newworld.group.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import app.ui.base.BaseListAdapter;
import app.norbezo.comment.model.ShopDetailItem;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoDetailTitleViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoMoreViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTeamViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTextViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTitleViewHolder;
import com.lannenix.lannenix.view.banner.BannerHolderView;

/*
 * 商家详情列表
 */
public class GroupShopDetailAdapter extends BaseListAdapter<ShopDetailItem> {

    @Override
    public void bindItem(BaseViewHolder2 holder, ShopDetailItem data) {

    }

    @Override
    public int getItemType(ShopDetailItem item) {
        // The value returned here is the viewType switched on in onCreateViewHolder.
        return item.itemType;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 has no case here, so itemType 2, a negative value or anything above 8 reaches
        // default and gets a NorbeZoTeamViewHolder.
        switch (viewType) {
            case 0:
                return new DetailViewHolder(parent);
            case 1:
                return new NorbeZoDetailTitleViewHolder(parent);
            case 3:
                return new NorbeZoMoreViewHolder(parent);
            case 4:
                return new NorbeZoTextViewHolder(parent);
            case 5:
                return new LocationViewHolder(parent);
            case 6:
                return new NorbeZoTitleViewHolder(parent);
            case 7:
                return new NorbeZoCommentTagViewHolder(parent);
            case 8:
                return new NorbeZoCommentViewHolder(parent);
            default:
                return new NorbeZoTeamViewHolder(parent);
        }
    }

    /*
     * 商家详情
     */
    public static class DetailViewHolder extends BaseViewHolder2 {
        /**
         * These fields are package-private so the binding class in this package can fill them
         * before the constructor body reads ccbList.
         */
        ConvenientBanner ccbList;
        TextView tvName;
        TextView tvLocation;
        RatingBar rating;
        TextView tvRating;

        private DetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_group_shop_detail);
            Resources resources = itemView.getResources();
            // Height is the screen width over 1.87, truncated; a 720 px wide screen gives 385.03,
            // stored as 385.
            ccbList.getLayoutParams().height = (int) (resources.getDisplayMetrics().widthPixels / 1.87f);
            ccbList.setPageIndicator(new int[]{R.drawable.shape_banner_point_disable, R.drawable.shape_banner_point_enable});
            ccbList.setPointViewVisible(true);
            ccbList.setCanLoop(true);
            // Automatic page turning starts at construction, with the interval in milliseconds.
            ccbList.startTurning(4000L); // 自动滚动间隔时间
            CBViewHolderCreator holderCreator = BannerHolderView::new;
        }
    }

    /*
     * 定位
     */
    public static class LocationViewHolder extends BaseViewHolder2 {
        /**
         * These fields are filled by LocationViewHolder's binding class, which also wires the map
         * tap.
         */
        TextView tvLocation;
        TextView tvTel;
        SimpleDraweeView sdvMap;

        private LocationViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_group_shop_location);
        }

        /**
         * Called by the binding's debounced listener when sdv_map is tapped; the body is empty, so
         * taps currently have no effect.
         */
        public void onSdvMapClicked() {

        }
    }
}
