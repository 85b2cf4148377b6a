/*
 * Drives a shop detail list in which each ShopDetailItem's itemType chooses both the row holder
 * and the way the row is filled. onCreateViewHolder and bindItem share one type-to-holder table,
 * so bindItem casts each holder to the class created for its type. Header, about and location rows
 * are filled here from the shop record. The other row kinds receive their data and one of the
 * public listeners through their own bind methods. The caller sets the listener fields, and
 * bindItem reads them on every bind, so a change reaches a row the next time it is bound.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import app.norbezo.adapter.BusinessHoursDelegate;
import app.norbezo.adapter.BusinessTimeWidthFunction;
import app.norbezo.adapter.ImageBannerAdapter;
import app.norbezo.adapter.ServiceDelegate;
import app.norbezo.comment.model.ShopDetailItem;
import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoDetailTitleViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoMoreViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTeamViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTitleViewHolder;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import kotlin.collections.CollectionsKt;

public class NorbeZoShopDetailAdapter extends BaseListAdapter {
    /**
     * Listeners are handed to rows as they are bound. Each stays null until the caller sets it,
     * and a row gets whatever value the field holds at bind time.
     */
    public NorbeZoCommentTagViewHolder.OnTagClickListener commentTagListener;
    public NorbeZoCommentViewHolder.OnImageClickListener commentListener;
    public NorbeZoTeamViewHolder.ActionListener teamListener;
    public NorbeZoMoreViewHolder.OnMoreClickListener moreListener;
    public DetailViewHolder.DetailActionListener detailListener;
    public LocationViewHolder.LocationActionListener locationListener;

    /**
     * The item's own itemType becomes the viewType passed to onCreateViewHolder; an item that is
     * not a ShopDetailItem fails the cast.
     */
    @Override
    public int getItemType(Object item) {
        return ((ShopDetailItem) item).itemType;
    }

    /**
     * Uses the same table as onCreateViewHolder: 0 header, 1 detail title, 3 more, 4 about, 5
     * location, 6 title, 7 comment tags, 8 comment. Every other value, such as 2, is a team row. A
     * holder of another class fails its cast.
     */
    @Override
    public void bindItem(BaseViewHolder2 holder, Object obj) {
        ShopDetailItem item = (ShopDetailItem) obj;
        switch (item.itemType) {
            case 0: {
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                Context context = holder.itemView.getContext();
                // Item and listener are stored together so the click handlers can reach the shop
                // data; a holder that was never bound has a null listener and ignores taps.
                detailViewHolder.detailItem = item;
                detailViewHolder.detailListener = detailListener;
                NorbeZoShop shop = item.shopDetail.getShopDetail();
                ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(shop.getImgList());
                // The banner height is the screen width divided by 1.87, truncated. For example, a
                // 1080-pixel width gives 577.5, which becomes 577.
                detailViewHolder.ccbList.getLayoutParams().height = (int) (AppUtils.getScreenWidth(context) / 1.87f);
                // Only two or more images get true and a circle indicator; with one image or none,
                // the adapter is set with false and no indicator is configured here.
                if (shop.getImgList().size() > 1) {
                    detailViewHolder.ccbList.setAdapter(bannerAdapter, true)
                            .setIndicator(new CircleIndicator(context));
                    // The same 7 dp value is passed as both the normal and the selected indicator
                    // width, so the current dot is the same size as the others.
                    int normal = (int) AppUtils.dpToPx(context, 7);
                    detailViewHolder.ccbList.setIndicatorWidth(normal, normal);
                    detailViewHolder.ccbList.setIndicatorNormalColor(Color.parseColor("#88606060"));
                    detailViewHolder.ccbList.setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.main));
                } else {
                    detailViewHolder.ccbList.setAdapter(bannerAdapter, false);
                }
                // TextUtils.isEmpty treats null as empty, so the cover overlay shows only for a
                // real tag image. Hiding it otherwise keeps a reused row from showing a previous
                // shop's overlay.
                if (TextUtils.isEmpty(shop.getTag_image())) {
                    detailViewHolder.sdvCover.setVisibility(View.GONE);
                } else {
                    DeepLinkUtils.loadImageWithRetry(detailViewHolder.sdvCover, shop.getTag_image());
                    detailViewHolder.sdvCover.setVisibility(View.VISIBLE);
                }
                detailViewHolder.tvName.setText(shop.getName());
                detailViewHolder.tvLocation.setText(shop.getAddress());
                // The icon and text of each number toggle together. The else branch must hide
                // both, because holders are reused across shops.
                if (!TextUtils.isEmpty(shop.getLandline_phone())) {
                    detailViewHolder.tvTel.setText(shop.getLandline_phone());
                    detailViewHolder.ivTel.setVisibility(View.VISIBLE);
                    detailViewHolder.tvTel.setVisibility(View.VISIBLE);
                } else {
                    detailViewHolder.ivTel.setVisibility(View.GONE);
                    detailViewHolder.tvTel.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(shop.getPhone())) {
                    detailViewHolder.tvPhone.setText(shop.getPhone());
                    detailViewHolder.ivPhone.setVisibility(View.VISIBLE);
                    detailViewHolder.tvPhone.setVisibility(View.VISIBLE);
                } else {
                    detailViewHolder.ivPhone.setVisibility(View.GONE);
                    detailViewHolder.tvPhone.setVisibility(View.GONE);
                }
                //如果有评分，显示评分
                if (shop.getScore() > 0) {
                    detailViewHolder.rating.setRating(shop.getScore());
                    detailViewHolder.tvRating.setText(shop.getScore() + "");
                    detailViewHolder.rating.setVisibility(View.VISIBLE);
                    detailViewHolder.tvRating.setVisibility(View.VISIBLE);
                } else {
                    detailViewHolder.rating.setVisibility(View.GONE);
                    detailViewHolder.tvRating.setVisibility(View.GONE);
                }
                //如果有分店,显示分店
                if (shop.getRelatedShopCount() > 1) {
                    // A count of 1 or less hides the link. A count of 3 shows the branch-stores
                    // string followed by "(3)".
                    detailViewHolder.tvShowMore.setText(detailViewHolder.itemView.getResources().getString(R.string.shop_show_more_branch_stores) + "(" + shop.getRelatedShopCount() + ")");
                    detailViewHolder.llShowMore.setVisibility(View.VISIBLE);
                } else {
                    detailViewHolder.llShowMore.setVisibility(View.GONE);
                }
                break;
            }
            // More, detail-title and title rows receive only the item's index, plus the more
            // listener for type 3.
            case 3:
                NorbeZoMoreViewHolder moreViewHolder = (NorbeZoMoreViewHolder) holder;
                moreViewHolder.bind(item.index, moreListener);
                break;
            case 1:
                NorbeZoDetailTitleViewHolder detailTitleViewHolder = (NorbeZoDetailTitleViewHolder) holder;
                detailTitleViewHolder.bindTitle(item.index);
                break;
            case 6:
                NorbeZoTitleViewHolder titleViewHolder = (NorbeZoTitleViewHolder) holder;
                titleViewHolder.bindTitleType(item.index);
                break;
            case 4: {
                AboutViewHolder aboutViewHolder = (AboutViewHolder) holder;
                NorbeZoShop detail = item.shopDetail.getShopDetail();
                aboutViewHolder.tvAbout.setText(detail.getDetail());
                // Hours appear only for a non-null, non-empty list. Because the list is non-empty,
                // maxByOrNull below returns an entry, so getName is never called on null.
                if (detail.getBusinessTime() != null && detail.getBusinessTime().size() > 0) {
                    // Measures, with textPaint, the name of the entry that maxByOrNull selects
                    // through BusinessTimeWidthFunction, and stores the width on the holder the
                    // hours adapter was built with. It is set before notifyDataSetChanged, so rows
                    // rebound afterwards can read the new value.
                    aboutViewHolder.nameTextWidth = aboutViewHolder.textPaint.measureText(CollectionsKt.maxByOrNull(detail.getBusinessTime(), new BusinessTimeWidthFunction(aboutViewHolder)).getName());
                    aboutViewHolder.businessHoursAdapter.items = detail.getBusinessTime();
                    aboutViewHolder.businessHoursAdapter.notifyDataSetChanged();
                    aboutViewHolder.tvBusinessHours.setVisibility(View.VISIBLE);
                    aboutViewHolder.rvBusinessHours.setVisibility(View.VISIBLE);
                } else {
                    aboutViewHolder.tvBusinessHours.setVisibility(View.GONE);
                    aboutViewHolder.rvBusinessHours.setVisibility(View.GONE);
                }
                // Extra services follow the same rule: they are shown only for a non-empty list,
                // and otherwise both the heading and the list are hidden.
                if (detail.getExtra_server() != null && detail.getExtra_server().size() > 0) {
                    aboutViewHolder.serviceAdapter.items = detail.getExtra_server();
                    aboutViewHolder.serviceAdapter.notifyDataSetChanged();
                    aboutViewHolder.tvService.setVisibility(View.VISIBLE);
                    aboutViewHolder.rvService.setVisibility(View.VISIBLE);
                } else {
                    aboutViewHolder.tvService.setVisibility(View.GONE);
                    aboutViewHolder.rvService.setVisibility(View.GONE);
                }
                break;
            }
            case 5: {
                LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
                locationViewHolder.locationItem = item;
                locationViewHolder.locationListener = locationListener;
                NorbeZoShop detail = item.shopDetail.getShopDetail();
                locationViewHolder.tvLocation.setText(detail.getAddress());
                DeepLinkUtils.loadImageWithRetry(locationViewHolder.sdvMap, detail.getMap_image());
                if (!TextUtils.isEmpty(detail.getLandline_phone())) {
                    locationViewHolder.tvTel.setText(detail.getLandline_phone());
                    locationViewHolder.ivTel.setVisibility(View.VISIBLE);
                    locationViewHolder.tvTel.setVisibility(View.VISIBLE);
                } else {
                    locationViewHolder.ivTel.setVisibility(View.GONE);
                    locationViewHolder.tvTel.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(detail.getPhone())) {
                    locationViewHolder.tvPhone.setText(detail.getPhone());
                    locationViewHolder.ivPhone.setVisibility(View.VISIBLE);
                    locationViewHolder.tvPhone.setVisibility(View.VISIBLE);
                } else {
                    locationViewHolder.ivPhone.setVisibility(View.GONE);
                    locationViewHolder.tvPhone.setVisibility(View.GONE);
                }
                break;
            }
            // Comment tag rows get the shop's comment condition along with the tag listener.
            case 7:
                NorbeZoCommentTagViewHolder tagViewHolder = (NorbeZoCommentTagViewHolder) holder;
                tagViewHolder.bindTags(item.shopDetail.getShopDetail().getCommentCondition(), commentTagListener);
                break;
            // Comment rows receive item.comment, and the default branch passes item.team, so any
            // unlisted type must carry a team.
            case 8:
                NorbeZoCommentViewHolder commentViewHolder = (NorbeZoCommentViewHolder) holder;
                commentViewHolder.bind(item.comment, commentListener);
                break;
            default:
                NorbeZoTeamViewHolder teamViewHolder = (NorbeZoTeamViewHolder) holder;
                teamViewHolder.bind(item.team, teamListener);
                break;
        }
    }

    /**
     * Each holder constructor inflates its own layout into parent. Any viewType without a case,
     * such as 2, falls to a team holder, matching bindItem's default.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 holder;
        switch (viewType) {
            case 3:
                holder = new NorbeZoMoreViewHolder(parent);
                break;
            case 1:
                holder = new NorbeZoDetailTitleViewHolder(parent);
                break;
            case 0:
                holder = new DetailViewHolder(parent);
                break;
            case 4:
                holder = new AboutViewHolder(parent);
                break;
            case 5:
                holder = new LocationViewHolder(parent);
                break;
            case 6:
                holder = new NorbeZoTitleViewHolder(parent);
                break;
            case 7:
                holder = new NorbeZoCommentTagViewHolder(parent);
                break;
            case 8:
                holder = new NorbeZoCommentViewHolder(parent);
                break;
            default:
                holder = new NorbeZoTeamViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Header row with the image banner, cover overlay, name, address, two phone numbers, rating
     * and a branch-stores link, filled by bindItem case 0.
     */
    public static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.ccb_list)
        public Banner<Image, ImageBannerAdapter> ccbList;
        @BindView(R.id.sdv_cover)
        public SimpleDraweeView sdvCover;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_location)
        public TextView tvLocation;
        @BindView(R.id.iv_tel)
        public ImageView ivTel;
        @BindView(R.id.tv_tel)
        public TextView tvTel;
        @BindView(R.id.iv_phone)
        public ImageView ivPhone;
        @BindView(R.id.tv_phone)
        public TextView tvPhone;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.tv_rating)
        public TextView tvRating;
        @BindView(R.id.ll_show_more)
        public LinearLayout llShowMore;
        @BindView(R.id.tv_show_more)
        public TextView tvShowMore;

        /**
         * Set on each bind; the click handlers read the shop from detailItem when the tap happens,
         * so they follow the most recent bind.
         */
        public ShopDetailItem detailItem;
        public DetailActionListener detailListener;

        public DetailViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_shop_detail);
        }

        @OnClick(R.id.tv_location)
        public void onTvLocationClicked() {
            // The listener must be a NorbeZoShopDetailActivity, or this cast throws. A null
            // listener makes the tap do nothing.
            if (detailListener != null) {
                ((NorbeZoShopDetailActivity) detailListener).onDetailMapClicked(this, detailItem);
            }
        }

        /**
         * The icon does the same as a tap on the address: both open the detail map through the
         * activity, passing this holder and its item.
         */
        @OnClick(R.id.ic_location)
        public void onIcLocationClicked() {
            if (detailListener != null) {
                ((NorbeZoShopDetailActivity) detailListener).onDetailMapClicked(this, detailItem);
            }
        }

        /**
         * Both tel handlers dial the landline number. The views are GONE when it is empty, so they
         * are tappable only while a number is shown.
         */
        @OnClick(R.id.iv_tel)
        public void onIvTelClicked() {
            if (detailListener != null) {
                ((NorbeZoShopDetailActivity) detailListener).startActivity(AppUtils.createCallIntent(detailItem.shopDetail.getShopDetail().getLandline_phone()));
            }
        }

        @OnClick(R.id.tv_tel)
        public void onTvTelClicked() {
            if (detailListener != null) {
                ((NorbeZoShopDetailActivity) detailListener).startActivity(AppUtils.createCallIntent(detailItem.shopDetail.getShopDetail().getLandline_phone()));
            }
        }

        /**
         * The phone handlers dial getPhone, not getLandline_phone.
         */
        @OnClick(R.id.iv_phone)
        public void onIvPhoneClicked() {
            if (detailListener != null) {
                ((NorbeZoShopDetailActivity) detailListener).startActivity(AppUtils.createCallIntent(detailItem.shopDetail.getShopDetail().getPhone()));
            }
        }

        @OnClick(R.id.tv_phone)
        public void onTvPhoneClicked() {
            if (detailListener != null) {
                ((NorbeZoShopDetailActivity) detailListener).startActivity(AppUtils.createCallIntent(detailItem.shopDetail.getShopDetail().getPhone()));
            }
        }

        /**
         * Opens the branch-stores dialog for this shop's id on the activity's fragment manager,
         * with no tag. The link is visible only when the related shop count exceeds 1.
         */
        @OnClick(R.id.ll_show_more)
        public void onLlShowMoreClicked() {
            if (detailListener != null) {
                NorbeZoShopDetailActivity activity = (NorbeZoShopDetailActivity) detailListener;
                NorbeZoBranchStoresDialogFragment.newInstanceForShop(detailItem.shopDetail.getShopDetail().getId())
                        .show(activity.getSupportFragmentManager(), null);
            }
        }

        /**
         * Declares no methods; the handlers reach the activity by casting the listener.
         */
        public interface DetailActionListener {
        }
    }


    /**
     * About row with the shop description and two nested lists, business hours and extra services,
     * each driven by an adapter created once per holder.
     */
    public static class AboutViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_about)
        public TextView tvAbout;
        @BindView(R.id.tv_business_hours)
        public TextView tvBusinessHours;
        @BindView(R.id.rv_business_hours)
        public RecyclerView rvBusinessHours;
        @BindView(R.id.tv_service)
        public TextView tvService;
        @BindView(R.id.rv_service)
        public RecyclerView rvService;

        /**
         * Both adapters are built in the constructor and refilled by bindItem case 4 through their
         * items field and notifyDataSetChanged.
         */
        public BaseListAdapter<NorbeZoShop.BusinessTime> businessHoursAdapter;
        public BaseListAdapter<NorbeZoShop.ExtraServer> serviceAdapter;
        /**
         * textPaint measures business-hours names. nameTextWidth holds the last measured width and
         * is recomputed on each bind that has hours.
         */
        public Paint textPaint;
        public float nameTextWidth;

        /**
         * The bound views are used right after super, so the base constructor must already have
         * filled them.
         */
        public AboutViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_shop_about);
            tvBusinessHours.getPaint().setFakeBoldText(true);
            // Each nested list gets its vertical LinearLayoutManager and adapter once here, and
            // binding later only swaps items and notifies.
            rvBusinessHours.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            businessHoursAdapter = new BusinessHoursDelegate(this, parent);
            rvBusinessHours.setAdapter(businessHoursAdapter);
            tvService.getPaint().setFakeBoldText(true);
            rvService.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            serviceAdapter = new ServiceDelegate(this);
            rvService.setAdapter(serviceAdapter);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // measureText results depend on this size, so it must be set before bindItem measures
            // names.
            textPaint.setTextSize(AppUtils.spToPx(parent.getContext(), 11f));
        }
    }

    /**
     * Row of the nested business-hours list, inflating its own layout; this adapter's
     * onCreateViewHolder never creates it.
     */
    public static class BusinessHoursHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public BusinessHoursHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_shop_business_hours);
        }
    }

    /**
     * 附加服务
     */
    public static class ServiceHolder extends BaseViewHolder2 {
        /**
         * Nested extra-service row with an image and a label; like the hours row, it is not
         * created by this adapter's onCreateViewHolder.
         */
        @BindView(R.id.sdv)
        public SimpleDraweeView sdv;
        @BindView(R.id.tv_service)
        public TextView tvService;

        public ServiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_shop_service);
        }
    }

    /**
     * Location row with the address, two phone rows and a map image, filled by bindItem case 5.
     * Taps on the address, the icon or the map all lead to the activity's onLocationClicked.
     */
    public static class LocationViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_location)
        public TextView tvLocation;
        @BindView(R.id.iv_tel)
        public ImageView ivTel;
        @BindView(R.id.tv_tel)
        public TextView tvTel;
        @BindView(R.id.iv_phone)
        public ImageView ivPhone;
        @BindView(R.id.tv_phone)
        public TextView tvPhone;
        @BindView(R.id.sdv_map)
        public SimpleDraweeView sdvMap;
        /**
         * Both fields are set together in bindItem, so taps before the first bind do nothing.
         */
        public ShopDetailItem locationItem;
        public LocationActionListener locationListener;

        public LocationViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_shop_location);
        }


        @OnClick(R.id.tv_location)
        public void onTvLocationClicked() {
            // The listener must be a NorbeZoShopDetailActivity, or the cast throws. A null
            // listener makes the tap do nothing.
            if (locationListener != null) {
                ((NorbeZoShopDetailActivity) locationListener).onLocationClicked(this, locationItem);
            }
        }

        @OnClick(R.id.ic_location)
        public void onIcLocationClicked() {
            if (locationListener != null) {
                ((NorbeZoShopDetailActivity) locationListener).onLocationClicked(this, locationItem);
            }
        }

        /**
         * The tel handlers dial the landline and the phone handlers dial getPhone. Both read
         * locationItem when the tap happens, so they use the shop from the latest bind.
         */
        @OnClick(R.id.iv_tel)
        public void onIvTelClicked() {
            if (locationListener != null) {
                ((NorbeZoShopDetailActivity) locationListener).startActivity(AppUtils.createCallIntent(locationItem.shopDetail.getShopDetail().getLandline_phone()));
            }
        }

        @OnClick(R.id.tv_tel)
        public void onTvTelClicked() {
            if (locationListener != null) {
                ((NorbeZoShopDetailActivity) locationListener).startActivity(AppUtils.createCallIntent(locationItem.shopDetail.getShopDetail().getLandline_phone()));
            }
        }

        @OnClick(R.id.iv_phone)
        public void onIvPhoneClicked() {
            if (locationListener != null) {
                ((NorbeZoShopDetailActivity) locationListener).startActivity(AppUtils.createCallIntent(locationItem.shopDetail.getShopDetail().getPhone()));
            }
        }

        @OnClick(R.id.tv_phone)
        public void onTvPhoneClicked() {
            if (locationListener != null) {
                ((NorbeZoShopDetailActivity) locationListener).startActivity(AppUtils.createCallIntent(locationItem.shopDetail.getShopDetail().getPhone()));
            }
        }

        @OnClick(R.id.sdv_map)
        public void onSdvMapClicked() {
            if (locationListener != null) {
                ((NorbeZoShopDetailActivity) locationListener).onLocationClicked(this, locationItem);
            }
        }

        public interface LocationActionListener {
        }

    }

}
