/*
 * Binds each row of the home module list from its module data. The constructor maps each module
 * type to a layout, and convert branches on that same type: it converts the module's dp padding to
 * pixels, sizes views from the screen width and image aspect ratios, then attaches nested
 * adapters, banners and click listeners. Two maps outlive any one holder: bannerPositions, filled
 * by page listeners and read back into setCurrentItem, and scrollPositions, filled when a
 * horizontal list stops and read back by addRowSpacing. A horizontal list is bound in a fixed
 * order: clear its old scroll listeners, add the recorder, set the layout manager and adapter,
 * then restore. The owner must set the public moduleAdapter, bannerController and spanCount
 * fields, because some branches read them.
 */
package app.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AdModuleClickBean;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.NorbeZoBrand;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.NorbeZoTeamModuleCategory;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.LotteryTeam;
import com.lannenix.lannenix.bean.ModuleCategory;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.identify.FlashSaleItemWHRatio;
import com.lannenix.lannenix.bean.identify.RelateProductItemPosInfo;
import com.lannenix.lannenix.bean.identify.TextSizeSpToPx;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.FreeGetTeam;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.newworld.adapter.NewFlashSaleTeamAdapter;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.lannenix.lannenix.rebuild.widget.ShadowView;
import com.lannenix.lannenix.view.CountDownSimpleDraweeView;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.CoverSimpleDraweeView;
import com.lannenix.lannenix.view.FlashSaleCountDownTextView;
import com.lannenix.lannenix.view.FlashSaleProductView;
import com.lannenix.lannenix.view.OneAdPromotionView;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;
import com.lannenix.lannenix.view.TextViewPlus;
import com.lannenix.lannenix.view.TopCountDownTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.android.percent.support.PercentLinearLayout;

import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.ui.toast.LanguageChecker;
import app.ui.listener2.HomeModuleListener;
import app.shop.main.listener.OnBannerPageSelectedListener;
import app.loadmore.LoadMoreAdapterWrapper;
import app.deeplink.DeepLinkUtils;
import app.deeplink.TeamCardBinder;
import app.survey.decor.GridItemDecoration;
import app.survey.decor.LinearItemDecoration;
import app.ui.model.ModuleItem;
import app.share.transform.PageMargins;
import app.share.transform.ZoomOutPageTransformer;
import app.ui.util.MessageBuilders;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter for the home module list. The view type is the item's getType() value, and
 * convert switches on that same value. A holder is therefore only ever rebound with data of its
 * own type. Per-module banner pages and horizontal scroll offsets are kept in this adapter, so a
 * row scrolled away and back returns to where it was.
 */
public class HomeModuleAdapter extends MultiItemCommonAdapter<HomeModuleItem> {

    /**
     * Receives the countdown end time each time a type 105 row binds. Nothing in this class
     * assigns it, so the owner must set it before such a row is bound; otherwise that bind throws
     * a NullPointerException.
     */
    public HomeModuleListener bannerController;
    /**
     * Read only by the type 100100 placeholder to choose its height. Nothing here assigns it, so
     * until the owner sets it the value is 0, which selects the 750dp height.
     */
    public int spanCount;
    /**
     * Type 21 tab taps call notifyItemChanged on this adapter, passing the holder's adapter
     * position. It is not assigned in this class, so it must be set before any tab in such a row
     * can be tapped.
     */
    public LoadMoreAdapterWrapper moduleAdapter;
    /**
     * Context for unit conversion, resources, colors and the nested adapters built in convert.
     */
    public final Context context2;
    /**
     * Passed only to HomeModuleBannerAdapter by the type 32 branch.
     */
    public final Fragment fragment;
    /**
     * The same list given to the base adapter. getItemAt indexes it with holder adapter positions,
     * which relies on adapter row i being items.get(i).
     */
    public final List<HomeModuleItem> items;
    /**
     * Compared with "brand" by the type 1 branch, and passed on to the banner adapters and to the
     * click report in HomeFlashSaleClickListener.
     */
    public final String pageType;
    /**
     * Image aspect ratio handed down by HomeModuleBannerAdapter to each page adapter.
     */
    public float ratio;
    /**
     * Saved horizontal scroll state. The key is item.hashCode() plus an offset: 0 for a row's main
     * list and 1 for the type 30 category strip. The value is the first attached child's adapter
     * position and its left edge in pixels. Entries are written by addScrollPositionListener, read
     * by addRowSpacing and removed only by clearScrollPositions.
     */
    public SparseArray<RelateProductItemPosInfo> scrollPositions;
    /**
     * Maps a module number to the last page its banner reported as selected. A lookup with no
     * entry returns the default given at the call site: 0 for most banners, or size / 2 × 150 for
     * types 37 and 38.
     */
    public SparseIntArray bannerPositions;
    /**
     * Pixel sizes converted from 11, 9 and 5 sp. They are used only in bindRelateProducts:
     * gapSmall and gapLarge for the team price text, gapSmall and gapMedium for the market price
     * text.
     */
    public int gapLarge;
    public int gapMedium;
    public int gapSmall;
    /**
     * The 8dp gap between cards, in pixels. It is used for item decorations, MarginPageTransformer
     * margins and the width deductions in the peek and flash-sale layouts.
     */
    public float cardSpacing;
    /**
     * The 6dp gap in pixels. It is used for type 4's card gap, type 31's bottom padding and the
     * gap deducted in the type 12, 13, 14 and 23 height formulas.
     */
    public float smallSpacing;
    /**
     * Read once, at construction. Every width in convert starts from this value; only
     * bindFlashSaleModule's height reads the screen width again.
     */
    public float screenWidth;

    /**
     * Converts every fixed size to pixels once, so each bind reuses these fields instead of
     * converting again.
     */
    public HomeModuleAdapter(Context context, Fragment fragment, List<HomeModuleItem> items, String pageType) {
        super(context, items, new MultiItemTypeSupport() {
            @Override
            public int getViewType(int position, Object item) {
                // Returning the raw type makes each module type its own view type. RecyclerView
                // therefore recycles holders only between rows of the same type, even where
                // several types share one layout.
                return ((HomeModuleItem) item).getType();
            }

            // Several types share one layout. Each shared layout must contain every view id that
            // convert looks up for each of those types.
            @Override
            public int getItemLayoutId(int viewType) {
                switch (viewType) {
                    case 1:
                        return R.layout.item_banner;

                    case 2:
                    case 3:
                    case 5:
                    case 11:
                    case 18:
                    case 19:
                    case 24:
                        // For all seven of these types, convert looks up only csdv_coverSdvItem in
                        // this layout and gives it a different height for each type.
                        return R.layout.item_cover_sdv;

                    case 4:
                        // Type 4 shares this layout with types 41 to 45. All six branches look up
                        // rv, fl_scrollbar and v_scrollbar.
                        return R.layout.item_scrollable_banner;

                    case 6:
                        return R.layout.item_one_close_ad;

                    case 8:
                        return R.layout.item_one_ad_count_down;

                    case 9:
                        return R.layout.item_relate_ad;

                    case 12:
                        return R.layout.item_anomaly_ad_a;

                    case 13:
                        return R.layout.item_anomaly_ad_c;

                    case 14:
                        return R.layout.item_anomaly_ad_d;

                    case 15:
                        return R.layout.item_flash_sale_list;

                    case 16:
                        return R.layout.item_lucky_list;

                    case 17:
                    case 20:
                    case 27:
                    case 37:
                    case 38:
                        // Types 17, 20, 27, 37 and 38 each bind the banner with id
                        // ccb_oneScrollAdItem in this layout.
                        return R.layout.item_one_scroll_ad;

                    case 21:
                        return R.layout.item_tab_anomaly_item;

                    case 22:
                        return R.layout.item_top_count_down;

                    case 23:
                        return R.layout.item_anomaly_ad_e;

                    case 31:
                    case 26:
                        // Types 26 and 31, and type 110 further down, each use
                        // rv_threeScrollAdItem in this layout as a horizontal list.
                        return R.layout.item_three_scroll_ad;

                    case 28:
                        return R.layout.item_main_button;

                    case 29:
                        return R.layout.item_beauty_deal_shop_list;

                    case 25:
                        return R.layout.item_coupon_module;

                    case 30:
                        return R.layout.item_new_flash_sale;

                    case 32:
                        // Types 32, 39 and 40 all read ll_root, ccb_oneScrollAdItem and ll_point
                        // from this layout.
                        return R.layout.item_turn_module;

                    case 33:
                        return R.layout.item_anomaly_ad_f;

                    case 34:
                        return R.layout.item_anomaly_ad_g;

                    case 35:
                        return R.layout.item_anomaly_ad_h;

                    case 36:
                        return R.layout.item_anomaly_ad_i;

                    case 39:
                    case 40:
                        return R.layout.item_turn_module;

                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                        return R.layout.item_scrollable_banner;

                    case 46:
                        return R.layout.item_show_title;

                    case 48:
                        return R.layout.item_ad_gallery_banner;

                    case 49:
                        return R.layout.item_home_bulletin;

                    case 100:
                        return R.layout.item_list_1;

                    case 101:
                        return R.layout.item_list_2;

                    case 102:
                        return R.layout.item_module_title;

                    case 103:
                        return R.layout.item_head_img;

                    case 104:
                        return R.layout.item_one_ad_promotion;

                    case 105:
                        return R.layout.item_flash_sale_count_down;

                    case 106:
                        return R.layout.item_flash_sale_one_product;

                    case 107:
                    case 108:
                    case 109:
                        return R.layout.item_flash_sale_multi_product;

                    case 110:
                        return R.layout.item_three_scroll_ad;

                    case 111:
                        return R.layout.item_date_title;

                    case 47:
                        return R.layout.item_sticky;

                    case 100100:
                        // Placeholder row; its height is chosen from spanCount in convert.
                        return R.layout.item_empty;

                    // Unknown types get a fallback layout, and convert's default branch binds
                    // nothing.
                    default:
                        return R.layout.item_rv_invalid_layout;
                }
            }
        });
        this.context2 = context;
        this.fragment = fragment;
        this.items = items;
        this.pageType = pageType;
        // Both maps start empty. Until an entry is saved, every lookup returns the default
        // supplied by its caller.
        scrollPositions = new SparseArray<>();
        bannerPositions = new SparseIntArray();
        gapLarge = AppUtils.spToPxInt(context, 11.0F);
        gapMedium = AppUtils.spToPxInt(context, 9.0F);
        gapSmall = AppUtils.spToPxInt(context, 5.0F);
        cardSpacing = AppUtils.dpToPx(context, 8.0F);
        smallSpacing = AppUtils.dpToPx(context, 6.0F);
        screenWidth = AppUtils.getScreenWidth(context);
    }

    /**
     * Saves each page the banner reports under the module number. Later binds of the same module
     * read it back to restore that page. Every call registers one more listener on the given
     * banner.
     */
    public final void addBannerPageListener(Banner<?, ?> banner, int moduleNo) {
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Example: selecting page 2 of module 7 stores 7 → 2, and the next bind of
                    // that module calls setCurrentItem(3).
                    bannerPositions.put(moduleNo, position);
                } catch (Exception exception) {
                    // Any exception is logged with its stack trace instead of being thrown back
                    // into the pager callback.
                    AppUtils.logJsonError("HomeInternalRvAdapter", "addBannerRunningListener", Log.getStackTraceString(exception));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Records where a horizontal list came to rest, under the key item.hashCode() + offset. The
     * item is looked up from the holder's adapter position when scrolling ends, not captured at
     * bind, so the key follows whatever item the recycled holder shows at that moment. Callers
     * clear the list's old scroll listeners first and later call addRowSpacing with the same
     * offset to restore.
     */
    public final void addScrollPositionListener(int offset, ViewHolder holder, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                try {
                    // Only the idle state is recorded, so just the resting position is saved,
                    // never a position mid-drag or mid-fling.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                    // Linear and grid lists both pass this cast, because GridLayoutManager extends
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    if (layoutManager == null) return;
                    // The first attached child gives an adapter position and a left edge, which is
                    // negative when that child is partly scrolled off. Example: child 3 with left
                    // -40 saves (3, -40), and addRowSpacing later calls
                    // scrollToPositionWithOffset(3, -40) to restore the same partial scroll.
                    View firstVisibleView = layoutManager.getChildAt(0);
                    if (firstVisibleView == null) return;
                    // getItemAt returns null for a detached holder (position -1) or an
                    // out-of-range position, and in that case nothing is saved.
                    HomeModuleItem item = getItemAt(holder.getAdapterPosition());
                    if (item == null) return;
                    scrollPositions.put(item.hashCode() + offset, new RelateProductItemPosInfo(layoutManager.getPosition(firstVisibleView), firstVisibleView.getLeft()));
                } catch (Exception exception) {
                    AppUtils.logJsonError("HomeInternalRvAdapter", "onScrollStateChanged", Log.getStackTraceString(exception));
                }
            }
        });
    }

    /**
     * Drops every saved horizontal position, so later binds show each list from its head. Nothing
     * in this class calls it.
     */
    public void clearScrollPositions() {
        if (null != scrollPositions)
            scrollPositions.clear();
    }

    /**
     * Binds one row by its type. Most branches convert the module's dp padding to pixels, apply
     * padding and background, and size views from screenWidth and the first entry's aspect ratio.
     * When no color is given the background is cleared, so a recycled holder does not keep another
     * module's color. Each branch then sets up nested adapters, banners and listeners. Any branch
     * that reads get(0) of a list needs that list to be non-empty.
     */
    @Override
    public void convert(ViewHolder holder, HomeModuleItem item) {
        int type = item.getType();
        switch (type) {
            case 1: { //banner
                Banner ccb_bannerItem = (Banner) holder.getView(R.id.ccb_bannerItem);

                // On the brand page, nested scrolling is switched off on the pager's inner
                // RecyclerView, which is its first child.
                if (TextUtils.equals("brand", pageType)) {
                    if (ccb_bannerItem.getViewPager2().getChildAt(0) instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) ccb_bannerItem.getViewPager2().getChildAt(0);
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                }

                HomeModuleData homeModuleData = item.getHomeModuleData();
                // The padding values are in dp. Each side is converted to pixels here and used
                // both as view padding and in the height calculation.
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                ccb_bannerItem.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                // An empty color clears the background. A non-empty string that Color.parseColor
                // cannot read throws IllegalArgumentException.
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    ccb_bannerItem.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    ccb_bannerItem.setBackground(null);
                }

                // Height is the image height at the padded width, plus vertical padding. Example:
                // screen 1080, 45px side padding: (1080 - 90) / 2.2 = 450, plus top and bottom
                // padding. The first page's ratio sets the height for every page.
                float itemWidth = screenWidth - paddingLeft - paddingRight;
                ccb_bannerItem.getLayoutParams().height = (int) (itemWidth / item.getMultiModuleData().get(0).getRatio() + paddingTop + paddingBottom);

                // The second argument turns looping on only when there is more than one page, so a
                // single banner does not cycle.
                ccb_bannerItem.setAdapter(new CoverBannerAdapter(item.getMultiModuleData(), pageType, true, item), item.getMultiModuleData().size() > 1);

                ccb_bannerItem.setIndicator(new CircleIndicator(context2));
                int indicatorSize = (int) AppUtils.dpToPx(context2, 7f);
                ccb_bannerItem.setIndicatorWidth(indicatorSize, indicatorSize);
                ccb_bannerItem.setIndicatorNormalColor(Color.parseColor("#88606060"));
                ccb_bannerItem.setIndicatorSelectedColor(androidx.core.content.ContextCompat.getColor(context2, R.color.main));

                // The listener is added before the restore so that later page changes get saved.
                // The restore is not animated and adds 1 to the saved page.
                addBannerPageListener(ccb_bannerItem, item.getModuleNo());
                ccb_bannerItem.setCurrentItem(bannerPositions.get(item.getModuleNo(), 0) + 1, false);
                ccb_bannerItem.setIndicatorPageChange();
            }
            break;

            case 2:
            case 3:
            case 5:
            case 11:
            case 18:
            case 19:
            case 24: {
                // numRows holds how many cards fit across and allSpacing the total gap between
                // them. Type 3 gives 2 cards and 1 gap, 18 gives 3 and 2, 5 gives 4 and 3, 11
                // gives 5 and 4, and 24 keeps 6 cards with 5 gaps. Type 19 gives 4 cards with no
                // gap deducted, and type 2 a single card. The cover text size drops from 14 to 10
                // as the count grows.
                float allSpacing = 0.0F;
                int numRows = 6;
                CoverSimpleDraweeView csdvCoverSdvItem = (CoverSimpleDraweeView) holder.getView(R.id.csdv_coverSdvItem);

                RectF padding = item.getHomeModuleData().getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float internalSpacing = AppUtils.dpToPx(context2, item.getHomeModuleData().getInternal_spacing());
                int textSize;
                if (type == 3) {
                    allSpacing = internalSpacing;
                    textSize = 14;
                    numRows = 2;
                } else if (type == 18) {
                    allSpacing = internalSpacing * 2;
                    textSize = 13;
                    numRows = 3;
                } else if (type == 5) {
                    allSpacing = internalSpacing * 3;
                    textSize = 12;
                    numRows = 4;
                } else if (type == 11) {
                    allSpacing = internalSpacing * 4;
                    textSize = 11;
                    numRows = 5;
                } else if (type == 24) {
                    allSpacing = 5.0F * internalSpacing;
                    textSize = 10;
                } else if (type != 19) {
                    textSize = 14;
                    numRows = 1;
                } else {
                    textSize = 12;
                    numRows = 4;
                }

                // Example: type 5, screen 1080, no padding, 9px internal spacing: (1080 - 27) / 4
                // = 263.25px per card. Only the height is set, from that width divided by the
                // ratio; the width comes from the layout.
                float coverSdvWidth = (screenWidth - paddingLeft - paddingRight - allSpacing) / numRows;
                ViewGroup.LayoutParams layoutParams1 = csdvCoverSdvItem.getLayoutParams();
                layoutParams1.height = (int) (coverSdvWidth / item.getSingleModuleData().getRatio());

                csdvCoverSdvItem.setImageUrl(item.getSingleModuleData().getImg());
                // The listener is built from the adapter and the holder, not from the data bean.
                csdvCoverSdvItem.setOnClickListener(new CoverAdClickListener(this, holder));

                csdvCoverSdvItem.setCoverSize(textSize);
                // The finished text and brand-logo cover are set on every bind, so a recycled view
                // shows this item's flags rather than the previous item's.
                csdvCoverSdvItem.setTextVisible(item.getSingleModuleData().getFinished());
                csdvCoverSdvItem.setBrandLogoCoverVisible(item.getSingleModuleData().getShowCover());
            }
            break;

            case 4:
            case 42: {
                RecyclerView rv_scrollableItem = (RecyclerView) holder.getView(R.id.rv);
                FrameLayout fl_scrollbar = (FrameLayout) holder.getView(R.id.fl_scrollbar);
                View v_scrollbar = holder.getView(R.id.v_scrollbar);

                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                // Here the padding is applied to the row's root view, which narrows the list
                // inside it.
                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                List<HomeModuleData.DataBean> multiModuleData = item.getMultiModuleData();

                // Type 4 always shows 2.2 cards with the 6dp gap. Type 42 takes both the visible
                // count and the gap from the module.
                float showNum;
                float spacing;
                if (type == 42) {
                    showNum = homeModuleData.getScroll_show_num();
                    spacing = AppUtils.dpToPx(context2, homeModuleData.getInternal_spacing());
                } else {
                    spacing = smallSpacing;
                    showNum = 2.2f;
                }

                // Counting gaps: a fractional count such as 2.2 has two full cards and two gaps
                // before the partial card, while a whole count such as 3 has two gaps. Example:
                // 1080px, showNum 2.2, 18px gap: (1080 - 36) / 2.2 ≈ 474.5px per card.
                int wholeNum = (int) showNum;
                float itemWidth = (screenWidth - paddingLeft - paddingRight - (showNum > wholeNum ? wholeNum : wholeNum - 1) * spacing) / showNum;
                // Each bind sets a new layout manager, which drops the previous scroll state.
                // addRowSpacing at the end of the branch puts it back.
                rv_scrollableItem.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));

                // The previous bind's decoration is removed first so gaps do not stack on rebind.
                // The gap can differ from module to module.
                if (rv_scrollableItem.getItemDecorationCount() > 0) {
                    rv_scrollableItem.removeItemDecorationAt(0);
                }
                rv_scrollableItem.addItemDecoration(new LinearItemDecoration((int) spacing));

                rv_scrollableItem.setNestedScrollingEnabled(false);
                // Removes the scrollbar listener and position recorder added by the last bind,
                // since they captured that bind's item and sizes.
                rv_scrollableItem.clearOnScrollListeners();

                // The scrollbar appears only when the visible count is a whole number and there
                // are more cards than fit. A fractional count never shows it.
                if (showNum <= wholeNum && multiModuleData.size() > showNum) {
                    //滚动条随列表横向移动
                    RecyclerView.OnScrollListener scrollingListener = new RecyclerView.OnScrollListener() {
                        int scrollDX;
                        // Total pixels the list can scroll: the cards beyond the visible count,
                        // times card width plus gap. Example: 5 cards, showNum 3, width 340, gap
                        // 30: 2 × 370 = 740.
                        final float scrollRange = (multiModuleData.size() - showNum) * (itemWidth + spacing);

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // While the stored offset is 0 (the first callback, or back at the
                            // start), the real offset is read from the list. After that, each dx
                            // is added on.
                            if (scrollDX == 0) {
                                scrollDX = recyclerView.computeHorizontalScrollOffset();
                            } else {
                                scrollDX += dx;
                            }

                            // Moves the thumb in proportion to the scroll: spare track width ×
                            // offset / range. Example: track 200, thumb 50, offset 370 of 740
                            // gives a 75px shift.
                            v_scrollbar.setTranslationX((fl_scrollbar.getWidth() - v_scrollbar.getWidth()) * scrollDX / scrollRange);
                        }
                    };

                    rv_scrollableItem.addOnScrollListener(scrollingListener);
                    fl_scrollbar.setVisibility(View.VISIBLE);
                } else {
                    fl_scrollbar.setVisibility(View.GONE);
                }

                // Offset 0 is the key for this row's only list.
                addScrollPositionListener(0, holder, rv_scrollableItem);

                // A new adapter is created on each bind so it captures this row's card width,
                // visible count and data.
                rv_scrollableItem.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_cover_title, item.getMultiModuleData()) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        HomeModuleData.DataBean dataBean = (HomeModuleData.DataBean) o;
                        CoverSimpleDraweeView csdv = (CoverSimpleDraweeView) holder2.getView(R.id.csdv);
                        TextView tvTitle = (TextView) holder2.getView(R.id.tv_title);

                        ViewGroup.LayoutParams layoutParamsItem = csdv.getLayoutParams();
                        layoutParamsItem.width = (int) itemWidth;
                        // Every card uses the first entry's ratio, so all cards in the row have
                        // the same height.
                        layoutParamsItem.height = (int) (itemWidth / multiModuleData.get(0).getRatio());
                        csdv.setImageUrl(dataBean.getImg());
                        csdv.setOnClickListener(new HomeModuleCardClickListener(HomeModuleAdapter.this, holder, holder2, homeModuleData));

                        csdv.setTextVisible(dataBean.getFinished());
                        if (!TextUtils.isEmpty(dataBean.getBanner_title())) {
                            ViewGroup.MarginLayoutParams tvTitleLayoutParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
                            // Rows showing three or more cards use 11sp titles with a 6dp top
                            // margin. Fewer cards use 13sp and 10dp.
                            if (showNum >= 3) {
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                                tvTitleLayoutParams.topMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6);
                            } else {
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                tvTitleLayoutParams.topMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10);
                            }
                            tvTitle.setText(dataBean.getBanner_title());
                            tvTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                    }
                });
                // The restore runs after the layout manager and adapter are in place, so the saved
                // position is applied to this row's list.
                addRowSpacing(item, 0, rv_scrollableItem);
            }
            break;

            case 6: {
                //根据图片宽高比设置高
                RectF padding = item.getHomeModuleData().getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);

                FrameLayout oneCloseAdItem = (FrameLayout) holder.getView(R.id.fl_oneCloseAdItem);
                // Height follows the image ratio at the padded width. This branch applies the
                // padding to no view.
                float contentWidth = screenWidth - paddingLeft - paddingRight;
                oneCloseAdItem.getLayoutParams().height = (int) (contentWidth / item.getSingleModuleData().getRatio());
                // The ad container and the close icon get separate listeners, so tapping the icon
                // is handled apart from tapping the ad.
                oneCloseAdItem.setOnClickListener(new HomeModuleClickListener(this, holder));

                holder.setOnClickListener(R.id.iv_close_oneCloseAdItem, new RemoveItemClickListener(this, holder));
                CoverSimpleDraweeView csdv_oneCloseAdItem = (CoverSimpleDraweeView) holder.getView(R.id.csdv_oneCloseAdItem);
                csdv_oneCloseAdItem.setImageUrl(item.getSingleModuleData().getImg());
                csdv_oneCloseAdItem.setTextVisible(item.getSingleModuleData().getFinished());
            }
            break;

            case 8: {//CountDown
                //根据图片宽高比设置高
                RectF padding = item.getHomeModuleData().getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);

                CountDownSimpleDraweeView cdsdv = (CountDownSimpleDraweeView) holder.getView(R.id.cdsdv_oneAdCountDownItem);
                // Same sizing as type 6: padded width divided by the image ratio.
                cdsdv.getLayoutParams().height = (int) ((screenWidth - paddingLeft - paddingRight) / item.getSingleModuleData().getRatio());
                // The countdown is started from the module's cron time on every bind.
                cdsdv.startCountDown(item.getSingleModuleData().getCron_time());
                cdsdv.setSimpleDraweeViewImg(item.getSingleModuleData().getImg());
                cdsdv.setOnClickListener(new HomeModuleTapClickListener(this, holder));
            }
            break;

            case 9: {
                RectF padding = item.getHomeModuleData().getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);

                FrameLayout fl_topContainer_relateAdItem = (FrameLayout) holder.getView(R.id.fl_topContainer_relateAdItem);
                // The first entry supplies the top image, its ratio and its finished flag.
                HomeModuleData.DataBean value = item.getMultiModuleData().get(0);

                float contentWidth = screenWidth - paddingLeft - paddingRight;
                fl_topContainer_relateAdItem.getLayoutParams().height = (int) (contentWidth / value.getRatio());

                CoverSimpleDraweeView csdvCoverSdvItem = (CoverSimpleDraweeView) holder.getView(R.id.csdv_coverSdvItem);
                csdvCoverSdvItem.setImageUrl(value.getImg());
                csdvCoverSdvItem.setTextVisible(value.getFinished());
                csdvCoverSdvItem.setOnClickListener(new RelateAdClickListener(this, holder));

                // The promotion-ended label follows the same finished flag as the cover text.
                holder.setVisibleFlag(R.id.tv_promotionEnded_relateAdItem, value.getFinished());

                // The related products row receives the padded content width; each card there is
                // 30 % of it.
                bindRelateProducts(holder, item, contentWidth);
            }
            break;

            case 12:
            case 13:
            case 14:
            case 23:
            case 33:
            case 34:
            case 35:
            case 36:
                // These grid layouts keep their own height formulas in bindCoverGridItems.
                bindCoverGridItems(holder, item);
                break;

            case 15: {
                TextView tv_discount_flashSaleListItem = (TextView) holder.getView(R.id.tv_discount_flashSaleListItem);
                TeamEntity value = item.getSingleTeamData();
                // The discount is shown only while flash_deal_status is 1 and the discount text is
                // not blank. In every other case it is hidden.
                if (value.getFlash_deal_status() == 1 && AppUtils.isNotBlank(value.getDiscount())) {
                    tv_discount_flashSaleListItem.setVisibility(View.VISIBLE);
                    tv_discount_flashSaleListItem.setText(value.getDiscount());
                } else
                    tv_discount_flashSaleListItem.setVisibility(View.GONE);
                // Types 100 and 101 pass a purchase-number view id in this position; this call
                // passes -1 instead.
                TeamCardBinder.bindTeamCardRounded(15, holder, item.getSingleTeamData(),
                        R.id.psdv_product_flashSaleListItem,
                        R.id.tv_introduce_flashSaleListItem,
                        R.id.tv_teamPrice_flashSaleListItem,
                        R.id.tv_marketPrice_flashSaleListItem, -1,
                        R.id.iv_operate_flashSaleListItem);
                bindListItemClick(holder, R.id.rl_parent_flashSaleListItem, R.id.iv_operate_flashSaleListItem);
            }
            break;

            case 16: { //luckyList
                LotteryTeam lotteryTeam = item.getLotteryTeam();
                // The root listener is built with the lottery team captured at bind time.
                holder.setOnClickListener(R.id.pfl_root_luckyListItem, new LotteryClickListener(this, holder, lotteryTeam));

                ProductSimpleDraweeView psdvLuckyListItem = (ProductSimpleDraweeView) holder.getView(R.id.psdv_luckyListItem);
                psdvLuckyListItem.setImage(lotteryTeam.getImage1());

                holder.setText(R.id.tv_title_luckyListItem, lotteryTeam.getProduct());

                // The spaces around the price are part of the string handed to setMarketPriceText.
                String priceStr = " ฿ " + AppUtils.formatFloat(lotteryTeam.getMarket_price()) + " ";
                TextView tv_price_luckyListItem = (TextView) holder.getView(R.id.tv_price_luckyListItem);
                TeamCardBinder.setMarketPriceText(tv_price_luckyListItem, priceStr, TextSizeSpToPx.SIX_SP, TextSizeSpToPx.Ten_SP);
                // The counts are concatenated with "" so they reach setText as strings.
                holder.setText(R.id.tvp_productNum_luckyListItem, "" + lotteryTeam.getPrize_count());
                holder.setText(R.id.tvp_applyNum_luckyListItem, "" + lotteryTeam.getAlready_count());

                TextView tv_endTime_luckyListItem = (TextView) holder.getView(R.id.tv_endTime_luckyListItem);
                // The end-time line is shown only when the end time is not blank.
                if (AppUtils.isNotBlank(lotteryTeam.getLotteryEndTime())) {
                    tv_endTime_luckyListItem.setVisibility(View.VISIBLE);
                    tv_endTime_luckyListItem.setText(AppUtils.getStringById(R.string.end_time)
                            + "：" + lotteryTeam.getLotteryEndTime());
                } else {
                    tv_endTime_luckyListItem.setVisibility(View.GONE);
                }

                // Defaults come first: the view text is hidden and the status icon shown. Only
                // statuses other than 1 and 2 swap them back.
                TextView tv_view_luckyListItem = (TextView) holder.getView(R.id.tv_view_luckyListItem);
                tv_view_luckyListItem.setVisibility(View.GONE);
                ImageView iv_status_luckyListItem = (ImageView) holder.getView(R.id.iv_status_luckyListItem);
                iv_status_luckyListItem.setVisibility(View.VISIBLE);
                // Language codes en and zh pick their own drawables; any other code falls through
                // to the th drawable.
                String language = AppUtils.getLanguage();
                switch (lotteryTeam.getStatus()) {
                    case 1:
                        switch (language) {
                            case "en":
                                iv_status_luckyListItem.setImageResource(R.drawable.ic_lottery_play_en);
                                break;

                            case "zh":
                                iv_status_luckyListItem.setImageResource(R.drawable.ic_lottery_play_zh);
                                break;

                            default:
                                iv_status_luckyListItem.setImageResource(R.drawable.ic_lottery_play_th);
                                break;
                        }
                        break;

                    case 2:
                        switch (language) {
                            case "en":
                                iv_status_luckyListItem.setImageResource(R.drawable.ic_lottery_finish_en);
                                break;

                            case "zh":
                                iv_status_luckyListItem.setImageResource(R.drawable.ic_lottery_finish_zh);
                                break;

                            default:
                                iv_status_luckyListItem.setImageResource(R.drawable.ic_lottery_finish_th);
                                break;
                        }
                        break;

                    default:
                        iv_status_luckyListItem.setVisibility(View.GONE);
                        tv_view_luckyListItem.setVisibility(View.VISIBLE);
                        break;
                }
            }
            break;

            case 17: {
                Banner ccb_oneScrollAdItem = (Banner) holder.getView(R.id.ccb_oneScrollAdItem);

                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                ccb_oneScrollAdItem.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    ccb_oneScrollAdItem.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    ccb_oneScrollAdItem.setBackground(null);
                }

                //根据图片宽高比设置高
                List<HomeModuleData.DataBean> sub_module_17 = item.getMultiModuleData();

                float contentWidth;
                float scrollableWidth = 0f;
                // A single page fills the padded width. With more pages, each page is 90 % of the
                // width less one card gap, and the leftover becomes right padding so the next page
                // shows at the edge. Example: 1000px width, 24px gap: page (1000 - 24) × 0.9 =
                // 878.4, with 121.6 left for the peek.
                if (sub_module_17.size() <= 1) {
                    contentWidth = screenWidth - paddingLeft - paddingRight;
                } else {
                    float fullWidth = screenWidth - paddingLeft - paddingRight;
                    contentWidth = (fullWidth - cardSpacing) * 0.9f;
                    scrollableWidth = fullWidth - contentWidth;
                }

                ViewGroup.LayoutParams layoutParams = ccb_oneScrollAdItem.getLayoutParams();
                // Height is the first entry's image height at the page width, plus vertical
                // padding.
                layoutParams.height = (int) (contentWidth / sub_module_17.get(0).getRatio() + paddingTop + paddingBottom);
                ccb_oneScrollAdItem.setAdapter(new CoverBannerAdapter(sub_module_17, this.pageType, true, item), sub_module_17.size() > 1);

                // Automatic paging is turned off for this row.
                ccb_oneScrollAdItem.isAutoLoop(false);
                // The pager's inner RecyclerView is its first child. Turning off clipToPadding
                // lets the next page draw inside the right padding.
                RecyclerView recyclerViewTmp = (RecyclerView) ccb_oneScrollAdItem.getViewPager2().getChildAt(0);
                recyclerViewTmp.setPadding(0, 0, (int) scrollableWidth, 0);
                recyclerViewTmp.setClipToPadding(false);
                // Adjacent pages are separated by cardSpacing.
                MarginPageTransformer marginPageTransformer = new MarginPageTransformer((int) cardSpacing);
                ccb_oneScrollAdItem.setPageTransformer(marginPageTransformer);

                addBannerPageListener(ccb_oneScrollAdItem, item.getModuleNo());
                ccb_oneScrollAdItem.setCurrentItem(bannerPositions.get(item.getModuleNo(), 0) + 1, false);
            }
            break;

            case 20: {
                Banner ccb_oneScrollAdItem = (Banner) holder.getView(R.id.ccb_oneScrollAdItem);

                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                ccb_oneScrollAdItem.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    ccb_oneScrollAdItem.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    ccb_oneScrollAdItem.setBackground(null);
                }

                //根据图片宽高比设置高
                List<HomeModuleData.DataBean> sub_module_20 = homeModuleData.getAds();

                float contentWidth;
                float scrollableWidth;

                if (sub_module_20.size() <= 1) {
                    contentWidth = screenWidth - paddingLeft - paddingRight;
                    scrollableWidth = 0f;
                } else {
                    float fullWidth = screenWidth - paddingLeft - paddingRight;
                    contentWidth = (fullWidth - cardSpacing) * 0.9f;
                    scrollableWidth = fullWidth - contentWidth;
                }
                ViewGroup.LayoutParams layoutParams = ccb_oneScrollAdItem.getLayoutParams();
                // Height adds 0.43 × the page width on top of the image height and padding.
                // Example: page 878.4 at ratio 2 gives 377.7 + 439.2 plus padding. The adapter is
                // given the same page width.
                layoutParams.height = (int) (0.43F * contentWidth + contentWidth / sub_module_20.get(0).getRatio() + paddingTop + paddingBottom);
                ccb_oneScrollAdItem.setAdapter(new FlashSaleBannerAdapter(sub_module_20, contentWidth, this.pageType, "Home", item));

                RecyclerView recyclerViewTmp = (RecyclerView) ccb_oneScrollAdItem.getViewPager2().getChildAt(0);
                recyclerViewTmp.setPadding(0, 0, (int) scrollableWidth, 0);
                recyclerViewTmp.setClipToPadding(false);
                MarginPageTransformer marginPageTransformer = new MarginPageTransformer((int) cardSpacing);
                ccb_oneScrollAdItem.setPageTransformer(marginPageTransformer);

                addBannerPageListener(ccb_oneScrollAdItem, item.getModuleNo());
                ccb_oneScrollAdItem.setCurrentItem(bannerPositions.get(item.getModuleNo(), 0) + 1, false);
            }
            break;

            case 21: {
                HomeModuleData homeModuleData = item.getHomeModuleData();

                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                // The same color goes on the row and on all six product tag views. A blank color
                // clears the background of all seven.
                if (AppUtils.isNotBlank(homeModuleData.getBg_color())) {
                    int color = Color.parseColor(homeModuleData.getBg_color());
                    holder.itemView.setBackgroundColor(color);
                    holder.getView(R.id.tv_product1_tag).setBackgroundColor(color);
                    holder.getView(R.id.tv_product2_tag).setBackgroundColor(color);
                    holder.getView(R.id.tv_product3_tag).setBackgroundColor(color);
                    holder.getView(R.id.tv_product4_tag).setBackgroundColor(color);
                    holder.getView(R.id.tv_product5_tag).setBackgroundColor(color);
                    holder.getView(R.id.tv_product6_tag).setBackgroundColor(color);
                } else {
                    holder.itemView.setBackground(null);
                    holder.getView(R.id.tv_product1_tag).setBackground(null);
                    holder.getView(R.id.tv_product2_tag).setBackground(null);
                    holder.getView(R.id.tv_product3_tag).setBackground(null);
                    holder.getView(R.id.tv_product4_tag).setBackground(null);
                    holder.getView(R.id.tv_product5_tag).setBackground(null);
                    holder.getView(R.id.tv_product6_tag).setBackground(null);
                }

                List<HomeModuleData.NavBean> title_nav = item.getHomeModuleData().getTitleNav();
                // return, not break: with no nav list, nothing after this point in convert runs
                // for this item.
                if (null == title_nav) {
                    return;
                }

                final int count = title_nav.size();
                TabLayout tl_tabTitle = (TabLayout) holder.getView(R.id.tl_tabTitle);

                // Base height is 1.53 × the padded width plus vertical padding. Another 34dp is
                // added further down when the tab strip shows.
                float itemHeightPx = (screenWidth - paddingLeft - paddingRight) * 1.53f + paddingTop + paddingBottom;
                int selectedIndex = 0;
                // The tab strip and its spacer appear only when there are two or more nav entries.
                if (count > 1) {
                    tl_tabTitle.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.spacing, true);

                    // Old listeners are removed before the tabs are rebuilt, because addTab with
                    // selected set to true dispatches onTabSelected. The new listener is attached
                    // only after every tab has been added, so the rebuild itself triggers no
                    // rebind.
                    tl_tabTitle.clearOnTabSelectedListeners();

                    tl_tabTitle.removeAllTabs();
                    TabLayout.Tab tab;
                    for (int j = 0; j < count; j++) {
                        final HomeModuleData.NavBean navBean = title_nav.get(j);
                        tab = tl_tabTitle.newTab();
                        tab.setText(navBean.getTitle());

                        // If several entries have selected set to 1, the last one wins. If none
                        // has it, index 0 picks the team list.
                        if (navBean.getSelected() == 1) {
                            selectedIndex = j;
                        }

                        tl_tabTitle.addTab(tab, navBean.getSelected() == 1);
                    }

                    tl_tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        // Sets selected to 1 for the entry whose index equals tab.getPosition() and 0 for the
                        // rest, then rebinds this row. The rebind reads those flags to pick the
                        // team list.
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            for (int i = 0; i < count; i++) {
                                if (i == tab.getPosition())
                                    title_nav.get(i).setSelected(1);
                                else
                                    title_nav.get(i).setSelected(0);
                            }

                            // This listener is removed before the rebind is requested; the rebind
                            // attaches a fresh one.
                            tl_tabTitle.clearOnTabSelectedListeners();
                            moduleAdapter.notifyItemChanged(holder.getAdapterPosition());
                        }
                    });

                    itemHeightPx += AppUtils.dpToPx(context2, 34);
                } else {
                    tl_tabTitle.setVisibility(View.GONE);
                    holder.setVisible(R.id.spacing, false);
                }

                // The final height is set after the optional tab strip height has been added.
                holder.itemView.getLayoutParams().height = (int) itemHeightPx;

                FlashSaleProductView[] fspvs;
                // Seven fixed product views. The chosen tab's team list can hold at most seven
                // entries, because index j is used directly on this array.
                fspvs = new FlashSaleProductView[]{(FlashSaleProductView) holder.getView(R.id.fspv_product),
                        (FlashSaleProductView) holder.getView(R.id.fspv_product1),
                        (FlashSaleProductView) holder.getView(R.id.fspv_product2),
                        (FlashSaleProductView) holder.getView(R.id.fspv_product3),
                        (FlashSaleProductView) holder.getView(R.id.fspv_product4),
                        (FlashSaleProductView) holder.getView(R.id.fspv_product5),
                        (FlashSaleProductView) holder.getView(R.id.fspv_product6)};

                List<List<TeamEntity>> multiTeams = item.getHomeModuleData().getTeamArrays();

                // Also returns out of convert. The product views keep whatever they showed last.
                if (null == multiTeams)
                    return;

                // multiTeams needs a list at selectedIndex, one list per tab.
                List<TeamEntity> tabTeamList = multiTeams.get(selectedIndex);
                final int length = tabTeamList.size();

                for (int j = 0; j < length; j++) {
                    TeamEntity teamEntity = tabTeamList.get(j);
                    fspvs[j].setVisibility(View.VISIBLE);
                    fspvs[j].loadImage(teamEntity.getImage1());
                    int tagType = teamEntity.getTag_type();
                    String tagImg = teamEntity.getTag_img();
                    fspvs[j].setLabel(tagType, tagImg);
                    String soldStatus = teamEntity.getStatus();
                    fspvs[j].setImageUrl(soldStatus);
                    FreeGetTeam isFreeGetTeam = teamEntity.getSend_team();
                    fspvs[j].setTeam(isFreeGetTeam);
                    fspvs[j].setProductTitle(teamEntity.getBrand_name());
                    fspvs[j].setProduct(teamEntity.getProduct());
                    fspvs[j].setPrice(teamEntity.getUnknowPrice(), teamEntity.getTeam_price(), teamEntity.getMarket_price());
                    fspvs[j].setOnClickListener(new TabProductClickListener(this, holder, homeModuleData, teamEntity));
                }
                // Product views beyond the team count become invisible, keeping their space, and
                // lose the previous bind's listener.
                for (int j = length; j < fspvs.length; j++) {
                    fspvs[j].setOnClickListener(null);
                    fspvs[j].setVisibility(View.INVISIBLE);
                }
            }
            break;

            case 22: {
                HomeModuleData homeModuleData = item.getHomeModuleData();

                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);

                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                float contentWidth = screenWidth - paddingLeft - paddingRight;
                // Height is the image height at the padded width plus vertical padding, applied to
                // the whole row.
                float itemHeightPx = contentWidth / item.getSingleModuleData().getRatio() + paddingTop + paddingBottom;

                ViewGroup.LayoutParams layoutParamsItemView = holder.itemView.getLayoutParams();
                layoutParamsItemView.height = (int) itemHeightPx;

                SimpleDraweeView sdv_countDownSdvCv = (SimpleDraweeView) holder.getView(R.id.sdv_countDownSdvCv);
                DeepLinkUtils.loadImage(sdv_countDownSdvCv, item.getSingleModuleData().getImg());

                TopCountDownTextView cdtv_countDown_countDownSdvCv = (TopCountDownTextView) holder.getView(R.id.cdtvp_countDown_countDownSdvCv);
                cdtv_countDown_countDownSdvCv.setEndTime(item.getSingleModuleData().getCron_time());
                // The finish listener is built with the holder, so it can act on this row when the
                // countdown ends.
                cdtv_countDown_countDownSdvCv.setOnTickFinishedListener(new CountDownFinishListener(holder));

                // The promo-end overlay shows whether the countdown had already finished at bind
                // time.
                holder.setVisible(R.id.fl_promo_end, cdtv_countDown_countDownSdvCv.isFinished());

                sdv_countDownSdvCv.setOnClickListener(new HomeModuleTitleClickListener(this, holder, homeModuleData));
            }
            break;

            case 25: {
                // 初始化view
                SimpleDraweeView couponImg = (SimpleDraweeView) holder.getView(R.id.sdv_coupon_img);
                SimpleDraweeView freeGift = (SimpleDraweeView) holder.getView(R.id.sdv_free_gift);
                TextView contentText = (TextView) holder.getView(R.id.tv_coupon_type);
                TextView collectButton = (TextView) holder.getView(R.id.btn_coupon_collect);
                TextView statusText = (TextView) holder.getView(R.id.tv_coupon_status);
                ImageView pointsImg = (ImageView) holder.getView(R.id.iv_points);
                TextView requirement = (TextView) holder.getView(R.id.tv_coupon_requirement);
                ImageView status = (ImageView) holder.getView(R.id.iv_coupon_water_mark);
                ImageView collected = (ImageView) holder.getView(R.id.iv_coupon_collected);

                CouponModule detail = item.getSingleModuleData().getCouponDetail();
                Resources r = context2.getResources();
                // The logo and coupon name appear only when a logo is given; otherwise both are
                // hidden.
                if (!TextUtils.isEmpty(detail.getCoupon_logo())) {
                    DeepLinkUtils.loadImage(couponImg, detail.getCoupon_logo());
                    holder.setText(R.id.tv_coupon_name, detail.getCoupon_title());
                    holder.setVisible(R.id.sdv_coupon_img, true);
                    holder.setVisible(R.id.tv_coupon_name, true);
                } else {
                    holder.setVisible(R.id.sdv_coupon_img, false);
                    holder.setVisible(R.id.tv_coupon_name, false);
                }

                // Fake bold is applied to the paint, so it stays on this view for every later
                // bind.
                contentText.getPaint().setFakeBoldText(true);

                // The coupon type chooses the main text: 0 an amount, 1 a percentage, 2 the free
                // shipping string, 3 the free gift string plus the gift image and its listener.
                switch (detail.getCoupon_type()) {
                    case 0: {
                        freeGift.setVisibility(View.GONE);

                        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        SpannableStringBuilder builder = new SpannableStringBuilder("฿");
                        builder.append(AppUtils.formatFloat(detail.getMoney()));
                        // The span from 0 to 1 covers only the currency sign. Example: money 50
                        // shows "฿50", with the sign at 14sp and the digits at 24sp.
                        builder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(context2, 14)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentText.setText(builder);
                    }
                    break;

                    case 1: {
                        freeGift.setVisibility(View.GONE);

                        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        SpannableStringBuilder builder = new SpannableStringBuilder(AppUtils.formatFloat(detail.getDiscount()));
                        // index marks where the number ends, so the span covers "% OFF". Example:
                        // discount 20 shows "20% OFF", with "% OFF" at 14sp.
                        int index = builder.length();
                        builder.append("%");
                        builder.append(" OFF");
                        builder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(context2, 14f)), index, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentText.setText(builder);
                    }
                    break;

                    case 2:
                        freeGift.setVisibility(View.GONE);
                        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        contentText.setText(R.string.free_shipping);
                        break;

                    case 3:
                        freeGift.setVisibility(View.VISIBLE);
                        DeepLinkUtils.loadImage(freeGift, detail.getTeamDetail().getImage1());

                        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        contentText.setText(R.string.free_gift);

                        freeGift.setOnClickListener(new CouponDetailClickListener(this, detail));
                        break;

                    // Any other type leaves the gift image and main text as the last bind left
                    // them.
                    default:
                        break;
                }

                holder.setText(R.id.tv_coupon_content, detail.getAvailText());

                // 叠加券
                if (!TextUtils.isEmpty(detail.getMulti_use_text())) {
                    holder.setText(R.id.tv_coupon_superposition, detail.getMulti_use_text());
                    holder.setVisible(R.id.tv_coupon_superposition, true);
                } else {
                    holder.setVisible(R.id.tv_coupon_superposition, false);
                }

                // 有效期
                holder.setText(R.id.tv_coupon_time, detail.getPeriodText());
                holder.setText(R.id.tv_coupon_platform, detail.getPlatform_text());
                holder.setText(R.id.tv_coupon_limitation, detail.getDesc());

                //展开折叠
                if (detail.getExpand() == 0) {
                    holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_down);
                    holder.setVisible(R.id.tv_coupon_platform, false);
                    holder.setVisible(R.id.tv_coupon_limitation, false);
                } else {
                    holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_up);
                    holder.setVisible(R.id.tv_coupon_platform, true);
                    holder.setVisible(R.id.tv_coupon_limitation, true);
                }

                // A single listener is shared by the time, arrow, platform and limitation views;
                // it holds the detail and the holder.
                CouponExpandClickListener onClickListener = new CouponExpandClickListener(detail, holder);
                holder.setOnClickListener(R.id.tv_coupon_time, onClickListener);
                holder.setOnClickListener(R.id.iv_coupon_more, onClickListener);
                holder.setOnClickListener(R.id.tv_coupon_platform, onClickListener);
                holder.setOnClickListener(R.id.tv_coupon_limitation, onClickListener);

                // nowStatus decides the collect button, status text, watermark and collected
                // stamp. -3 and 2 show a language-specific watermark (ic_coupon_expired or
                // ic_coupon_used); -2 and -1 show the coming soon or fully redeemed text; 0 shows
                // the collect button when the condition allows; 1 shows shop now or go to see with
                // a collected stamp.
                switch (detail.getNowStatus()) {
                    case -3: {
                        collectButton.setVisibility(View.GONE);
                        statusText.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        collected.setVisibility(View.GONE);

                        String language = LanguageChecker.currentLanguage;

                        switch (language) {
                            case "en":
                                status.setImageResource(R.drawable.ic_coupon_expired_en);
                                break;
                            case "zh":
                                status.setImageResource(R.drawable.ic_coupon_expired_zh);
                                break;
                            default:
                                status.setImageResource(R.drawable.ic_coupon_expired_th);
                                break;
                        }
                    }
                    break;

                    case -2:
                        collectButton.setVisibility(View.GONE);
                        statusText.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        collected.setVisibility(View.GONE);

                        statusText.setTextColor(androidx.core.content.ContextCompat.getColor(context2, R.color.text_main));
                        statusText.setText(R.string.coupon_coming_soon);
                        break;

                    case -1:
                        collectButton.setVisibility(View.GONE);
                        statusText.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        collected.setVisibility(View.GONE);

                        statusText.setTextColor(androidx.core.content.ContextCompat.getColor(context2, R.color.text_gray_500));
                        statusText.setText(R.string.fully_redeemed);
                        break;

                    case 0:
                        // The requirement text is hidden here, but the points check after the
                        // switch runs last and decides its final visibility.
                        requirement.setVisibility(View.GONE);
                        status.setVisibility(View.GONE);
                        collected.setVisibility(View.GONE);

                        // The collect button shows only when condition_can_get is 1.
                        if (detail.getCondition_can_get() == 1) {
                            collectButton.setVisibility(View.VISIBLE);
                            collectButton.setTextColor(Color.WHITE);
                            collectButton.setBackgroundResource(R.drawable.bg_main_button_max_radius);
                            collectButton.setText(R.string.collect);
                        } else {
                            collectButton.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(detail.getConditionText())) {
                            statusText.setVisibility(View.VISIBLE);
                            statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context2, R.color.text_main));
                            statusText.setText(detail.getConditionText());
                        } else {
                            statusText.setVisibility(View.GONE);
                        }
                        break;

                    case 1: {
                        collectButton.setVisibility(View.VISIBLE);
                        status.setVisibility(View.GONE);
                        collected.setVisibility(View.VISIBLE);
                        collectButton.setTextColor(androidx.core.content.ContextCompat.getColor(this.context2, R.color.text_main));
                        collectButton.setBackgroundResource(R.drawable.bg_main_button_hollow_max_radius);

                        // canUse 1 labels the button shop now; any other value labels it go to
                        // see.
                        if (detail.getCanUse() == 1) {
                            collectButton.setText(R.string.shop_now);
                        } else {
                            collectButton.setText(R.string.go_to_see);
                        }

                        if (!TextUtils.isEmpty(detail.getConditionText())) {
                            statusText.setVisibility(View.VISIBLE);
                            statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context2, R.color.text_main));
                            statusText.setText(detail.getConditionText());
                        } else {
                            statusText.setVisibility(View.GONE);
                        }

                        String language = LanguageChecker.currentLanguage;

                        switch (language) {
                            case "en":
                                collected.setImageResource(R.drawable.ic_coupon_collected_en);
                                break;
                            case "zh":
                                collected.setImageResource(R.drawable.ic_coupon_collected_zh);
                                break;
                            default:
                                collected.setImageResource(R.drawable.ic_coupon_collected_th);
                                break;
                        }
                    }
                    break;

                    case 2: {
                        collectButton.setVisibility(View.GONE);
                        statusText.setVisibility(View.GONE);
                        status.setVisibility(View.VISIBLE);
                        collected.setVisibility(View.GONE);

                        String language = LanguageChecker.currentLanguage;

                        switch (language) {
                            case "en":
                                status.setImageResource(R.drawable.ic_coupon_used_en);
                                break;
                            case "zh":
                                status.setImageResource(R.drawable.ic_coupon_used_zh);
                                break;
                            default:
                                status.setImageResource(R.drawable.ic_coupon_used_th);
                                break;
                        }
                    }
                    break;

                    default:
                        break;
                }

                // Points above 0 show the points icon and text. Example: 200 shows "200" followed
                // by the points string.
                if (detail.getPoints() > 0) {
                    pointsImg.setVisibility(View.VISIBLE);
                    requirement.setVisibility(View.VISIBLE);
                    requirement.setText(detail.getPoints() + r.getString(R.string.points));
                } else {
                    pointsImg.setVisibility(View.GONE);
                    requirement.setVisibility(View.GONE);
                }

                // The constraints are set after every visibility decision, because they depend on
                // the final state of the collect button and requirement text. A value of -1 clears
                // that side's constraint.
                ConstraintLayout.LayoutParams statusParams = (ConstraintLayout.LayoutParams) statusText.getLayoutParams();
                ConstraintLayout.LayoutParams point = (ConstraintLayout.LayoutParams) requirement.getLayoutParams();

                if (collectButton.getVisibility() == View.VISIBLE) {
                    // With the button and the requirement both shown, the status text sits just
                    // above the button and the requirement 4dp below it. With only the button, the
                    // status text sits 4dp below the button.
                    if (requirement.getVisibility() == View.VISIBLE) {
                        statusParams.topMargin = 0;
                        statusParams.bottomMargin = (int) AppUtils.dpToPx(context2, 4f);
                        statusParams.bottomToTop = R.id.btn_coupon_collect;
                        statusParams.topToBottom = -1;
                    } else {
                        statusParams.topMargin = (int) AppUtils.dpToPx(context2, 4f);
                        statusParams.bottomMargin = 0;
                        statusParams.bottomToTop = -1;
                        statusParams.topToBottom = R.id.btn_coupon_collect;
                    }
                    statusParams.topToTop = -1;

                    point.topMargin = (int) AppUtils.dpToPx(context2, 4f);
                    point.topToBottom = R.id.btn_coupon_collect;
                    point.bottomToBottom = -1;
                } else {
                    // With no button, the status text is top-aligned to the coupon image and
                    // bottom-aligned to the requirement, which itself sits 8dp up from the bottom
                    // of the time text.
                    statusParams.topMargin = 0;
                    statusParams.bottomMargin = 0;
                    statusParams.bottomToTop = R.id.tv_coupon_requirement;
                    statusParams.topToBottom = -1;
                    statusParams.topToTop = R.id.sdv_coupon_img;

                    point.topMargin = (int) AppUtils.dpToPx(context2, 8f);
                    point.topToBottom = -1;
                    point.bottomToBottom = R.id.tv_coupon_time;
                }

                // The collect listener is built with the whole item rather than the coupon detail.
                collectButton.setOnClickListener(new CouponCollectClickListener(this, item));
            }
            break;

            case 26: {
                RecyclerView cycleShowProduct = (RecyclerView) holder.getView(R.id.rv_threeScrollAdItem);

                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);

                // Padding is applied to the list itself rather than to the row.
                cycleShowProduct.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) AppUtils.dpToPx(context2, padding.bottom));
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    cycleShowProduct.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    cycleShowProduct.setBackground(null);
                }

                // Each review card is 45 % of the padded width less two card gaps. Example: 1000px
                // with a 24px gap: (1000 - 48) × 0.45 = 428.4.
                float itemCategoryWidth = (screenWidth - paddingLeft - paddingRight - cardSpacing * 2) * 0.45f;

                cycleShowProduct.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
                cycleShowProduct.setNestedScrollingEnabled(false);
                // The gap is always cardSpacing, so the decoration added on the first bind serves
                // every later bind of this holder.
                if (cycleShowProduct.getItemDecorationCount() == 0) {
                    cycleShowProduct.addItemDecoration(new LinearItemDecoration((int) cardSpacing));
                }

                cycleShowProduct.clearOnScrollListeners();
                addScrollPositionListener(0, holder, cycleShowProduct);

                cycleShowProduct.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_reviews_list, item.getHomeModuleData().getReviewList()) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        Article article = (Article) o;
                        SimpleDraweeView sdv_image = (SimpleDraweeView) holder2.getView(R.id.sdv_image);
                        sdv_image.getLayoutParams().width = (int) itemCategoryWidth;
                        DeepLinkUtils.loadImage(sdv_image, article.getImage());
                        // The like count is passed straight to setText.
                        holder2.setText(R.id.tv_like, article.getLike_count());
                        holder2.setText(R.id.tv_title, article.getTitle());
                        holder2.itemView.setOnClickListener(new ArticleClickListener(HomeModuleAdapter.this, article, homeModuleData));
                    }
                });

                addRowSpacing(item, 0, cycleShowProduct);
            }
            break;

            case 27: {
                Banner ccb_oneScrollAdItem = (Banner) holder.getView(R.id.ccb_oneScrollAdItem);

                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                ccb_oneScrollAdItem.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    ccb_oneScrollAdItem.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    ccb_oneScrollAdItem.setBackground(null);
                }

                List<Article> reviewList = homeModuleData.getReviewList();

                float contentWidth;
                float scrollableWidth = 0f;
                // Same peek layout as type 17: 90 % pages once there are two or more reviews.
                if (reviewList.size() <= 1) {
                    contentWidth = screenWidth - paddingLeft - paddingRight;
                } else {
                    float fullWidth = screenWidth - paddingLeft - paddingRight;
                    contentWidth = (fullWidth - cardSpacing) * 0.9f;
                    scrollableWidth = fullWidth - contentWidth;
                }

                ViewGroup.LayoutParams layoutParams = ccb_oneScrollAdItem.getLayoutParams();
                // Height is 35 % of the page width plus vertical padding; no image ratio is used
                // here.
                layoutParams.height = (int) (contentWidth * 0.35F + paddingTop + paddingBottom);
                ccb_oneScrollAdItem.setAdapter(new ReviewsBannerAdapter(reviewList, this.pageType, item), reviewList.size() > 1);

                ccb_oneScrollAdItem.isAutoLoop(false);
                RecyclerView recyclerViewTmp = (RecyclerView) ccb_oneScrollAdItem.getViewPager2().getChildAt(0);
                recyclerViewTmp.setPadding(0, 0, (int) scrollableWidth, 0);
                recyclerViewTmp.setClipToPadding(false);
                MarginPageTransformer marginPageTransformer = new MarginPageTransformer((int) cardSpacing);
                ccb_oneScrollAdItem.setPageTransformer(marginPageTransformer);

                addBannerPageListener(ccb_oneScrollAdItem, item.getModuleNo());
                ccb_oneScrollAdItem.setCurrentItem(bannerPositions.get(item.getModuleNo(), 0) + 1, false);
            }
            break;

            case 28: {
                SimpleDraweeView sdvImage = (SimpleDraweeView) holder.getView(R.id.sdv_image);
                String img = item.getSingleModuleData().getImg();
                // The image is hidden when its url is blank; the text is set either way.
                if (AppUtils.isNotBlank(img)) {
                    DeepLinkUtils.loadImage(sdvImage, img);
                    sdvImage.setVisibility(View.VISIBLE);
                } else {
                    sdvImage.setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_text, item.getSingleModuleData().getName());

                holder.setOnClickListener(R.id.ll_root, new MainButtonClickListener(this, item));
            }
            break;

            case 29: {//beauty deal shop
                NorbeZoBrand brand = item.getNorbeZoBrand();
                NorbeZoImageView bdiv = (NorbeZoImageView) holder.getView(R.id.bdiv);
                // The radius is cut to whole pixels before it is used for all four corners.
                float rd = (int) AppUtils.dpToPx(context2, 7);
                bdiv.setCornerRadii(rd, rd, rd, rd);
                bdiv.setImages(brand.getImage().getImg(), brand.getTag_image());
                holder.setText(R.id.tv_name, brand.getName());

                // With more than one related shop, the branch-count string is shown; otherwise the
                // business circle is shown.
                if (brand.getRelatedShopCount() > 1) {
                    holder.setText(R.id.tv_location, String.format(context2.getString(R.string.brand_available_branches), Integer.valueOf(brand.getRelatedShopCount())));
                } else {
                    holder.setText(R.id.tv_location, brand.getBusinessCircle());
                }

                // The rating bar and its number show only when the score is above 0.
                float score = brand.getScore();
                if (score > 0) {
                    holder.setRating(R.id.rating, score);
                    holder.setText(R.id.tv_rating, "" + score);
                    holder.setVisible(R.id.rating, true);
                    holder.setVisible(R.id.tv_rating, true);
                } else {
                    holder.setVisible(R.id.rating, false);
                    holder.setVisible(R.id.tv_rating, false);
                }

                holder.setOnClickListener(R.id.cl_root, new NorbeZoShopClickListener(this, brand, item));
            }
            break;

            case 30: { //新种的flash sale
                HomeModuleData homeModuleDataNFS = item.getHomeModuleData();
                RectF paddingNFS = homeModuleDataNFS.getPadding();
                float paddingLeftNFS = AppUtils.dpToPx(context2, paddingNFS.left);
                float paddingTopNFS = AppUtils.dpToPx(context2, paddingNFS.top);
                float paddingRightNFS = AppUtils.dpToPx(context2, paddingNFS.right);
                float paddingBottomNFS = AppUtils.dpToPx(context2, paddingNFS.bottom);

                holder.itemView.setPadding((int) paddingLeftNFS, (int) paddingTopNFS, (int) paddingRightNFS, (int) paddingBottomNFS);
                if (!TextUtils.isEmpty(homeModuleDataNFS.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(homeModuleDataNFS.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                SimpleDraweeView nfsSdvBg = (SimpleDraweeView) holder.getView(R.id.sdv_bg);
                // The background image is shown only when a url is present.
                if (!TextUtils.isEmpty(homeModuleDataNFS.getBg_img())) {
                    DeepLinkUtils.loadImage(nfsSdvBg, homeModuleDataNFS.getBg_img());
                    holder.setVisible(R.id.sdv_bg, true);
                } else {
                    holder.setVisible(R.id.sdv_bg, false);
                }

                FlashSaleCountDownTextView nfsFscdtv = (FlashSaleCountDownTextView) holder.getView(R.id.fscdtv);
                // cron_time is compared with System.currentTimeMillis() / 1000, so it is in
                // seconds since the epoch.
                long nfsCronTime = homeModuleDataNFS.getCron_time();
                nfsFscdtv.setEndTime(nfsCronTime);

                boolean isFinish = nfsCronTime <= System.currentTimeMillis() / 1000;
                // A finished sale gets the gray time background and the gray 500 separator color;
                // otherwise black and gray 800.
                nfsFscdtv.setTimeBackgroundResource(isFinish ? R.drawable.bg_flash_sale_count_down_gray : R.drawable.bg_flash_sale_count_down_black);
                nfsFscdtv.setTimeSeparateTextColor(androidx.core.content.ContextCompat.getColor(context2,
                        isFinish ? R.color.text_gray_500 : R.color.text_gray_800));

                holder.setVisible(R.id.iv_finished, isFinish);

                RecyclerView cateRecycler = (RecyclerView) holder.getView(R.id.rv_cate);
                List<ModuleCategory> moduleCategories = null;
                ModuleCategory checkedCategory = null;
                // The norbezo flag picks which category list and which team list the module
                // uses.
                if (homeModuleDataNFS.getNorbezo() != 1) {
                    List<TeamModuleCategory> categories = homeModuleDataNFS.getCate_nav();
                    if (AppUtils.isNotEmpty(categories)) {
                        // The first selected category's team list and see-more link are copied
                        // into the module data, which the card list below reads. If no category is
                        // selected, the module keeps its existing team list and checkedCategory
                        // stays null.
                        for (TeamModuleCategory teamModuleCategory : categories) {
                            if (teamModuleCategory.getSelected() == 1) {
                                homeModuleDataNFS.setTeam(teamModuleCategory.getTeam());
                                homeModuleDataNFS.setViewAllUrl(teamModuleCategory.getSee_more_link());
                                checkedCategory = teamModuleCategory;
                                break;
                            }
                        }
                        // Both category kinds are copied into a List<ModuleCategory>, so a single
                        // adapter can show either.
                        moduleCategories = new ArrayList<>(categories);
                    }
                } else {
                    List<NorbeZoTeamModuleCategory> norbeZoNavs = homeModuleDataNFS.getNorbezo_cate_nav();
                    if (AppUtils.isNotEmpty(norbeZoNavs)) {
                        for (NorbeZoTeamModuleCategory norbeZoTeamModuleCategory : norbeZoNavs) {
                            if (norbeZoTeamModuleCategory.getSelected() == 1) {
                                homeModuleDataNFS.setNorbezo_team(norbeZoTeamModuleCategory.getNorbezo_team());
                                homeModuleDataNFS.setViewAllUrl(norbeZoTeamModuleCategory.getSee_more_link());
                                checkedCategory = norbeZoTeamModuleCategory;
                                break;
                            }
                        }
                        moduleCategories = new ArrayList<>(norbeZoNavs);
                    }
                }

                // The header's view-all uses the module's see_more_link, while the trailing card
                // below uses viewAllUrl, which may come from the selected category.
                String seeMoreLink = homeModuleDataNFS.getSee_more_link();
                // The header view-all appears only when there are categories and a non-blank link;
                // in every other case a placeholder takes its place.
                if (AppUtils.isNotEmpty(moduleCategories)) {
                    if (AppUtils.isNotBlank(seeMoreLink)) {
                        holder.setVisible(R.id.v_placeholder, false);
                        holder.setVisible(R.id.tv_view_all, true);
                        holder.setVisible(R.id.iv_view_all, true);
                        FlashSaleViewAllClickListener viewAllClickListener = new FlashSaleViewAllClickListener(this, seeMoreLink, homeModuleDataNFS);
                        holder.setOnClickListener(R.id.tv_view_all, viewAllClickListener);
                        holder.setOnClickListener(R.id.iv_view_all, viewAllClickListener);
                    } else {
                        holder.setVisible(R.id.v_placeholder, true);
                        holder.setVisible(R.id.tv_view_all, false);
                        holder.setVisible(R.id.iv_view_all, false);
                    }
                    cateRecycler.clearOnScrollListeners();
                    // Offset 1 keeps the category strip's saved position apart from the team
                    // list's, which uses offset 0 for the same item.
                    addScrollPositionListener(1, holder, cateRecycler);
                    cateRecycler.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
                    final ModuleCategory selectedCategory = checkedCategory;
                    cateRecycler.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_home_cate, moduleCategories) {
                        @Override
                        public void convert(ViewHolder holder2, Object o) {
                            ModuleCategory category = (ModuleCategory) o;
                            TextView tvName = (TextView) holder2.getView(R.id.tv_name);
                            if (category.getSelected() == 1) {
                                tvName.getPaint().setFakeBoldText(true);
                                holder2.setVisible(R.id.v_indicator, true);
                                // Binding the selected category scrolls the strip to bring it into
                                // view.
                                cateRecycler.smoothScrollToPosition(holder2.getAdapterPosition());
                            } else {
                                tvName.getPaint().setFakeBoldText(false);
                                holder2.setVisible(R.id.v_indicator, false);
                            }
                            tvName.setText(category.getName());
                            // The listener receives both the category selected at bind time and
                            // the category that was tapped.
                            holder2.itemView.setOnClickListener(new ModuleCategoryClickListener(HomeModuleAdapter.this, homeModuleDataNFS, selectedCategory, category));
                        }
                    });
                    addRowSpacing(item, 1, cateRecycler);
                    cateRecycler.setVisibility(View.VISIBLE);
                } else {
                    holder.setVisible(R.id.v_placeholder, true);
                    holder.setVisible(R.id.tv_view_all, false);
                    holder.setVisible(R.id.iv_view_all, false);
                    // With no categories, the view-all url falls back to the module's own link.
                    homeModuleDataNFS.setViewAllUrl(seeMoreLink);
                    cateRecycler.setVisibility(View.GONE);
                }

                RecyclerView nfsRecycler = (RecyclerView) holder.getView(R.id.rv);
                nfsRecycler.clearOnScrollListeners();
                addScrollPositionListener(0, holder, nfsRecycler);
                nfsRecycler.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));

                // The decoration, with gaps at both ends, is added only on this holder's first
                // bind.
                if (nfsRecycler.getItemDecorationCount() == 0) {
                    LinearItemDecoration spaceItemDecoration = new LinearItemDecoration((int) cardSpacing);
                    spaceItemDecoration.includeLeftEdge = true;
                    spaceItemDecoration.includeRightEdge = true;
                    nfsRecycler.addItemDecoration(spaceItemDecoration);
                }

                // The first ModuleItem argument marks the entry kind: 3 for norbezo entries, 0, 1
                // or 2 for team entries by team count, and 6 for the trailing view-all entry.
                ArrayList<ModuleItem> moduleItems = new ArrayList<>();
                if (homeModuleDataNFS.getNorbezo() == 1) {
                    List<NorbeZoTeam> peeps = homeModuleDataNFS.getNorbezo_team();
                    for (NorbeZoTeam peep : peeps) {
                        float itemCategoryWidth = screenWidth - paddingLeftNFS - paddingRightNFS - cardSpacing * 2;
                        // Example: content 1000px, 24px gap: base 952. A single entry with no
                        // view-all url keeps the full width; otherwise the width is 0.9 × 952 =
                        // 856.8.
                        float ratio = TextUtils.isEmpty(homeModuleDataNFS.getViewAllUrl()) && peeps.size() < 2 ? 1 : 0.9f;
                        moduleItems.add(new ModuleItem(3, homeModuleDataNFS, peep, itemCategoryWidth * ratio));
                    }
                } else {
                    List<TeamEntity> teamEntities = homeModuleDataNFS.getTeam();
                    int size = teamEntities.size();
                    for (TeamEntity teamEntity : teamEntities) {
                        // Card width depends on the team count. One team: width less two gaps, × 1
                        // or 0.9. Two: less three gaps, × 0.5 or 0.45. Three or more: less four
                        // gaps, × 0.33 or 0.3. The smaller factor applies when a view-all url
                        // exists, and for four or more teams always. Example: two teams, 1000px,
                        // 24px gap, with view-all: (1000 - 72) × 0.45 = 417.6.
                        switch (size) {
                            case 1: {
                                float itemCategoryWidth = screenWidth - paddingLeftNFS - paddingRightNFS - cardSpacing * 2;
                                moduleItems.add(new ModuleItem(0, homeModuleDataNFS, teamEntity, itemCategoryWidth * (TextUtils.isEmpty(homeModuleDataNFS.getViewAllUrl()) ? 1 : 0.9f)));
                            }
                            break;

                            case 2: {
                                float itemCategoryWidth = screenWidth - paddingLeftNFS - paddingRightNFS - cardSpacing * 3;
                                moduleItems.add(new ModuleItem(1, homeModuleDataNFS, teamEntity, itemCategoryWidth * (TextUtils.isEmpty(homeModuleDataNFS.getViewAllUrl()) ? 0.5f : 0.45f)));
                            }
                            break;

                            default: {
                                float itemCategoryWidth = screenWidth - paddingLeftNFS - paddingRightNFS - cardSpacing * 4;
                                moduleItems.add(new ModuleItem(2, homeModuleDataNFS, teamEntity, itemCategoryWidth * (TextUtils.isEmpty(homeModuleDataNFS.getViewAllUrl()) && size < 4 ? 0.33f : 0.3f)));
                            }
                            break;
                        }
                    }
                }

                // The trailing view-all entry is added only when the url is not blank.
                if (AppUtils.isNotBlank(homeModuleDataNFS.getViewAllUrl()))
                    moduleItems.add(new ModuleItem(6, homeModuleDataNFS));

                NewFlashSaleTeamAdapter adapter = new NewFlashSaleTeamAdapter();
                adapter.setItems(moduleItems);
                adapter.setListener(new HomeFlashSaleClickListener(this));
                nfsRecycler.setAdapter(adapter);

                // The saved position is applied only from the second bind of this module data
                // onward. The flag is set after the check, so the first display starts at the list
                // head.
                if (homeModuleDataNFS.isScrollPosition()) {
                    addRowSpacing(item, 0, nfsRecycler);
                }
                homeModuleDataNFS.setScrollPosition(true);
            }
            break;

            case 31: {
                RecyclerView cateNavRecycler = (RecyclerView) holder.getView(R.id.rv_threeScrollAdItem);
                HomeModuleData cateNavData = item.getHomeModuleData();
                RectF cateNavPadding = cateNavData.getPadding();
                // Bottom padding is always smallSpacing, not the module's bottom value.
                cateNavRecycler.setPadding((int) AppUtils.dpToPx(context2, cateNavPadding.left),
                        (int) AppUtils.dpToPx(context2, cateNavPadding.top),
                        (int) AppUtils.dpToPx(context2, cateNavPadding.right), (int) smallSpacing);
                if (!TextUtils.isEmpty(cateNavData.getBg_color())) {
                    cateNavRecycler.setBackgroundColor(Color.parseColor(cateNavData.getBg_color()));
                } else {
                    cateNavRecycler.setBackground(null);
                }
                cateNavRecycler.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
                cateNavRecycler.clearOnScrollListeners();
                addScrollPositionListener(0, holder, cateNavRecycler);
                cateNavRecycler.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_home_cate, cateNavData.getCate_nav()) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        TeamModuleCategory category = (TeamModuleCategory) o;
                        TextView tvName = (TextView) holder2.getView(R.id.tv_name);
                        if (category.getSelected() == 1) {
                            tvName.getPaint().setFakeBoldText(true);
                            holder2.setVisible(R.id.v_indicator, true);
                            cateNavRecycler.smoothScrollToPosition(holder2.getAdapterPosition());
                        } else {
                            tvName.getPaint().setFakeBoldText(false);
                            holder2.setVisible(R.id.v_indicator, false);
                        }
                        tvName.setText(category.getName());
                        // In list type 2 the first category gets no start margin; every other case
                        // gets 10dp. indexOf matches by equals, so it finds the first equal entry.
                        if (cateNavData.getList_type() == 2 && cateNavData.getCate_nav().indexOf(category) == 0) {
                            ((ConstraintLayout.LayoutParams) tvName.getLayoutParams()).setMarginStart(0);
                        } else {
                            ((ConstraintLayout.LayoutParams) tvName.getLayoutParams())
                                    .setMarginStart((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F));
                        }
                        holder2.itemView.setOnClickListener(new TeamCategoryClickListener(HomeModuleAdapter.this, cateNavData, category));
                    }
                });
                addRowSpacing(item, 0, cateNavRecycler);
            }
            break;

            case 32: {
                LinearLayout ll_root_turnModule = (LinearLayout) holder.getView(R.id.ll_root);

                HomeModuleData turnModule = item.getHomeModuleData();
                RectF turnModulePadding = turnModule.getPadding();
                float turnModulePaddingLeft = AppUtils.dpToPx(context2, turnModulePadding.left);
                float turnModulePaddingTop = AppUtils.dpToPx(context2, turnModulePadding.top);
                float turnModulePaddingRight = AppUtils.dpToPx(context2, turnModulePadding.right);

                ll_root_turnModule.setPadding((int) turnModulePaddingLeft, (int) turnModulePaddingTop, (int) turnModulePaddingRight, (int) AppUtils.dpToPx(context2, turnModulePadding.bottom));
                if (!TextUtils.isEmpty(turnModule.getBg_color())) {
                    ll_root_turnModule.setBackgroundColor(Color.parseColor(turnModule.getBg_color()));
                } else {
                    ll_root_turnModule.setBackground(null);
                }

                // The padded width is passed to the page adapter and used for the height.
                float turnModuleContainerWidth = screenWidth - turnModulePaddingLeft - turnModulePaddingRight;
                List<List<HomeModuleData>> sub_module = item.getHomeModuleData().getSub_module();
                Banner ccb_turnModule = (Banner) holder.getView(R.id.ccb_oneScrollAdItem);
                ccb_turnModule.setAdapter(new HomeModuleBannerAdapter(fragment, sub_module, this.pageType, turnModuleContainerWidth));
                // Height is calculated from the first page only, and every page is shown at that
                // height.
                ccb_turnModule.getLayoutParams().height = (int) AppUtils.calculateHomeListHeight(turnModuleContainerWidth, sub_module.get(0));

                LinearLayout ll_point = (LinearLayout) holder.getView(R.id.ll_point);
                // One dot is built per page and the dots are rebuilt on each bind; a single page
                // hides the row of dots.
                if (sub_module.size() > 1) {
                    ll_point.setVisibility(View.VISIBLE);
                    ll_point.removeAllViews();

                    int KEY_SIZE = (int) AppUtils.dpToPx(context2, 8);
                    int KEY_RIGHT_MARGIN = (int) AppUtils.dpToPx(context2, 4);
                    int KEY_PADDING = (int) AppUtils.dpToPx(context2, 1);

                    for (int i = 0; i < sub_module.size(); i++) {
                        ImageView imageView = new ImageView(context2);

                        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(KEY_SIZE, KEY_SIZE);
                        margin.setMarginStart(KEY_RIGHT_MARGIN);
                        margin.setMarginEnd(KEY_RIGHT_MARGIN);

                        imageView.setLayoutParams(margin);
                        imageView.setImageResource(R.drawable.selector_turn_module_indicator);

                        if (i == 0) { //默认进入页面第一个页面是选中状态
                            imageView.setPadding(0, 0, 0, 0);
                            imageView.setSelected(true);
                        } else {
                            // Unselected dots get 1dp padding on every side; the selected dot has
                            // none.
                            imageView.setPadding(KEY_PADDING, KEY_PADDING, KEY_PADDING, KEY_PADDING);
                            imageView.setSelected(false);
                        }
                        ll_point.addView(imageView);
                    }
                } else {
                    ll_point.setVisibility(View.GONE);
                }

                // Page changes update the dots and save the page under the module number.
                ccb_turnModule.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        updateIndicator(ll_point, position);
                        try {
                            bannerPositions.put(item.getModuleNo(), position);
                        } catch (Exception exception) {
                            AppUtils.logJsonError("HomeInternalRvAdapter", "addBannerRunningListener", Log.getStackTraceString(exception));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });

                // The dots are then moved to the saved page, replacing the first-dot default set
                // above.
                updateIndicator(ll_point, bannerPositions.get(item.getModuleNo(), 0));
                ccb_turnModule.setCurrentItem(bannerPositions.get(item.getModuleNo(), 0) + 1, false);
            }
            break;

            case 37: {
                Banner ccb_oneScrollAdItem = (Banner) holder.getView(R.id.ccb_oneScrollAdItem);
                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                // Top and bottom are each reduced by 7.5dp before conversion and used only in the
                // height and transformer; the banner gets no vertical padding.
                float paddingTop = AppUtils.dpToPx(context2, padding.top - 7.5f);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom - 7.5f);

                ccb_oneScrollAdItem.setPadding((int) paddingLeft, 0, (int) paddingRight, 0);
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    ccb_oneScrollAdItem.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    ccb_oneScrollAdItem.setBackground(null);
                }

                // space is cardSpacing less 15dp, and is negative when cardSpacing is smaller, so
                // 4 × space widens the base. Example with cardSpacing 24px and 15dp at 45px: space
                // -21; content 1080 gives an item width of (1080 + 84) × 0.27 = 314.28 and side
                // padding (1080 - 314.28) / 2 = 382.86.
                float space = cardSpacing - AppUtils.dpToPx(context2, 15);
                float contentWidth = screenWidth - paddingLeft - paddingRight;
                final float itemWidth = (contentWidth - 4 * space) * 0.27f;
                // Equal side padding centers the current page and leaves its neighbours visible in
                // the padding.
                float sidePadding = (contentWidth - itemWidth) * 0.5f;

                List<HomeModuleData.DataBean> sub_module_37 = item.getMultiModuleData();
                final HomeBannerAdapter adapter1 = new HomeBannerAdapter(sub_module_37, padding);
                // Keeps up to six pages on each side attached, so the neighbours can draw inside
                // the side padding.
                ccb_oneScrollAdItem.getViewPager2().setOffscreenPageLimit(6);
                ccb_oneScrollAdItem.setAdapter(adapter1);

                ccb_oneScrollAdItem.isAutoLoop(false);
                RecyclerView recyclerViewTmp = (RecyclerView) ccb_oneScrollAdItem.getViewPager2().getChildAt(0);
                recyclerViewTmp.setPadding((int) sidePadding, 0, (int) sidePadding, 0);
                recyclerViewTmp.setClipToPadding(false);

                // Height is the first entry's image height at the item width plus the adjusted
                // padding. Another 23dp is added when the first entry has a name.
                float bgItemHeight = itemWidth / sub_module_37.get(0).getRatio() + paddingTop + paddingBottom;

                if (!TextUtils.isEmpty(sub_module_37.get(0).getName())) {
                    bgItemHeight += AppUtils.dpToPx(context2, 23);
                }

                ViewGroup.LayoutParams params = ccb_oneScrollAdItem.getLayoutParams();
                params.height = (int) bgItemHeight;
                ccb_oneScrollAdItem.getViewPager2().setPageTransformer(new ZoomOutPageTransformer(itemWidth * 0.5f, itemWidth + paddingTop - AppUtils.dpToPx(context2, 7.5f), sidePadding, 5));

                ccb_oneScrollAdItem.setOnBannerListener(new HomeModuleBannerListener(this, item));
                addBannerPageListener(ccb_oneScrollAdItem, item.getModuleNo());
                // Without a saved page, the start is size / 2 × 150, with the integer division
                // done first. Example: 5 entries give 2 × 150 = 300, then setCurrentItem(301).
                ccb_oneScrollAdItem.setCurrentItem(bannerPositions.get(item.getModuleNo(), sub_module_37.size() / 2 * 150) + 1, false);
            }
            break;

            case 38: {
                Banner ccb_oneScrollAdItem = (Banner) holder.getView(R.id.ccb_oneScrollAdItem);
                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top - 7.5f);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom - 7.5f);

                ccb_oneScrollAdItem.setPadding((int) paddingLeft, 0, (int) paddingRight, 0);
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    ccb_oneScrollAdItem.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    ccb_oneScrollAdItem.setBackground(null);
                }

                float space = cardSpacing - AppUtils.dpToPx(context2, 15);
                float contentWidth = screenWidth - paddingLeft - paddingRight;
                final float itemWidth = (contentWidth - 4 * space) * 0.27f;
                float sidePadding = (contentWidth - itemWidth) * 0.5f;

                List<TeamEntity> team = item.getHomeModuleData().getTeam();
                // Height is 19dp plus a square of the item width plus the adjusted padding. When
                // the first team has brand details, another 8dp and the item width less 30dp are
                // added.
                float bgItemHeight = AppUtils.dpToPx(context2, 19) + itemWidth + paddingTop + paddingBottom;
                if (team.get(0).getBrandDetail() != null) {
                    float brandHeight = itemWidth - AppUtils.dpToPx(context2, 15) * 2;
                    bgItemHeight += AppUtils.dpToPx(context2, 8) + brandHeight;
                }

                ccb_oneScrollAdItem.setAdapter(new ProductBannerAdapter(team, padding, item, this.pageType));
                ccb_oneScrollAdItem.isAutoLoop(false);
                RecyclerView recyclerViewTmp = (RecyclerView) ccb_oneScrollAdItem.getViewPager2().getChildAt(0);
                recyclerViewTmp.setPadding((int) sidePadding, 0, (int) sidePadding, 0);
                recyclerViewTmp.setClipToPadding(false);

                ccb_oneScrollAdItem.getLayoutParams().height = (int) bgItemHeight;
                ccb_oneScrollAdItem.getViewPager2().setPageTransformer(new ZoomOutPageTransformer(itemWidth * 0.5f, itemWidth + paddingTop - AppUtils.dpToPx(context2, 7.5f), sidePadding, 5));
                ccb_oneScrollAdItem.getViewPager2().setOffscreenPageLimit(6);

                addBannerPageListener(ccb_oneScrollAdItem, item.getModuleNo());
                // Same default start as type 37, based on the team count.
                ccb_oneScrollAdItem.setCurrentItem(bannerPositions.get(item.getModuleNo(), team.size() / 2 * 150) + 1, false);
            }
            break;

            case 40:
            case 39: {
                LinearLayout ll_root_newFlashSale = (LinearLayout) holder.getView(R.id.ll_root);

                HomeModuleData turnModule = item.getHomeModuleData();
                RectF turnModulePadding = turnModule.getPadding();
                float turnModulePaddingLeft = AppUtils.dpToPx(context2, turnModulePadding.left);
                float turnModulePaddingTop = AppUtils.dpToPx(context2, turnModulePadding.top);
                float turnModulePaddingRight = AppUtils.dpToPx(context2, turnModulePadding.right);

                ll_root_newFlashSale.setPadding((int) turnModulePaddingLeft, (int) turnModulePaddingTop, (int) turnModulePaddingRight, (int) AppUtils.dpToPx(context2, turnModulePadding.bottom));
                if (!TextUtils.isEmpty(turnModule.getBg_color())) {
                    ll_root_newFlashSale.setBackgroundColor(Color.parseColor(turnModule.getBg_color()));
                } else {
                    ll_root_newFlashSale.setBackground(null);
                }

                //内部宽度
                float itemWidth = 0.6f * (screenWidth - turnModulePaddingLeft - turnModulePaddingRight);

                //根据图片宽高比设置高
                List<HomeModuleData.DataBean> turnData = turnModule.getData();
                Banner ccb_scrollableMain = (Banner) holder.getView(R.id.ccb_oneScrollAdItem);

                ViewGroup.LayoutParams bannerLayoutParams = ccb_scrollableMain.getLayoutParams();
                // Pages are 60 % of the padded width. Height is that width divided by the first
                // entry's ratio, with no padding added.
                bannerLayoutParams.height = (int) (itemWidth / turnData.get(0).getRatio());

                // The row type is passed on to TurnBannerAdapter along with the page width.
                ccb_scrollableMain.setAdapter(new TurnBannerAdapter(turnData, itemWidth, type, pageType, "Home", item));

                LinearLayout ll_point = (LinearLayout) holder.getView(R.id.ll_point);
                if (turnData.size() > 1) {
                    ll_point.setVisibility(View.VISIBLE);
                    ll_point.removeAllViews();

                    int KEY_SIZE = (int) AppUtils.dpToPx(context2, 8);
                    int KEY_RIGHT_MARGIN = (int) AppUtils.dpToPx(context2, 4);
                    int KEY_PADDING = (int) AppUtils.dpToPx(context2, 1);

                    for (int i = 0; i < turnData.size(); i++) {
                        ImageView imageView = new ImageView(context2);

                        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(KEY_SIZE, KEY_SIZE);
                        margin.setMarginStart(KEY_RIGHT_MARGIN);
                        margin.setMarginEnd(KEY_RIGHT_MARGIN);

                        imageView.setLayoutParams(margin);
                        imageView.setImageResource(R.drawable.selector_turn_module_indicator);

                        if (i == 0) { //默认进入页面第一个页面是选中状态
                            imageView.setPadding(0, 0, 0, 0);
                            imageView.setSelected(true);
                        } else {
                            imageView.setPadding(KEY_PADDING, KEY_PADDING, KEY_PADDING, KEY_PADDING);
                            imageView.setSelected(false);
                        }
                        ll_point.addView(imageView);
                    }
                } else {
                    ll_point.setVisibility(View.GONE);
                }

                ccb_scrollableMain.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        updateIndicator(ll_point, position);
                        try {
                            bannerPositions.put(item.getModuleNo(), position);
                        } catch (Exception exception) {
                            AppUtils.logJsonError("HomeInternalRvAdapter", "addBannerRunningListener", Log.getStackTraceString(exception));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });

                updateIndicator(ll_point, bannerPositions.get(item.getModuleNo(), 0));
                ccb_scrollableMain.setCurrentItem(bannerPositions.get(item.getModuleNo(), 0) + 1, false);
            }
            break;

            case 41: {
                RecyclerView rv_gridItem = (RecyclerView) holder.getView(R.id.rv);
                FrameLayout fl_scrollbar = (FrameLayout) holder.getView(R.id.fl_scrollbar);
                View v_scrollbar = holder.getView(R.id.v_scrollbar);

                HomeModuleData gridData = item.getHomeModuleData();
                RectF gridPadding = gridData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, gridPadding.left);
                float paddingTop = AppUtils.dpToPx(context2, gridPadding.top);
                float paddingRight = AppUtils.dpToPx(context2, gridPadding.right);
                float paddingBottom = AppUtils.dpToPx(context2, gridPadding.bottom);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(gridData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(gridData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                List<HomeModuleData.DataBean> gridModuleData = item.getMultiModuleData();
                float gridSpacing = AppUtils.dpToPx(context2, gridData.getInternal_spacing());
                // Card width divides the padded width among columns_num columns with columns_num -
                // 1 gaps. Example: 1000px, 4 columns, 20px gap: 235.
                float gridItemWidth = (screenWidth - paddingLeft - paddingRight - (gridData.getColumns_num() - 1) * gridSpacing) / gridData.getColumns_num();
                ViewGroup.LayoutParams gridLayoutParams = rv_gridItem.getLayoutParams();
                // Height stacks line_num cards plus the gaps between them. Example: width 235,
                // ratio 1, 2 lines: 470 + 20 = 490.
                float rowsHeight = gridItemWidth / gridModuleData.get(0).getRatio() * gridData.getLine_num();
                gridLayoutParams.height = (int) ((gridData.getLine_num() - 1) * gridSpacing + rowsHeight);
                // A horizontal GridLayoutManager with span count line_num stacks line_num cards in
                // each column and scrolls column by column.
                rv_gridItem.setLayoutManager(new GridLayoutManager(context2, gridData.getLine_num(), RecyclerView.HORIZONTAL, false));
                if (rv_gridItem.getItemDecorationCount() > 0) {
                    rv_gridItem.removeItemDecorationAt(0);
                }
                rv_gridItem.addItemDecoration(new GridItemDecoration((int) gridSpacing));
                rv_gridItem.setNestedScrollingEnabled(false);
                rv_gridItem.clearOnScrollListeners();

                int size = gridModuleData.size();
                int columns_num = gridData.getColumns_num();
                // The scrollbar appears only when there are more cards than fill the visible lines
                // × columns.
                if (size > gridData.getLine_num() * columns_num) {
                    //滚动条随列表横向移动
                    rv_gridItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int scrollDX;
                        // Example: 10 cards on 2 lines make 5 columns. With 4 visible, width 235
                        // and gap 20, the range is 1 × 20 + 1 × 235 = 255.
                        final int columnCount = (int) Math.ceil(gridModuleData.size() * 1.0 / gridData.getLine_num());
                        final float scrollRange = (columnCount - gridData.getColumns_num()) * gridSpacing
                                + (columnCount * gridItemWidth - gridItemWidth * gridData.getColumns_num());

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (scrollDX == 0) {
                                scrollDX = recyclerView.computeHorizontalScrollOffset();
                            } else {
                                scrollDX += dx;
                            }

                            v_scrollbar.setTranslationX((fl_scrollbar.getWidth() - v_scrollbar.getWidth()) * scrollDX / scrollRange);
                        }
                    });
                    fl_scrollbar.setVisibility(View.VISIBLE);
                } else {
                    fl_scrollbar.setVisibility(View.GONE);
                }

                addScrollPositionListener(0, holder, rv_gridItem);
                rv_gridItem.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_cover_sdv, item.getMultiModuleData()) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        HomeModuleData.DataBean dataBean = (HomeModuleData.DataBean) o;
                        CoverSimpleDraweeView csdv = (CoverSimpleDraweeView) holder2.getView(R.id.csdv_coverSdvItem);
                        // Only the width is set here; the card's height comes from its layout.
                        csdv.getLayoutParams().width = (int) gridItemWidth;
                        csdv.setImageUrl(dataBean.getImg());
                        csdv.setOnClickListener(new HomeModuleBeanClickListener(HomeModuleAdapter.this, holder, holder2, gridData));
                        csdv.setTextVisible(dataBean.getFinished());
                    }
                });
                addRowSpacing(item, 0, rv_gridItem);
            }
            break;

            case 43: {
                RecyclerView rv_productItem = (RecyclerView) holder.getView(R.id.rv);
                FrameLayout fl_scrollbar = (FrameLayout) holder.getView(R.id.fl_scrollbar);
                View v_scrollbar = holder.getView(R.id.v_scrollbar);

                HomeModuleData productData = item.getHomeModuleData();
                RectF productPadding = productData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, productPadding.left);
                float paddingTop = AppUtils.dpToPx(context2, productPadding.top);
                float paddingRight = AppUtils.dpToPx(context2, productPadding.right);
                float paddingBottom = AppUtils.dpToPx(context2, productPadding.bottom);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(productData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(productData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                List<TeamEntity> team = productData.getTeam();
                float showNum = productData.getScroll_show_num();
                float spacing = AppUtils.dpToPx(context2, productData.getInternal_spacing());
                int wholeNum = (int) showNum;
                // Same width formula as type 42, with the count and gap taken from the module.
                float productItemWidth = (screenWidth - paddingLeft - paddingRight - (showNum > wholeNum ? wholeNum : wholeNum - 1) * spacing) / showNum;
                rv_productItem.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
                if (rv_productItem.getItemDecorationCount() > 0) {
                    rv_productItem.removeItemDecorationAt(0);
                }
                rv_productItem.addItemDecoration(new LinearItemDecoration((int) spacing));
                rv_productItem.setNestedScrollingEnabled(false);
                rv_productItem.clearOnScrollListeners();

                if (showNum <= wholeNum && team.size() > showNum) {
                    //滚动条随列表横向移动
                    rv_productItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int scrollDX;
                        final float scrollRange = (team.size() - showNum) * (productItemWidth + spacing);

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (scrollDX == 0) {
                                scrollDX = recyclerView.computeHorizontalScrollOffset();
                            } else {
                                scrollDX += dx;
                            }

                            v_scrollbar.setTranslationX((fl_scrollbar.getWidth() - v_scrollbar.getWidth()) * scrollDX / scrollRange);
                        }
                    });
                    fl_scrollbar.setVisibility(View.VISIBLE);
                } else {
                    fl_scrollbar.setVisibility(View.GONE);
                }

                addScrollPositionListener(0, holder, rv_productItem);
                rv_productItem.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_scrollable_product, team) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        TeamEntity entity = (TeamEntity) o;
                        ViewGroup clRoot = (ConstraintLayout) holder2.getView(R.id.cl_root);
                        ProductSimpleDraweeView psdv = (ProductSimpleDraweeView) holder2.getView(R.id.psdv);
                        TextView tvTitle = (TextView) holder2.getView(R.id.tv_title);
                        TextView tvPrice = (TextView) holder2.getView(R.id.tv_price);
                        TextView tvMarketPrice = (TextView) holder2.getView(R.id.tv_market_price);
                        clRoot.getLayoutParams().width = (int) productItemWidth;
                        clRoot.setOnClickListener(new TeamClickListener3(HomeModuleAdapter.this, entity, item));
                        DeepLinkUtils.loadImage(psdv.sdv, entity.getImage1());
                        psdv.setTagImage(entity.getTag_type(), entity.getTag_img());
                        psdv.setSoldOutTag(entity.getStatus());
                        psdv.setFreeGetTeam(entity.getSend_team());
                        float teamPrice = entity.getTeam_price();
                        float marketPrice = entity.getMarket_price();
                        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
                        // With fewer than four cards the title shows, plus the market price when
                        // it is higher than the team price; below three cards, text and margins
                        // are larger. At four or more, the title is hidden.
                        if (showNum < 4.0F) {
                            SpannableStringBuilder marketPriceBuilder = new SpannableStringBuilder();
                            marketPriceBuilder.append("฿");
                            marketPriceBuilder.append(AppUtils.formatFloat(marketPrice));
                            if (showNum < 3.0F) {
                                titleParams.setMarginStart((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F));
                                titleParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F));
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                                // The span covers only the currency sign in the market price.
                                marketPriceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(HomeModuleAdapter.this.context2, 10.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvMarketPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                            } else {
                                titleParams.setMarginStart((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                                titleParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
                                marketPriceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(HomeModuleAdapter.this.context2, 8.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvMarketPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                            }
                            tvTitle.setText(entity.getProduct());
                            tvTitle.setVisibility(View.VISIBLE);
                            if (teamPrice < marketPrice) {
                                tvMarketPrice.setVisibility(View.VISIBLE);
                                tvMarketPrice.setText(marketPriceBuilder);
                            } else {
                                tvMarketPrice.setVisibility(View.GONE);
                            }
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                        String unknowPrice = entity.getUnknowPrice();
                        SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                        priceBuilder.append("฿");
                        // A non-blank unknowPrice replaces the numeric team price.
                        priceBuilder.append(!AppUtils.isNotBlank(unknowPrice) ? AppUtils.formatFloat(teamPrice) : unknowPrice);
                        float imageMargin;
                        // Three or more cards get 14sp prices and a 4dp image margin; fewer get
                        // 16sp and 8dp.
                        if (showNum >= 3.0F) {
                            priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(HomeModuleAdapter.this.context2, 10.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                            imageMargin = AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F);
                        } else {
                            priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(HomeModuleAdapter.this.context2, 12.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            imageMargin = AppUtils.dpToPx(HomeModuleAdapter.this.context2, 8.0F);
                        }
                        int margin = (int) imageMargin;
                        tvPrice.setText(priceBuilder);
                        ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) psdv.getLayoutParams();
                        // The image is a square of the card width less both side margins. Example:
                        // card 300px, margin 24px: 252 × 252.
                        imageParams.height = imageParams.width = (int) (productItemWidth - margin * 2);
                        imageParams.setMargins(margin, margin, margin, 0);
                    }
                });
                addRowSpacing(item, 0, rv_productItem);
            }
            break;

            case 44: {
                RecyclerView rv_brandItem = (RecyclerView) holder.getView(R.id.rv);
                FrameLayout fl_scrollbar = (FrameLayout) holder.getView(R.id.fl_scrollbar);
                View v_scrollbar = holder.getView(R.id.v_scrollbar);

                HomeModuleData brandData = item.getHomeModuleData();
                RectF brandPadding = brandData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, brandPadding.left);
                float paddingTop = AppUtils.dpToPx(context2, brandPadding.top);
                float paddingRight = AppUtils.dpToPx(context2, brandPadding.right);
                float paddingBottom = AppUtils.dpToPx(context2, brandPadding.bottom);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(brandData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(brandData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                List<NorbeZoBrand> norbezo_brand = brandData.getNorbezo_brand();
                float showNum = brandData.getScroll_show_num();
                float spacing = AppUtils.dpToPx(context2, brandData.getInternal_spacing());
                int wholeNum = (int) showNum;
                // Same width formula as type 43.
                float brandItemWidth = (screenWidth - paddingLeft - paddingRight - (showNum > wholeNum ? wholeNum : wholeNum - 1) * spacing) / showNum;
                rv_brandItem.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
                if (rv_brandItem.getItemDecorationCount() > 0) {
                    rv_brandItem.removeItemDecorationAt(0);
                }
                rv_brandItem.addItemDecoration(new LinearItemDecoration((int) spacing));
                rv_brandItem.setNestedScrollingEnabled(false);
                rv_brandItem.clearOnScrollListeners();

                if (showNum <= wholeNum && norbezo_brand.size() > showNum) {
                    //滚动条随列表横向移动
                    rv_brandItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int scrollDX;
                        final float scrollRange = (norbezo_brand.size() - showNum) * (brandItemWidth + spacing);

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (scrollDX == 0) {
                                scrollDX = recyclerView.computeHorizontalScrollOffset();
                            } else {
                                scrollDX += dx;
                            }

                            v_scrollbar.setTranslationX((fl_scrollbar.getWidth() - v_scrollbar.getWidth()) * scrollDX / scrollRange);
                        }
                    });
                    fl_scrollbar.setVisibility(View.VISIBLE);
                } else {
                    fl_scrollbar.setVisibility(View.GONE);
                }

                addScrollPositionListener(0, holder, rv_brandItem);
                rv_brandItem.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_scrollable_beauty_deal_brand, norbezo_brand) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        NorbeZoBrand brand = (NorbeZoBrand) o;
                        ViewGroup clRoot = (ConstraintLayout) holder2.getView(R.id.cl_root);
                        NorbeZoImageView bdiv = (NorbeZoImageView) holder2.getView(R.id.bdiv);
                        RatingBar rating28 = (RatingBar) holder2.getView(R.id.rating_28);
                        RatingBar rating24 = (RatingBar) holder2.getView(R.id.rating_24);
                        RatingBar rating20 = (RatingBar) holder2.getView(R.id.rating_20);
                        TextView tvRating = (TextView) holder2.getView(R.id.tv_rating);
                        TextView tvName = (TextView) holder2.getView(R.id.tv_name);
                        TextView tvLocation = (TextView) holder2.getView(R.id.tv_location);
                        clRoot.getLayoutParams().width = (int) brandItemWidth;
                        clRoot.setOnClickListener(new NorbeZoBrandClickListener(HomeModuleAdapter.this, brand, item));
                        // The radius is cut to whole pixels before it is applied to all four
                        // corners.
                        float rd = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 7.0F);
                        bdiv.setCornerRadii(rd, rd, rd, rd);
                        bdiv.setImages(brand.getImage().getImg(), brand.getTag_image());
                        float score = brand.getScore();
                        if (score > 0.0F) {
                            rating28.setRating(score);
                            rating24.setRating(score);
                            rating20.setRating(score);
                            tvRating.setText("" + score);
                            tvRating.setVisibility(View.VISIBLE);
                        } else {
                            tvRating.setVisibility(View.GONE);
                        }
                        tvName.setText(brand.getName());
                        if (brand.getRelatedShopCount() > 1) {
                            tvLocation.setText(String.format(HomeModuleAdapter.this.context2.getString(R.string.brand_available_branches),
                                    Integer.valueOf(brand.getRelatedShopCount())));
                        } else {
                            tvLocation.setText(brand.getBusinessCircle());
                        }
                        // One of three rating bars shows, chosen by card count: more than 1.5
                        // cards uses rating_20, more than 1 uses rating_24, otherwise rating_28.
                        // The chosen bar is hidden when the score is 0.
                        ViewGroup.MarginLayoutParams ratingParams = (ViewGroup.MarginLayoutParams) tvRating.getLayoutParams();
                        if (showNum > 1.5) {
                            rating28.setVisibility(View.GONE);
                            rating24.setVisibility(View.GONE);
                            rating20.setVisibility(score > 0.0F ? View.VISIBLE : View.GONE);
                            tvRating.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                            ratingParams.bottomMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F);
                            ratingParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                            tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                        } else {
                            if (showNum > 1.0F) {
                                rating28.setVisibility(View.GONE);
                                rating24.setVisibility(score > 0.0F ? View.VISIBLE : View.GONE);
                                rating20.setVisibility(View.GONE);
                                tvRating.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                                ratingParams.bottomMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F);
                                ratingParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                            } else {
                                rating28.setVisibility(score > 0.0F ? View.VISIBLE : View.GONE);
                                rating24.setVisibility(View.GONE);
                                rating20.setVisibility(View.GONE);
                                tvRating.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                                ratingParams.bottomMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F);
                                ratingParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F));
                            }
                            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                            tvLocation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                        }
                    }
                });
                addRowSpacing(item, 0, rv_brandItem);
            }
            break;

            case 45: {
                RecyclerView rv_serviceItem = (RecyclerView) holder.getView(R.id.rv);
                FrameLayout fl_scrollbar = (FrameLayout) holder.getView(R.id.fl_scrollbar);
                View v_scrollbar = holder.getView(R.id.v_scrollbar);

                HomeModuleData serviceData = item.getHomeModuleData();
                RectF servicePadding = serviceData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, servicePadding.left);
                float paddingTop = AppUtils.dpToPx(context2, servicePadding.top);
                float paddingRight = AppUtils.dpToPx(context2, servicePadding.right);
                float paddingBottom = AppUtils.dpToPx(context2, servicePadding.bottom);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(serviceData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(serviceData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                List<NorbeZoTeam> norbezo_team = serviceData.getNorbezo_team();
                float showNum = serviceData.getScroll_show_num();
                float spacing = AppUtils.dpToPx(context2, serviceData.getInternal_spacing());
                int wholeNum = (int) showNum;
                // Same width formula as types 43 and 44.
                float serviceItemWidth = (screenWidth - paddingLeft - paddingRight - (showNum > wholeNum ? wholeNum : wholeNum - 1) * spacing) / showNum;
                rv_serviceItem.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
                if (rv_serviceItem.getItemDecorationCount() > 0) {
                    rv_serviceItem.removeItemDecorationAt(0);
                }
                rv_serviceItem.addItemDecoration(new LinearItemDecoration((int) spacing));
                rv_serviceItem.setNestedScrollingEnabled(false);
                rv_serviceItem.clearOnScrollListeners();

                if (showNum <= wholeNum && norbezo_team.size() > showNum) {
                    //滚动条随列表横向移动
                    rv_serviceItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        int scrollDX;
                        final float scrollRange = (norbezo_team.size() - showNum) * (serviceItemWidth + spacing);

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (scrollDX == 0) {
                                scrollDX = recyclerView.computeHorizontalScrollOffset();
                            } else {
                                scrollDX += dx;
                            }

                            v_scrollbar.setTranslationX((fl_scrollbar.getWidth() - v_scrollbar.getWidth()) * scrollDX / scrollRange);
                        }
                    });
                    fl_scrollbar.setVisibility(View.VISIBLE);
                } else {
                    fl_scrollbar.setVisibility(View.GONE);
                }

                addScrollPositionListener(0, holder, rv_serviceItem);
                rv_serviceItem.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_scrollable_beauty_deal_service, norbezo_team) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        NorbeZoTeam team = (NorbeZoTeam) o;
                        ViewGroup clRoot = (ConstraintLayout) holder2.getView(R.id.cl_root);
                        NorbeZoImageView bdiv = (NorbeZoImageView) holder2.getView(R.id.bdiv);
                        View vShadow = holder2.getView(R.id.v_shadow);
                        ImageView ivSoldOut = (ImageView) holder2.getView(R.id.iv_sold_out);
                        TextView tvDiscount = (TextView) holder2.getView(R.id.tv_discount);
                        TextView tvTitle = (TextView) holder2.getView(R.id.tv_title);
                        TextView tvPrice = (TextView) holder2.getView(R.id.tv_price);
                        TextView tvMarketPrice = (TextView) holder2.getView(R.id.tv_market_price);
                        ImageView ivTime = (ImageView) holder2.getView(R.id.iv_time);
                        TextView tvTime = (TextView) holder2.getView(R.id.tv_time);
                        ShadowView sdvBuy = (ShadowView) holder2.getView(R.id.sdv_buy);
                        TextView tvBuy = (TextView) holder2.getView(R.id.tv_buy);
                        clRoot.getLayoutParams().width = (int) serviceItemWidth;
                        clRoot.setOnClickListener(new NorbeZoClickListener(HomeModuleAdapter.this, team, item));
                        float rd = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 7.0F);
                        bdiv.setCornerRadii(rd, rd, rd, rd);
                        bdiv.setImages(team.getImage().getImg(), team.getTag_image());
                        if (!TextUtils.isEmpty(team.getDiscount())) {
                            tvDiscount.setText(team.getDiscount());
                            tvDiscount.setVisibility(View.VISIBLE);
                        } else {
                            tvDiscount.setVisibility(View.GONE);
                        }
                        tvTitle.setText(team.getProduct());
                        SpannableStringBuilder priceBuilder = new SpannableStringBuilder()
                                .append("฿")
                                .append(AppUtils.formatFloat(team.getTeam_price()));
                        if (team.getMarket_price() > team.getTeam_price()) {
                            // setFlags replaces every paint flag with just strike-through and
                            // anti-alias.
                            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvMarketPrice.setText("฿" + AppUtils.formatFloat(team.getMarket_price()));
                            tvMarketPrice.setVisibility(View.VISIBLE);
                        } else {
                            tvMarketPrice.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(team.getDuration_prefix())) {
                            tvTime.setText(team.getDuration_prefix());
                            tvTime.setVisibility(View.VISIBLE);
                            ivTime.setVisibility(View.VISIBLE);
                        } else {
                            tvTime.setVisibility(View.GONE);
                            ivTime.setVisibility(View.GONE);
                        }
                        float shadowRadius = AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F);
                        float shadowOffsetY = AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F);
                        // Status 0 enables the button with a shadow in the main color. Statuses 1
                        // and 2 and any other value disable it and show sold out, coming soon or
                        // not for sale with the same gray shadow.
                        switch (team.getBuy_btn_status()) {
                            case 0:
                                tvBuy.setText(R.string.buy_now);
                                tvBuy.setEnabled(true);
                                sdvBuy.setShadow(androidx.core.content.ContextCompat.getColor(HomeModuleAdapter.this.context2, R.color.main), shadowRadius,
                                        0.0F, shadowOffsetY, 787951987);
                                break;

                            case 1:
                                tvBuy.setText(R.string.sold_out);
                                tvBuy.setEnabled(false);
                                sdvBuy.setShadow(-6710887, shadowRadius, 0.0F, shadowOffsetY, 1503238553);
                                break;

                            case 2:
                                tvBuy.setText(R.string.coming_soon);
                                tvBuy.setEnabled(false);
                                sdvBuy.setShadow(-6710887, shadowRadius, 0.0F, shadowOffsetY, 1503238553);
                                break;

                            default:
                                tvBuy.setText(R.string.not_for_sale);
                                tvBuy.setEnabled(false);
                                sdvBuy.setShadow(-6710887, shadowRadius, 0.0F, shadowOffsetY, 1503238553);
                                break;
                        }
                        ViewGroup.MarginLayoutParams discountParams = (ViewGroup.MarginLayoutParams) tvDiscount.getLayoutParams();
                        ViewGroup.MarginLayoutParams timeIconParams = (ViewGroup.MarginLayoutParams) ivTime.getLayoutParams();
                        ViewGroup.MarginLayoutParams timeTextParams = (ViewGroup.MarginLayoutParams) tvTime.getLayoutParams();
                        // Compact layout for more than 1.5 visible cards. A sold-out card hides
                        // discount and time; otherwise they show only when their text is not
                        // empty, as in the checks above.
                        if (showNum > 1.5) {
                            if (team.getBuy_btn_status() == 1) {
                                vShadow.setVisibility(View.GONE);
                                ivSoldOut.setVisibility(View.VISIBLE);
                                tvDiscount.setVisibility(View.GONE);
                                ivTime.setVisibility(View.GONE);
                                tvTime.setVisibility(View.GONE);
                            } else {
                                vShadow.setVisibility(View.VISIBLE);
                                ivSoldOut.setVisibility(View.GONE);
                                tvDiscount.setVisibility(!TextUtils.isEmpty(team.getDiscount()) ? View.VISIBLE : View.GONE);
                                ivTime.setVisibility(!TextUtils.isEmpty(team.getDuration_prefix()) ? View.VISIBLE : View.GONE);
                                tvTime.setVisibility(!TextUtils.isEmpty(team.getDuration_prefix()) ? View.VISIBLE : View.GONE);
                            }
                            tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                            tvDiscount.setPadding((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F),
                                    0, (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F), 0);
                            discountParams.topMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F);
                            discountParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                            timeIconParams.width = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F);
                            timeIconParams.height = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F);
                            timeIconParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F));
                            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                            timeTextParams.bottomMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F);
                            timeTextParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(HomeModuleAdapter.this.context2, 12.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            sdvBuy.setVisibility(View.GONE);
                            tvBuy.setVisibility(View.GONE);
                        } else {
                            // Up to 1.5 cards: more than one card uses the medium sizes, one card
                            // or fewer the largest.
                            if (showNum > 1.0F) {
                                tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                                tvDiscount.setPadding((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F),
                                        (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 2.0F),
                                        (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F),
                                        (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 2.0F));
                                discountParams.topMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F);
                                discountParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                                timeIconParams.width = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 12.0F);
                                timeIconParams.height = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 12.0F);
                                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                                timeTextParams.bottomMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F);
                                timeTextParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 6.0F));
                                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                            } else {
                                tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                                tvDiscount.setPadding((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 12.0F),
                                        (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 3.0F),
                                        (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 12.0F),
                                        (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 3.0F));
                                discountParams.topMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F);
                                discountParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F));
                                timeIconParams.width = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 14.0F);
                                timeIconParams.height = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 14.0F);
                                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                                timeTextParams.bottomMargin = (int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F);
                                timeTextParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 10.0F));
                                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
                            }
                            // For showNum up to 1.5, discount and time show only when their
                            // text is not empty, as in the checks above.
                            vShadow.setVisibility(View.VISIBLE);
                            ivSoldOut.setVisibility(View.GONE);
                            tvDiscount.setVisibility(!TextUtils.isEmpty(team.getDiscount()) ? View.VISIBLE : View.GONE);
                            timeIconParams.setMarginEnd((int) AppUtils.dpToPx(HomeModuleAdapter.this.context2, 4.0F));
                            ivTime.setVisibility(!TextUtils.isEmpty(team.getDuration_prefix()) ? View.VISIBLE : View.GONE);
                            tvTime.setVisibility(!TextUtils.isEmpty(team.getDuration_prefix()) ? View.VISIBLE : View.GONE);
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                            priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(HomeModuleAdapter.this.context2, 14.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            sdvBuy.setVisibility(View.VISIBLE);
                            // The buy listener is set only in this branch; the compact layout
                            // hides the button.
                            tvBuy.setOnClickListener(new NorbeZoOrderClickListener(HomeModuleAdapter.this, team));
                            tvBuy.setVisibility(View.VISIBLE);
                        }
                        tvPrice.setText(priceBuilder);
                    }
                });
                addRowSpacing(item, 0, rv_serviceItem);
            }
            break;

            case 46:
                // This branch has no empty check, so bg_color must be a color Color.parseColor can
                // read, or the bind throws.
                holder.itemView.setBackgroundColor(Color.parseColor(item.getHomeModuleData().getBg_color()));
                holder.setText(R.id.tv_show_title, item.getHomeModuleData().getShow_title());
                holder.setOnClickListener(R.id.iv_close, new ShowTitleCloseListener(this, holder));
                break;

            case 47: {
                RecyclerView rvScoreNav = (RecyclerView) holder.getView(R.id.rv_score_nav);
                rvScoreNav.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
                // The score nav list comes straight from module data; its child clicks go to
                // ItemChildClickListener.
                com.chad.library.adapter.base.BaseQuickAdapter<HomeModuleData.ScoreNav, BaseViewHolder> scoreNavAdapter = new ScoreNavAdapter(R.layout.item_score_nav, item.getHomeModuleData().getScore_nav());
                // The nav list is a BaseQuickAdapter; its item clicks go to the listener built
                // with this row's holder.
                rvScoreNav.setAdapter(scoreNavAdapter);
                scoreNavAdapter.setOnItemClickListener(new ItemChildClickListener(this, holder));
            }
            break;

            case 48: {
                LinearLayout ll_root_adGallery = (LinearLayout) holder.getView(R.id.ll_root);

                HomeModuleData adGallery = item.getHomeModuleData();
                RectF adGalleryPadding = adGallery.getPadding();
                float adGalleryPaddingLeft = AppUtils.dpToPx(context2, adGalleryPadding.left);
                // Top padding is 15dp less than the module value.
                float adGalleryPaddingTop = AppUtils.dpToPx(context2, adGalleryPadding.top - 15);
                float adGalleryPaddingRight = AppUtils.dpToPx(context2, adGalleryPadding.right);

                ll_root_adGallery.setPadding((int) adGalleryPaddingLeft, (int) adGalleryPaddingTop, (int) adGalleryPaddingRight, (int) AppUtils.dpToPx(context2, adGalleryPadding.bottom));
                if (!TextUtils.isEmpty(adGallery.getBg_color())) {
                    ll_root_adGallery.setBackgroundColor(Color.parseColor(adGallery.getBg_color()));
                } else {
                    ll_root_adGallery.setBackground(null);
                }

                ConvenientBanner ccb_scrollableMain_adGallery = (ConvenientBanner) holder.getView(R.id.ccb_oneScrollAdItem);
                float plusWidth = AppUtils.dpToPx(context2, -96);

                float itemWidthAdGallery = (screenWidth - adGalleryPaddingLeft - adGalleryPaddingRight) * 0.576f;
                // ccbContainerHeightAdGallery holds 30dp plus the item width, and the space width
                // is what remains of the padded width after it. Example: padded 1000px, item
                // 576px, 30dp at 90px: space 334px.
                float ccbContainerHeightAdGallery = AppUtils.dpToPx(context2, 30) + itemWidthAdGallery;
                float ccbContainerSpaceWidth = screenWidth - adGalleryPaddingLeft - adGalleryPaddingRight - ccbContainerHeightAdGallery;

                List<HomeModuleData.DataBean> dataAdGallery = item.getMultiModuleData();
                // The banner is 30dp taller than the first entry's image at the item width.
                float bannerImgHeightAdGallery = itemWidthAdGallery / dataAdGallery.get(0).getRatio();
                float bannerHeightAdGallery = AppUtils.dpToPx(context2, 30) + bannerImgHeightAdGallery;
                LinearLayout ll_point2 = (LinearLayout) holder.getView(R.id.ll_point);
                if (dataAdGallery.size() > 1) {
                    ll_point2.setVisibility(View.VISIBLE);
                    ll_point2.removeAllViews();

                    int KEY_SIZE = (int) AppUtils.dpToPx(context2, 8);
                    int KEY_RIGHT_MARGIN = (int) AppUtils.dpToPx(context2, 4);
                    int KEY_PADDING = (int) AppUtils.dpToPx(context2, 1);

                    for (int i = 0; i < dataAdGallery.size(); i++) {
                        ImageView pointView = new ImageView(context2);

                        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(KEY_SIZE, KEY_SIZE);
                        margin.setMarginStart(KEY_RIGHT_MARGIN);
                        margin.setMarginEnd(KEY_RIGHT_MARGIN);

                        pointView.setLayoutParams(margin);
                        pointView.setImageResource(R.drawable.selector_turn_module_indicator);

                        if (i == 0) { //默认进入页面第一个页面是选中状态
                            pointView.setPadding(0, 0, 0, 0);
                            pointView.setSelected(true);
                        } else {
                            pointView.setPadding(KEY_PADDING, KEY_PADDING, KEY_PADDING, KEY_PADDING);
                            pointView.setSelected(false);
                        }
                        ll_point2.addView(pointView);
                    }
                } else {
                    ll_point2.setVisibility(View.GONE);
                }
                ccb_scrollableMain_adGallery.getLayoutParams().height = (int) bannerHeightAdGallery;

                // The pager gets -15dp of left padding and the leftover space plus 15dp on the
                // right. Example: 334 + 45 = 379px of right padding.
                ccb_scrollableMain_adGallery.getViewPager().setPadding((int) AppUtils.dpToPx(context2, -15), 0, (int) ccbContainerSpaceWidth + (int) AppUtils.dpToPx(context2, 15), 0);
                ccb_scrollableMain_adGallery.getViewPager().setClipToPadding(false);
                // Looping is on, which the restore below relies on when it jumps to totalCount ×
                // 150 + page.
                ccb_scrollableMain_adGallery.setCanLoop(true);

                ccb_scrollableMain_adGallery.getViewPager().setPageTransformer(false, new PageMargins(itemWidthAdGallery * 0.5f, bannerHeightAdGallery * 0.5f
                        , AppUtils.dpToPx(context2, -15), plusWidth));

                ccb_scrollableMain_adGallery.getViewPager().setOffscreenPageLimit(6);

                // The previous bind's listener is removed before the pages are replaced. The new
                // one, attached after, captures this row's dots and module number.
                ccb_scrollableMain_adGallery.setOnPageChangeListener(null);
                ccb_scrollableMain_adGallery.setPages(new AdItemAdapter(this, item), dataAdGallery);

                ccb_scrollableMain_adGallery.setOnPageChangeListener(new OnBannerPageSelectedListener() {

                    @Override
                    public void onPageSelected(int position) {
                        updateIndicator(ll_point2, position);
                        try {
                            bannerPositions.put(item.getModuleNo(), position);
                        } catch (Exception exception) {
                            AppUtils.logJsonError("HomeInternalRvAdapter", "addBannerRunningListener", Log.getStackTraceString(exception));
                        }
                    }
                });

                // Restores the saved page inside the looping range.
                updateIndicatorPositions(ccb_scrollableMain_adGallery, item.getModuleNo(), dataAdGallery.size());
            }
            break;

            case 49: {
                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();
                float paddingLeft = AppUtils.dpToPx(context2, padding.left);
                float paddingTop = AppUtils.dpToPx(context2, padding.top);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }

                SimpleDraweeView sdv_img = (SimpleDraweeView) holder.getView(R.id.sdv_img);
                // The tip's image is loaded whether or not any of its texts are present.
                HomeModuleData.Tip tip = homeModuleData.getTip_detail();
                DeepLinkUtils.loadImage(sdv_img, tip.getImg());

                // The title, content and button each show only when their text is not empty.
                int titleVisible = View.GONE;
                if (!TextUtils.isEmpty(tip.getTitle())) {
                    holder.setText(R.id.tv_title, tip.getTitle());
                    titleVisible = View.VISIBLE;
                }
                holder.setVisible(R.id.tv_title, titleVisible == View.VISIBLE);

                int contentVisible = View.GONE;
                if (!TextUtils.isEmpty(tip.getSub_title())) {
                    holder.setText(R.id.tv_content, tip.getSub_title());
                    contentVisible = View.VISIBLE;
                }

                holder.setVisible(R.id.tv_content, contentVisible == View.VISIBLE);

                int goBtnVisible = View.GONE;
                if (!TextUtils.isEmpty(tip.getBtn_text())) {
                    holder.setText(R.id.tv_goto, tip.getBtn_text());
                    goBtnVisible = View.VISIBLE;
                }
                holder.setVisible(R.id.ll_goto, goBtnVisible == View.VISIBLE);

                // The button listener is set even when the button is hidden.
                holder.setOnClickListener(R.id.ll_goto, new BulletinClickListener(this, tip));
            }
            break;

            case 100100: {
                ViewGroup.LayoutParams layoutParamsNo = holder.itemView.getLayoutParams();
                // Placeholder height by span count: 0 or less gives 750dp, 1 to 2 gives 400dp, 3
                // to 4 gives 200dp. Above 4, the height is left as it was.
                if (spanCount <= 0) {
                    layoutParamsNo.height = (int) AppUtils.dpToPx(context2, 750);
                } else if (spanCount <= 2) {
                    layoutParamsNo.height = (int) AppUtils.dpToPx(context2, 400);
                } else if (spanCount <= 4) {
                    layoutParamsNo.height = (int) AppUtils.dpToPx(context2, 200);
                }
            }
            break;

            case 100:
                // Types 100 and 101 differ only in the view ids and the type passed to the binder.
                TeamCardBinder.bindTeamCardRounded(100, holder, item.getSingleTeamData(),
                        R.id.psdv_product_list1Item, R.id.tv_introduce_list1Item,
                        R.id.tv_teamPrice_list1Item, R.id.tv_marketPrice_list1Item,
                        R.id.tv_purchaseNumber_list1Item, R.id.iv_operate_list1Item);
                // The row and its operate icon get separate listeners.
                bindListItemClick(holder, R.id.rl_parent_list1Item, R.id.iv_operate_list1Item);
                break;

            case 101:
                TeamCardBinder.bindTeamCardRounded(101, holder, item.getSingleTeamData(),
                        R.id.psdv_product_list2Item, R.id.tv_introduce_list2Item,
                        R.id.tv_teamPrice_list2Item, R.id.tv_marketPrice_list2Item,
                        R.id.tv_purchaseNumber_list2Item, R.id.iv_operate_list2Item);
                bindListItemClick(holder, R.id.rl_parent_list2Item, R.id.iv_operate_list2Item);
                break;

            case 102:
            case 111: {
                HomeModuleData homeModuleData = item.getHomeModuleData();

                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }
                // The title comes from the item, not the module data.
                holder.setText(R.id.tv_titleItem, item.getTitle());
            }
            break;

            case 103: {
                SimpleDraweeView sdvImage = (SimpleDraweeView) holder.getView(R.id.sdv_headImgItem);

                HomeModuleData homeModuleData = item.getHomeModuleData();
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    sdvImage.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    sdvImage.setBackground(null);
                }

                // The head image fills the screen width, with its height taken from the title
                // image's ratio.
                float hImgWidth = screenWidth;
                float hImgHeight = hImgWidth / item.getTitleImg().getRatio();
                ViewGroup.LayoutParams layoutParams5 = sdvImage.getLayoutParams();
                layoutParams5.height = (int) hImgHeight;

                DeepLinkUtils.loadImage(sdvImage, item.getTitleImg().getImg());
                sdvImage.setOnClickListener(new HomeModuleTitleClickListener(this, holder, homeModuleData));
            }
            break;

            case 104: {
                OneAdPromotionView cdcsdvOneAdPromotionItem = (OneAdPromotionView) holder.getView(R.id.cdcsdv_oneAdPromotionItem);

                HomeModuleData.DataBean dataBean = item.getSingleModuleData();
                cdcsdvOneAdPromotionItem.setPromotionTitle(dataBean.getPromotion_title());

                // An end time of 0 or less hides the remind time and the cover; otherwise the
                // countdown starts.
                if (dataBean.getPromotion_end_time() <= 0) {
                    cdcsdvOneAdPromotionItem.hideRemindTime();
                    cdcsdvOneAdPromotionItem.hideCover();
                } else {
                    cdcsdvOneAdPromotionItem.startCountDown(1, dataBean.getPromotion_end_time(), 0);
                }

                cdcsdvOneAdPromotionItem.setCoverImage(dataBean.getImg(), dataBean.getRatio());
                cdcsdvOneAdPromotionItem.setOnClickListener(new HomeModuleTapClickListener(this, holder));
            }
            break;

            case 105: {
                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();

                // Left and top get an extra 15dp and 10dp, and the bottom is a fixed 10dp
                // regardless of the module's value.
                float paddingLeft = AppUtils.dpToPx(context2, padding.left + 15);
                float paddingTop = AppUtils.dpToPx(context2, padding.top + 10);
                float paddingRight = AppUtils.dpToPx(context2, padding.right);
                float paddingBottom = AppUtils.dpToPx(context2, 10);

                holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);

                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    holder.itemView.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    holder.itemView.setBackground(null);
                }
                FlashSaleListTitle flashSaleListTitle = item.getFlashSaleListTitle();
                flashSaleListTitle.getCron_time();

                holder.setText(R.id.tv_title_flashSaleCountDownItem, flashSaleListTitle.getCountDownTitle());

                CountDownTextViewPlus countDownView = (CountDownTextViewPlus) holder.getView(R.id.cdtvp_cronTime_flashSaleCountDownItem);
                countDownView.startCountDown(3, flashSaleListTitle.getCron_time(), 0);

                // Every bind of this row reports its end time to bannerController, which must be
                // non-null.
                bannerController.onTimeUpdated(flashSaleListTitle.getCron_time());
            }
            break;

            case 106: //新flashSale OneProduct
                // Only type 106 passes a single product view id; the multi-product types below
                // pass -1 because they do not use one.
                bindFlashSaleModule(type, holder, item, FlashSaleItemWHRatio.ONE_PRODUCT, R.id.fscdt_flashSaleOneProductItem, R.id.fspv_flashSaleOneProductItem);
                break;

            case 107:
            case 108:
            case 109:
                bindFlashSaleModule(type, holder, item, FlashSaleItemWHRatio.MULTI_PRODUCT, R.id.fscdt_flashSaleMultiProductItem, -1);
                break;

            case 110: {
                RecyclerView cycleShowThree = (RecyclerView) holder.getView(R.id.rv_threeScrollAdItem);

                HomeModuleData homeModuleData = item.getHomeModuleData();
                RectF padding = homeModuleData.getPadding();

                // Top padding is the module value plus 10dp and the bottom is a fixed 10dp.
                cycleShowThree.setPadding((int) AppUtils.dpToPx(context2, padding.left), (int) AppUtils.dpToPx(context2, padding.top + 10), (int) AppUtils.dpToPx(context2, padding.right), (int) AppUtils.dpToPx(context2, 10));
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    cycleShowThree.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
                } else {
                    cycleShowThree.setBackground(null);
                }

                cycleShowThree.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));

                if (cycleShowThree.getItemDecorationCount() == 0) {
                    LinearItemDecoration spaceItemDecoration = new LinearItemDecoration((int) cardSpacing);
                    spaceItemDecoration.includeLeftEdge = true;
                    spaceItemDecoration.includeRightEdge = true;
                    cycleShowThree.addItemDecoration(spaceItemDecoration);
                }

                cycleShowThree.clearOnScrollListeners();
                addScrollPositionListener(0, holder, cycleShowThree);
                // The filter chips come from the single module entry's categories.
                List<HomeModuleData.FilterBean> categories = item.getSingleModuleData().getCategories();
                cycleShowThree.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_one_ad_filter, categories) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        HomeModuleData.FilterBean filterBean = (HomeModuleData.FilterBean) o;
                        holder2.setText(R.id.tv_title, filterBean.getName());
                        // A chip is selected when is_selected is 1. Its listener receives the
                        // whole category list and the outer holder.
                        holder2.setSelected(R.id.tv_title, filterBean.getIs_selected() == 1);
                        holder2.setOnClickListener(R.id.tv_title, new FilterClickListener(HomeModuleAdapter.this, filterBean, categories, holder));
                    }
                });

                addRowSpacing(item, 0, cycleShowThree);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Returns null for a detached holder's position (-1) or any index outside the list, so callers
     * can skip instead of throwing.
     */
    public final HomeModuleItem getItemAt(int position) {
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * Sizes the row for types 12, 13, 14, 23 and 33 to 36, then fills its fixed cover views in
     * order from the data list and sizes the spacer views. Each type names which cover and spacer
     * views its layout has. Any other type finds no view ids and binds nothing.
     */
    public final void bindCoverGridItems(ViewHolder holder, HomeModuleItem item) {
        HomeModuleData homeModuleData = item.getHomeModuleData();
        RectF padding = homeModuleData.getPadding();
        float paddingLeft = AppUtils.dpToPx(context2, padding.left);
        float paddingTop = AppUtils.dpToPx(context2, padding.top);
        float paddingRight = AppUtils.dpToPx(context2, padding.right);
        float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);
        float internalSpacing = AppUtils.dpToPx(context2, homeModuleData.getInternal_spacing());

        List<HomeModuleData.DataBean> list = item.getMultiModuleData();
        int[] coverViewIds = null;
        float itemHeight = 0;
        int[] spaceViewIds = null;
        //计算item高度
        switch (item.getType()) {
            case 12:
                // Example: content 1000px, gap 18px, ratio 1: (1000 - 18) × 0.4 = 392.8, plus
                // vertical padding.
                itemHeight = (screenWidth - paddingLeft - paddingRight - smallSpacing) * 0.4f / list.get(0).getRatio() + paddingTop + paddingBottom;
                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3, R.id.csdv4};
                break;

            case 13:
                itemHeight = (screenWidth - paddingLeft - paddingRight - smallSpacing * 2) * 0.4f / list.get(0).getRatio() + paddingTop + paddingBottom;
                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3, R.id.csdv4, R.id.csdv5};
                break;

            case 14:
                // Type 14 stacks two rows of half-width cards with the internal spacing between
                // them.
                itemHeight = (screenWidth - paddingLeft - paddingRight - smallSpacing) * 0.5f / list.get(0).getRatio() * 2 + internalSpacing + paddingTop + paddingBottom;
                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3, R.id.csdv4, R.id.csdv5, R.id.csdv6};
                break;

            case 23:
                itemHeight = (screenWidth - paddingLeft - paddingRight - smallSpacing) * 0.5f / list.get(0).getRatio() + paddingTop + paddingBottom;
                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3};
                break;

            case 33:
                // The 0.67 factors cancel, so the height is (padded width - spacing) / ratio +
                // spacing + padding.
                itemHeight = (screenWidth - paddingLeft - paddingRight - internalSpacing) * 0.67f / list.get(0).getRatio() / 0.67f + internalSpacing + paddingTop + paddingBottom;
                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3, R.id.csdv4, R.id.csdv5, R.id.csdv6};
                spaceViewIds = new int[]{R.id.spacing, R.id.spacing1, R.id.spacing2, R.id.spacing3};
                break;

            case 34:
                // Type 34 takes the ratio from the second entry, so its list needs at least two
                // entries.
                itemHeight = (screenWidth - paddingLeft - paddingRight - internalSpacing) * 0.67f / list.get(1).getRatio() / 0.67f + internalSpacing + paddingTop + paddingBottom;
                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3, R.id.csdv4, R.id.csdv5, R.id.csdv6};
                spaceViewIds = new int[]{R.id.spacing, R.id.spacing1, R.id.spacing2, R.id.spacing3};
                break;

            case 35: {
                // Type 35 takes the ratio from the third entry, so its list needs at least three
                // entries.
                itemHeight = (screenWidth - paddingLeft - paddingRight - internalSpacing) * 0.33f / list.get(2).getRatio() / 0.33f + internalSpacing + paddingTop + paddingBottom;

                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3, R.id.csdv4, R.id.csdv5, R.id.csdv6};
                spaceViewIds = new int[]{R.id.spacing, R.id.spacing1, R.id.spacing2, R.id.spacing3};
            }
            break;

            case 36:
                itemHeight = (screenWidth - paddingLeft - paddingRight - internalSpacing) * 0.33f / list.get(0).getRatio() / 0.33f + internalSpacing + paddingTop + paddingBottom;
                coverViewIds = new int[]{R.id.csdv1, R.id.csdv2, R.id.csdv3, R.id.csdv4, R.id.csdv5, R.id.csdv6};
                spaceViewIds = new int[]{R.id.spacing, R.id.spacing1, R.id.spacing2, R.id.spacing3};
                break;

            default:
                break;
        }

        if (null != coverViewIds) {
            View rootView = holder.getView(R.id.cl_root);
            // Padding and background go on cl_root, whose height is set to the computed value.
            rootView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
            if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                rootView.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
            } else {
                rootView.setBackground(null);
            }

            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.height = (int) itemHeight;

            for (int i = 0; i < coverViewIds.length; i++) {
                CoverSimpleDraweeView coverView = (CoverSimpleDraweeView) holder.getView(coverViewIds[i]);

                // Views past the data list hide their image and text and lose their tag and
                // listener.
                if (i < list.size()) {
                    HomeModuleData.DataBean dataBean = list.get(i);
                    coverView.setImageUrl(dataBean.getImg());
                    coverView.setTextVisible(dataBean.getFinished());

                    // The tag carries the url and id, and the listener gets the module and the
                    // data bean.
                    coverView.setTag(new AdModuleClickBean(dataBean.getUrl(), dataBean.getId()));
                    coverView.setOnClickListener(new AdModuleClickListener(this, homeModuleData, dataBean));
                } else {
                    coverView.sdv_img.setVisibility(View.GONE);
                    coverView.tv_text.setVisibility(View.GONE);
                    coverView.setTag(null);
                    coverView.setOnClickListener(null);
                }
            }
        }

        if (null != spaceViewIds) {
            for (int spaceViewId : spaceViewIds) {
                View spaceView = holder.getView(spaceViewId);
                // Zero spacing hides each spacer view; otherwise each becomes a spacing-sized
                // square.
                if (internalSpacing == 0) {
                    spaceView.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
                    layoutParams.width = layoutParams.height = (int) internalSpacing;
                    spaceView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Binds types 106 to 109. It sizes the row by the given width-to-height ratio, starts the
     * countdown and marks the row finished when the end time has passed. Type 106 then shows one
     * card; types 107 to 109 build a horizontal list of cards. The norbezo flag decides whether
     * service cards or product cards are shown.
     */
    public final void bindFlashSaleModule(int type, ViewHolder holder, HomeModuleItem item, double ratio, int countDownId, int singleProductId) {
        HomeModuleData homeModuleData = item.getHomeModuleData();

        RectF padding = homeModuleData.getPadding();
        float paddingLeft = AppUtils.dpToPx(context2, padding.left);
        float paddingTop = AppUtils.dpToPx(context2, padding.top);
        float paddingRight = AppUtils.dpToPx(context2, padding.right);
        float paddingBottom = AppUtils.dpToPx(context2, padding.bottom);

        holder.itemView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);

        if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
            holder.itemView.setBackgroundColor(Color.parseColor(homeModuleData.getBg_color()));
        } else {
            holder.itemView.setBackground(null);
        }

        SimpleDraweeView bgImg = (SimpleDraweeView) holder.getView(R.id.sdv_bg);
        if (!TextUtils.isEmpty(homeModuleData.getBg_img())) {
            DeepLinkUtils.loadImage(bgImg, homeModuleData.getBg_img());
            holder.setVisible(R.id.sdv_bg, true);
        } else {
            holder.setVisible(R.id.sdv_bg, false);
        }

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Height is the padded screen width divided by the ratio, plus vertical padding. It reads
        // the screen width again rather than using screenWidth.
        layoutParams.height = (int) ((AppUtils.getScreenWidth(context2) - paddingLeft - paddingRight) / ratio + paddingTop + paddingBottom);

        FlashSaleCountDownTextView fscdt = (FlashSaleCountDownTextView) holder.getView(countDownId);
        long cron_time = item.getCronTime();
        fscdt.setEndTime(cron_time);

        // The finished icon compares the end time in seconds with the current time.
        holder.setVisible(R.id.iv_finished, cron_time <= System.currentTimeMillis() / 1000);

        if (type != 106) {
            RecyclerView rv_flashSaleItem = (RecyclerView) holder.getView(R.id.rv_flashSaleMultiProductItem);
            rv_flashSaleItem.clearOnScrollListeners();
            addScrollPositionListener(0, holder, rv_flashSaleItem);
            rv_flashSaleItem.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
            rv_flashSaleItem.setNestedScrollingEnabled(false);
            if (rv_flashSaleItem.getItemDecorationCount() == 0) {
                LinearItemDecoration spaceItemDecoration = new LinearItemDecoration((int) cardSpacing);
                spaceItemDecoration.includeLeftEdge = true;
                spaceItemDecoration.includeRightEdge = true;
                rv_flashSaleItem.addItemDecoration(spaceItemDecoration);
            }

            TextView tvp_more_flashSaleItem = (TextViewPlus) holder.getView(R.id.tvp_more_flashSaleMultiProductItem);

            final float itemWidth;
            // 107 fits two cards and 108 three, after deducting outer and inner gaps. Any other
            // type shows 45 % cards for norbezo and 30 % cards otherwise. Example: 108 on 1000px
            // with 24px gaps: (1000 - 96) / 3 ≈ 301.3.
            switch (type) {
                case 107:
                    itemWidth = (screenWidth - paddingLeft - paddingRight - cardSpacing * 3) / 2;
                    break;

                case 108:
                    itemWidth = (screenWidth - paddingLeft - paddingRight - cardSpacing * 4) / 3;
                    break;

                default:
                    if (homeModuleData.getNorbezo() == 1) {
                        itemWidth = (screenWidth - paddingLeft - paddingRight - cardSpacing * 3) * 0.45f;
                    } else {
                        itemWidth = (screenWidth - paddingLeft - paddingRight - cardSpacing * 4) * 0.3f;
                    }
                    break;
            }

            // The see-more text shows and gets a listener only when the link is not blank.
            if (AppUtils.isNotBlank(item.getSeeMoreLink())) {
                tvp_more_flashSaleItem.setOnClickListener(new SeeMoreClickListener(this, holder));
                tvp_more_flashSaleItem.setVisibility(View.VISIBLE);
            } else {
                tvp_more_flashSaleItem.setVisibility(View.GONE);
            }

            if (homeModuleData.getNorbezo() == 1) {
                rv_flashSaleItem.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_flash_sale_service, homeModuleData.getNorbezo_team()) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        NorbeZoTeam team = (NorbeZoTeam) o;
                        ((ConstraintLayout) holder2.getView(R.id.cl_root)).getLayoutParams().width = (int) itemWidth;
                        HomeModuleAdapter.this.bindNorbeZoTeam(holder2, item, team);
                    }
                });
            } else {
                rv_flashSaleItem.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_flash_sale_product, item.getMultiTeamData()) {
                    @Override
                    public void convert(ViewHolder holder2, Object o) {
                        TeamEntity entity = (TeamEntity) o;
                        FlashSaleProductView psdv = (FlashSaleProductView) holder2.getView(R.id.fspv_flashSaleProductItem);
                        psdv.getLayoutParams().width = (int) itemWidth;
                        // The outer row's adapter position is read when each card binds, not when
                        // the list is created.
                        HomeModuleAdapter.this.bindFlashSaleProduct(holder.getAdapterPosition(), psdv, entity);
                    }
                });
            }
            addRowSpacing(item, 0, rv_flashSaleItem);
        } else if (homeModuleData.getNorbezo() == 1) {
            holder.setVisible(R.id.fspv_flashSaleOneProductItem, false);
            holder.setVisible(R.id.cl_root, true);
            bindNorbeZoTeam(holder, item, homeModuleData.getNorbezo_team().get(0));
        } else {
            holder.setVisible(R.id.fspv_flashSaleOneProductItem, true);
            holder.setVisible(R.id.cl_root, false);
            // Otherwise the product view shows the first team, so the team list needs at least one
            // entry.
            bindFlashSaleProduct(holder.getAdapterPosition(), (FlashSaleProductView) holder.getView(singleProductId), item.getMultiTeamData().get(0));
        }
    }

    /**
     * Fills one product card and points its tag and listener at the team. adapterPosition is
     * handed to the listener unchanged.
     */
    public final void bindFlashSaleProduct(int adapterPosition, final FlashSaleProductView psdv, TeamEntity entity) {
        psdv.loadImage(entity.getImage1());
        int tag_type = entity.getTag_type();
        String tag_img = entity.getTag_img();
        psdv.psdv.setTagImage(tag_type, tag_img);
        String state = entity.getStatus();
        psdv.psdv.setSoldOutTag(state);
        FreeGetTeam isFreeGetTeam = entity.getSend_team();
        psdv.psdv.setFreeGetTeam(isFreeGetTeam);
        psdv.setProductTitle(entity.getProduct());
        // Only the status "normal" shows the sold count; any other status shows "sold out". The
        // sold block is visible either way.
        if ("normal".equals(entity.getStatus())) {
            String soldNumbers = entity.getProSaleNumber() + " Sold";
            psdv.fl_sold.setVisibility(View.VISIBLE);
            psdv.tv_soldNum.setText(soldNumbers);
        } else {
            psdv.fl_sold.setVisibility(View.VISIBLE);
            String soldNumbers = "sold out";
            psdv.tv_soldNum.setText(soldNumbers);
        }
        psdv.setPrice(entity.getUnknowPrice(), entity.getTeam_price(), entity.getMarket_price());
        psdv.setTag(entity);
        psdv.setOnClickListener(new TeamTagClickListener(this, adapterPosition, entity));
    }

    /**
     * Fills a service card: image, name, price, struck-through original price, discount and
     * duration. It also sets the root listener with the team and the item.
     */
    public final void bindNorbeZoTeam(ViewHolder holder, HomeModuleItem item, NorbeZoTeam value) {
        NorbeZoImageView bdiv = (NorbeZoImageView) holder.getView(R.id.bdiv);
        bdiv.setImages(value.getImage().getImg(), value.getTag_image());
        holder.setText(R.id.tv_name, value.getProduct());

        SpannableStringBuilder priceStrBuilder = new SpannableStringBuilder().append("฿ ").append(AppUtils.formatFloat(value.getTeam_price()));
        // The span covers only the currency sign, not the space after it, and sets it to 14sp.
        priceStrBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(context2, 14f)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_price, priceStrBuilder);

        TextView tv_original_price = (TextView) holder.getView(R.id.tv_original_price);
        if (value.getMarket_price() > value.getTeam_price()) {
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_original_price.setText("฿ " + AppUtils.formatFloat(value.getMarket_price()));
            tv_original_price.setVisibility(View.VISIBLE);
        } else {
            tv_original_price.setVisibility(View.GONE);
        }

        TextView tv_discount = (TextView) holder.getView(R.id.tv_discount);
        if (!TextUtils.isEmpty(value.getDiscount())) {
            tv_discount.setText(value.getDiscount());
            tv_discount.setVisibility(View.VISIBLE);
        } else {
            // A missing discount makes the label invisible rather than gone, so the layout keeps
            // its space.
            tv_discount.setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.tv_duration, value.getDuration());

        holder.setOnClickListener(R.id.cl_root, new NorbeZoTeamClickListener(this, value, item));
    }

    /**
     * Builds the horizontal related-products list under a type 9 row. Each card is 30 % of the
     * given width, and the saved scroll position is restored at the end.
     */
    public final void bindRelateProducts(ViewHolder holder, HomeModuleItem item, float width) {
        RecyclerView relateRecycler = (RecyclerView) holder.getView(R.id.rv_relateProducts_relateAdItem);
        relateRecycler.clearOnScrollListeners();
        addScrollPositionListener(0, holder, relateRecycler);
        relateRecycler.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
        relateRecycler.setNestedScrollingEnabled(false);

        relateRecycler.setAdapter(new CommonRecyclerAdapter(context2, R.layout.item_rv_relate_products, item.getMultiTeamData()) {
            @Override
            public void convert(ViewHolder holder2, Object object) {
                TeamEntity o = (TeamEntity) object;
                LinearLayout pll_root = (PercentLinearLayout) holder2.getView(R.id.pll_root_relateProductsItem);
                ProductSimpleDraweeView psdv = (ProductSimpleDraweeView) holder2.getView(R.id.psdv_relateProductsItem);
                psdv.setFreeGetTeam(o.getSend_team());
                TextView tvTeamPrice = (TextView) holder2.getView(R.id.tv_teamPrice_relateProductsItem);
                TextView tvMarketPrice = (TextView) holder2.getView(R.id.tv_marketPrice_relateProductsItem);
                pll_root.setOnClickListener(new RelateProductClickListener(HomeModuleAdapter.this, holder, holder2));
                // New layout params are set on every bind, replacing whatever the layout inflated,
                // so the card width always follows the given width.
                pll_root.setLayoutParams(new RecyclerView.LayoutParams((int) (width * 0.3f), ViewGroup.LayoutParams.WRAP_CONTENT));
                // A blank image turns the card into a see-all tile: the product views become
                // invisible and the see-all icon shows.
                if (AppUtils.isNotBlank(o.getImage1())) {
                    psdv.setVisibility(View.VISIBLE);
                    psdv.setTagImage(o.getTag_type(), o.getTag_img());
                    holder2.getView(R.id.tv_title_relateProductsItem).setVisibility(View.VISIBLE);
                    tvTeamPrice.setVisibility(View.VISIBLE);
                    holder2.getView(R.id.iv_seeAll_relateProductsItem).setVisibility(View.INVISIBLE);

                    holder2.setText(R.id.tv_title_relateProductsItem, o.getProduct());

                    String imgUrl = o.getImage1();
                    DeepLinkUtils.loadImage(psdv.sdv, imgUrl);
                    psdv.setSoldOutTag(o.getStatus());

                    String teamPriceStr = "฿ " + AppUtils.formatFloat(o.getTeam_price());

                    TeamCardBinder.setPriceText(tvTeamPrice, teamPriceStr, gapSmall, gapLarge);

                    // The market price is hidden only when it equals the team price exactly.
                    if (o.getMarket_price() == o.getTeam_price()) {
                        tvMarketPrice.setVisibility(View.GONE);
                    } else {
                        tvMarketPrice.setVisibility(View.VISIBLE);
                        String teamStrLine = " ฿ " + AppUtils.formatFloat(o.getMarket_price()) + " ";
                        TeamCardBinder.setMarketPriceText(tvMarketPrice, teamStrLine, gapSmall, gapMedium);
                    }

                } else {
                    psdv.setVisibility(View.INVISIBLE);
                    tvTeamPrice.setVisibility(View.INVISIBLE);
                    tvMarketPrice.setVisibility(View.INVISIBLE);
                    holder2.getView(R.id.tv_title_relateProductsItem).setVisibility(View.INVISIBLE);
                    holder2.getView(R.id.iv_seeAll_relateProductsItem).setVisibility(View.VISIBLE);
                }

            }
        });
        addRowSpacing(item, 0, relateRecycler);
    }

    /**
     * Moves a looping ConvenientBanner to the saved page, offset into its range by totalCount ×
     * 150. Example: saved 7, count 5: 7 % 5 = 2, then setcurrentitem(752). With no saved pages, or
     * a negative remainder, it starts at totalCount × 150. A zero count with saved pages throws
     * ArithmeticException in the modulo, and the catch logs it.
     */
    public final void updateIndicatorPositions(ConvenientBanner banner, int moduleNo, int totalCount) {
        try {
            if (null != bannerPositions && bannerPositions.size() > 0) {
                int position = bannerPositions.get(moduleNo, 0);
                int pos = position % totalCount;
                if (pos >= 0 && pos < totalCount) {
                    banner.setcurrentitem(totalCount * 150 + pos);
                } else {
                    banner.setcurrentitem(totalCount * 150);
                }
            } else {
                banner.setcurrentitem(totalCount * 150);
            }
        } catch (Exception setException) {
            AppUtils.logJsonError("HomeInternalRvAdapter", "scrollToBannerBeforePosition", Log.getStackTraceString(setException));
        }
    }

    //恢复横向列表上次的滚动位置
    public final void addRowSpacing(HomeModuleItem item, int offset, RecyclerView recyclerView) {
        // Restores a list to the position saved by addScrollPositionListener under the same key. A
        // missing entry, a missing layout manager or a negative position leaves the list as it is,
        // and any exception, such as a non-linear manager failing the cast, is logged.
        try {
            if (scrollPositions.get(item.hashCode() + offset) != null) {
                RelateProductItemPosInfo positionInfo = scrollPositions.get(item.hashCode() + offset);
                int itemPos = positionInfo.getItemPos();
                int itemOffset = positionInfo.getItemOffset();

                if (recyclerView.getLayoutManager() != null && itemPos >= 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(itemPos, itemOffset);
                }
            }
        } catch (Exception exception) {
            AppUtils.logJsonError("HomeInternalRvAdapter", "scrollToPosition", Log.getStackTraceString(exception));
        }
    }

    /**
     * Marks the dot at position as selected, with no padding, and gives the others 1dp padding. A
     * position outside the child range leaves every dot unselected.
     */
    public final void updateIndicator(LinearLayout ll_point, int position) {
        int KEY_PADDING = (int) AppUtils.dpToPx(context2, 1);

        for (int i = 0; i < ll_point.getChildCount(); i++) {
            View item = ll_point.getChildAt(i);

            if (i == position) {
                item.setPadding(0, 0, 0, 0);
                item.setSelected(true);
            } else {
                item.setPadding(KEY_PADDING, KEY_PADDING, KEY_PADDING, KEY_PADDING);
                item.setSelected(false);
            }
        }
    }

    /**
     * The row and its operate icon each get their own listener built from the holder.
     */
    public final void bindListItemClick(ViewHolder holder, int rlParent, int ivOperate) {
        SingleTeamClickListener parentListener = new SingleTeamClickListener(this, holder);
        holder.getView(rlParent).setOnClickListener(parentListener);
        HomeModuleTeamClickListener operateListener = new HomeModuleTeamClickListener(this, holder);
        holder.getView(ivOperate).setOnClickListener(operateListener);
    }

    /**
     * The flash-sale cards' listener: a card tap opens the team, then reports the click with the
     * module and team ids.
     */
    public static class HomeFlashSaleClickListener implements NewFlashSaleTeamAdapter.ActionListener {
        /**
         * The class is static, so it holds the adapter to read context2 and pageType when a card
         * is clicked.
         */
        public final HomeModuleAdapter adapter;

        public HomeFlashSaleClickListener(HomeModuleAdapter adapter) {
            this.adapter = adapter;
        }

        public void onItemClicked(ModuleItem moduleTeamItem) {
            TeamCardBinder.openProductDetail(adapter.context2, moduleTeamItem.team, "Home");
            String currentPageType = adapter.pageType;
            String relatedId = moduleTeamItem.module.getRelated_id();
            // The module type and team id are appended to empty builders with an empty separator,
            // and the results are passed as text to sendBannerClick.
            String info = MessageBuilders.appendModuleType(moduleTeamItem.module, new StringBuilder(), "");
            String moduleId = moduleTeamItem.module.getModule_id();
            AppUtils.sendBannerClick(currentPageType, relatedId, info, moduleId, null,
                    MessageBuilders.appendTeamId(moduleTeamItem.team, new StringBuilder(), ""));
        }
    }
}
