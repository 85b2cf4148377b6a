/*
 * Binds a product detail page's RecyclerView rows, where each ProductSpecItem in the shared list
 * carries an int type that picks both the row layout and the binding branch. The anonymous
 * MultiItemTypeSupport passed to the base adapter maps item to type and type to layout resource;
 * the base class then calls convert with a ViewHolder for that layout. Click, touch and page
 * events are handled by small listener classes, most built with this adapter, the holder or the
 * model object they act on. Expand state for questions and answers lives on the model objects, so
 * it survives view recycling, and updateExpandState turns that state into line limits and toggle
 * text.
 */
package app.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.QuestionAnswer;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.ProductSpecItem;
import com.lannenix.lannenix.view.FlashSaleCountDownTextView;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;
import com.lannenix.lannenix.view.TextViewPlus;
import com.lannenix.lannenix.view.TopCountDownTextView;
import com.youth.banner.Banner;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.norbezo.adapter.ImageBannerAdapter;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.survey.decor.GridItemDecoration;
import app.survey.decor.LinearItemDecoration;

/**
 * Rows are created and bound by MultiItemCommonAdapter; this class only supplies the
 * type-to-layout mapping and the per-type binding in convert.
 */
public class ProductSpecAdapter extends MultiItemCommonAdapter {
    public final Context context;
    /**
     * Fixed width-to-height ratio for the product image box; the height is screen width divided by
     * this, so a 1080 px wide screen gives (int)(1080 / 2.088) = 517 px.
     */
    public final float imageAspectRatio;
    public ProductSpecListener listener;
    /**
     * The same list instance handed to the base adapter, so getProductSpecItem reads the rows the
     * adapter is showing.
     */
    public final List<ProductSpecItem> productSpecItems;

    public interface ProductSpecListener {
        void openQa(boolean ask);
    }

    public ProductSpecAdapter(Context context, List<ProductSpecItem> list) {
        super(context, list, new MultiItemTypeSupport() {
            @Override
            public int getViewType(int i, Object obj) {
                // The view type comes straight from the model, so any item whose getType has no
                // layout below falls into the -1 layout branch.
                return ((ProductSpecItem) obj).getType();
            }

            @Override
            public int getItemLayoutId(int i) {
                // Types 1 and 12 and every value outside 0 to 16 return -1 instead of a layout
                // resource; types 13 to 16 are handled in the nested default switch.
                switch (i) {
                    case 0:
                        return R.layout.item_product_introduce;
                    case 1:
                        return -1;
                    case 2:
                        return R.layout.item_product_spec;
                    case 3:
                        return R.layout.item_product_promotion;
                    case 4:
                        return R.layout.item_product_brand;
                    case 5:
                        return R.layout.item_ad_cart_frag;
                    case 6:
                        return R.layout.item_title_more;
                    case 7:
                        return R.layout.item_product_spec_comment_sort;
                    case 8:
                        return R.layout.item_product_spec_comment;
                    case 9:
                        return R.layout.item_product_recommend;
                    case 10:
                        return R.layout.item_product_slideformoredetail;
                    case 11:
                        return R.layout.item_top_count_down;
                    default:
                        switch (i) {
                            case 13:
                                return R.layout.item_product_reviews_list;
                            case 14:
                                return R.layout.item_product_question;
                            case 15:
                                return R.layout.item_product_answer;
                            case 16:
                                return R.layout.item_product_recommend_title;
                            default:
                                return -1;
                        }
                }
            }
        });
        // Fields are set after super returns, so the type-support callbacks above must not rely on
        // them; none of them do.
        this.context = context;
        this.productSpecItems = list;
        this.imageAspectRatio = 2.088f;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object obj) {
        ProductSpecItem productSpecItem = (ProductSpecItem) obj;
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType != 16) {
            switch (itemViewType) {
                case 0:
                    // Tag type 1 shows the image as a small tag, type 2 as a cover over the
                    // product image, and any other value hides both, so a recycled row never keeps
                    // the previous product's overlay.
                    SimpleDraweeView tagView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_tag_productIntroduceItem);
                    SimpleDraweeView coverView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_cover_productIntroduceItem);
                    if (productSpecItem.getProductTagType() == 1) {
                        LannenixApplication.setNetworkImageWithPlaceHolder(tagView, productSpecItem.getProductTagImgUrl());
                        tagView.setVisibility(View.VISIBLE);
                        coverView.setVisibility(View.GONE);
                    } else if (productSpecItem.getProductTagType() == 2) {
                        LannenixApplication.setNetworkImageWithPlaceHolder(coverView, productSpecItem.getProductTagImgUrl());
                        tagView.setVisibility(View.GONE);
                        coverView.setVisibility(View.VISIBLE);
                    } else {
                        tagView.setVisibility(View.GONE);
                        coverView.setVisibility(View.GONE);
                    }
                    ((PercentRelativeLayout) viewHolder.getView(R.id.prl_productImg_productIntroduceItem)).getLayoutParams().height = (int) (AppUtils.getScreenWidth(this.context) / this.imageAspectRatio);
                    // The image box above was just sized to screen width / imageAspectRatio. With
                    // a non-empty image list the banner gets a new adapter; with an empty or
                    // missing list neither the banner nor the page tag is touched here.
                    Banner banner = (Banner) viewHolder.getView(R.id.cb_banner_productIntroduceItem);
                    TextView bannerTagView = (TextView) viewHolder.getView(R.id.tv_banner_tag);
                    if (AppUtils.isNotEmpty(productSpecItem.getProductImgList())) {
                        banner.setAdapter(new ImageBannerAdapter(productSpecItem.getProductImgList()));
                        int size = productSpecItem.getProductImgList().size();
                        // The page tag starts at "1 / N" and PageIndicatorListener is given N and
                        // the tag view to update on page changes; with a single image the tag is
                        // hidden and no listener is added.
                        if (size > 1) {
                            bannerTagView.setVisibility(View.VISIBLE);
                            bannerTagView.setText("1 / " + size);
                            banner.addOnPageChangeListener(new PageIndicatorListener(this, size, bannerTagView));
                        } else {
                            bannerTagView.setVisibility(View.GONE);
                        }
                    }
                    // dataEntity is used without a null check below, so every type 0 item must
                    // carry one.
                    Team.DataEntity dataEntity = productSpecItem.getDataEntity();
                    List<Team.DataEntity.SendProducts> sendProducts = dataEntity.getSendProducts();
                    // The free-gift strip appears only when there is at least one send product;
                    // the first image always fills sdv_free, and the second image plus the arrow
                    // appear only when there are two or more.
                    if (sendProducts == null || sendProducts.size() <= 0) {
                        viewHolder.setVisible(R.id.ll_free, false);
                    } else {
                        viewHolder.setVisible(R.id.ll_free, true);
                        viewHolder.setOnClickListener(R.id.ll_free, new FreePromotionClickListener(this, productSpecItem));
                        LannenixApplication.setNetworkImageWithPlaceHolder((SimpleDraweeView) viewHolder.getView(R.id.sdv_free), sendProducts.get(0).getImage1());
                        if (sendProducts.size() > 1) {
                            viewHolder.setVisible(R.id.sdv_free1, true);
                            viewHolder.setVisible(R.id.iv_free_goto, true);
                            LannenixApplication.setNetworkImageWithPlaceHolder((SimpleDraweeView) viewHolder.getView(R.id.sdv_free1), sendProducts.get(1).getImage1());
                        } else {
                            viewHolder.setVisible(R.id.sdv_free1, false);
                            viewHolder.setVisible(R.id.iv_free_goto, false);
                        }
                    }
                    ImageView videoPlayView = (ImageView) viewHolder.getView(R.id.iv_videoPlay_productIntroduceItem);
                    // Either a server video URL or a YouTube URL is enough to show the play
                    // button; its listener gets the holder rather than the item.
                    if (AppUtils.isNotBlank(productSpecItem.getServerVideoUrl()) || AppUtils.isNotBlank(productSpecItem.getYoutobeVideoUrl())) {
                        videoPlayView.setVisibility(View.VISIBLE);
                        videoPlayView.setOnClickListener(new ProductVideoClickListener(this, viewHolder));
                    } else {
                        videoPlayView.setVisibility(View.GONE);
                    }
                    TextView priceView = (TextView) viewHolder.getView(R.id.tv_price);
                    TextView marketPriceView = (TextView) viewHolder.getView(R.id.tv_market_price);
                    // A positive score builds a mixed points-plus-cash price. Every span uses flag
                    // 17 (SPAN_INCLUSIVE_EXCLUSIVE), so text appended at a span's end is not
                    // covered by it; that is why the score digits after "Point:" keep the view's
                    // own size and color.
                    if (dataEntity.getScore() > 0) {
                        SpannableStringBuilder pointPriceBuilder = new SpannableStringBuilder("Point:");
                        pointPriceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this.context, 12.0f)), 0, pointPriceBuilder.length(), 17);
                        pointPriceBuilder.append((CharSequence) String.valueOf(dataEntity.getScore()));
                        // Spans are placed by recording the length before each append. With score
                        // 100, "Point:" covers 0 to 6, "100" covers 6 to 9 unstyled, " + " covers
                        // 9 to 12, the currency sign 12 to 13, and the formatted price starts at
                        // 13.
                        int plusStart = pointPriceBuilder.length();
                        pointPriceBuilder.append((CharSequence) " + ");
                        pointPriceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this.context, 14.0f)), plusStart, pointPriceBuilder.length(), 17);
                        pointPriceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_gray_700)), plusStart, pointPriceBuilder.length(), 17);
                        int currencyStart = pointPriceBuilder.length();
                        pointPriceBuilder.append("\u0e3f");
                        pointPriceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this.context, 12.0f)), currencyStart, pointPriceBuilder.length(), 17);
                        pointPriceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_gray_700)), currencyStart, pointPriceBuilder.length(), 17);
                        int priceStart = pointPriceBuilder.length();
                        pointPriceBuilder.append((CharSequence) AppUtils.formatFloat(dataEntity.getTeam_price()));
                        pointPriceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this.context, 16.0f)), priceStart, pointPriceBuilder.length(), 17);
                        pointPriceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_gray_700)), priceStart, pointPriceBuilder.length(), 17);
                        priceView.setText(pointPriceBuilder);
                    } else {
                        // Without points, only the leading currency sign is shrunk to 14sp; the
                        // appended price falls outside that span because of flag 17 and uses the
                        // TextView's own size.
                        SpannableStringBuilder priceBuilder = new SpannableStringBuilder("\u0e3f");
                        priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this.context, 14.0f)), 0, priceBuilder.length(), 17);
                        priceBuilder.append((CharSequence) AppUtils.formatFloat(dataEntity.getTeam_price()));
                        priceView.setText(priceBuilder);
                    }
                    // The market price shows only when it is strictly above the team price. Paint
                    // flags 17 combine STRIKE_THRU_TEXT_FLAG and ANTI_ALIAS_FLAG, and setFlags
                    // replaces any flags the paint had.
                    if (dataEntity.getTeam_price() >= dataEntity.getMarket_price()) {
                        marketPriceView.setVisibility(View.GONE);
                    } else {
                        marketPriceView.setVisibility(View.VISIBLE);
                        marketPriceView.setText("\u0e3f" + AppUtils.formatFloat(dataEntity.getMarket_price()));
                        marketPriceView.getPaint().setFlags(17);
                    }
                    if (AppUtils.isNotBlank(dataEntity.getDiscount())) {
                        viewHolder.setText(R.id.tv_discount, dataEntity.getDiscount());
                        viewHolder.setVisible(R.id.tv_discount, true);
                    } else {
                        viewHolder.setVisible(R.id.tv_discount, false);
                    }
                    viewHolder.setVisibleFlag(R.id.tv_sold_num, dataEntity.getShow_sold_number());
                    // Only the sold number and its trailing space are grayed; the appended
                    // "bought" string sits outside the flag-17 span and keeps the default color.
                    SpannableStringBuilder soldBuilder = new SpannableStringBuilder(dataEntity.getSold_number() + " ");
                    soldBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_gray_700)), 0, soldBuilder.length(), 17);
                    soldBuilder.append((CharSequence) AppUtils.getStringById(R.string.bought));
                    viewHolder.setText(R.id.tv_sold_num, soldBuilder);
                    // The string literal is the receiver of equals, so a null status just hides
                    // the sold-out shadow.
                    viewHolder.setVisible(R.id.iv_shadow_tag, "soldout".equals(dataEntity.getStatus()));
                    // The brand row is shown whenever a brand icon exists, but it is made
                    // clickable, with its arrow shown, only if the icon has a non-blank URL or a
                    // positive id.
                    if (dataEntity.getBrand_icon() != null) {
                        Team.DataEntity.BrandIcon brand_icon = dataEntity.getBrand_icon();
                        LannenixApplication.setNetworkImageWithPlaceHolder((SimpleDraweeView) viewHolder.getView(R.id.sdv_brand), brand_icon.getImg());
                        viewHolder.setText(R.id.tv_brand, brand_icon.getName());
                        if (AppUtils.isNotBlank(brand_icon.getUrl()) || brand_icon.getId() > 0) {
                            viewHolder.setOnClickListener(R.id.ll_brand, new BrandClickListener(this, brand_icon));
                            viewHolder.setVisible(R.id.iv_brand_goto, true);
                        } else {
                            viewHolder.setVisible(R.id.iv_brand_goto, false);
                        }
                        viewHolder.setVisible(R.id.ll_brand, true);
                    } else {
                        viewHolder.setVisible(R.id.ll_brand, false);
                    }
                    viewHolder.setOnClickListener(R.id.ll_share, new ShareClickListener(this, dataEntity));
                    viewHolder.setText(R.id.tv_title_productIntroduceItem, productSpecItem.getProductTitle());
                    Team.DataEntity.Flash flashDeal = dataEntity.getFlashDeal();
                    // A flash deal shows its background image and hands its end time to the
                    // countdown view; without one the whole flash block is hidden.
                    if (flashDeal != null) {
                        viewHolder.setVisible(R.id.fl_flash_deal, true);
                        LannenixApplication.setNetworkImageWithPlaceHolder((SimpleDraweeView) viewHolder.getView(R.id.sdv_bg), flashDeal.getImg());
                        ((FlashSaleCountDownTextView) viewHolder.getView(R.id.fscdt_countdown)).setEndTime(flashDeal.getEndTime());
                        break;
                    } else {
                        viewHolder.setVisible(R.id.fl_flash_deal, false);
                        break;
                    }
                case 2:
                    // Tapping the spec row anywhere under cl_root opens spec selection through
                    // SelectSpecClickListener.
                    viewHolder.setText(R.id.tv_spec, productSpecItem.getTitleText());
                    viewHolder.setOnClickListener(R.id.cl_root, new SelectSpecClickListener(this));
                    RecyclerView specView = (RecyclerView) viewHolder.getView(R.id.rv);
                    // A new 6-column grid manager is set on every bind, but the spacing decoration
                    // is added only when none exists, since holders are reused and each extra
                    // decoration would add more spacing.
                    specView.setLayoutManager(new GridLayoutManager(this.context, 6));
                    if (specView.getItemDecorationCount() == 0) {
                        specView.addItemDecoration(new GridItemDecoration((int) AppUtils.dpToPx(this.context, 10.0f)));
                    }
                    List<Team.DataEntity.Spec> spec = productSpecItem.getDataEntity().getSpec();
                    ArrayList arrayList = new ArrayList();
                    int specCount = spec.size();
                    // Put the selected spec first, followed by the others in their original order
                    for (int i = 0; i < specCount; i++) {
                        if (spec.get(i).getSelected() == 1) {
                            arrayList.add(spec.get(i));
                            arrayList.addAll(spec.subList(0, i));
                            arrayList.addAll(spec.subList(i + 1, specCount));
                            break;
                        }
                    }
                    if (arrayList.isEmpty()) {
                        arrayList.addAll(spec);
                    }
                    // At most six specs are shown, one grid row; the adapter also gets the full
                    // unsorted spec list beside the shown sub-list.
                    int min = Math.min(specCount, 6);
                    specView.setAdapter(new TeamSpecAdapter(this, this.context, R.layout.item_product_spec_item, arrayList.subList(0, min), spec));
                    // The inner list's touches go to ItemTouchClickListener, which is built with
                    // the outer holder rather than the item.
                    specView.setOnTouchListener(new ItemTouchClickListener(viewHolder));
                    break;
                case 3:
                    // promotion and promPromotions are used without null checks, so a type 3 item
                    // needs both; freeFare == 1 picks the fare icon and any other value the
                    // discount icon.
                    RecyclerView promotionView = (RecyclerView) viewHolder.getView(R.id.rv);
                    Team.DataEntity.PromotionsEntity promotion = productSpecItem.getPromotion();
                    viewHolder.setImageRes(R.id.iv_icon, promotion.getFreeFare() == 1 ? R.drawable.ic_fare_promo : R.drawable.ic_discount_promo);
                    List promPromotions = productSpecItem.getDataEntity().getPromPromotions();
                    // The list form is used only for a non-free-fare promotion with more than one
                    // entry. It shows at most two rows, and the title adds the total in
                    // parentheses, so five promotions give two rows and a title ending in "(5)".
                    if (promotion.getFreeFare() == 0 && promPromotions.size() > 1) {
                        promotionView.setVisibility(View.VISIBLE);
                        promotionView.setLayoutManager(new LinearLayoutManager(this.context));
                        int promotionCount = Math.min(promPromotions.size(), 2);
                        // One listener instance serves the row root, the list view and each list
                        // row, so every tap in the block opens the same full promotion list.
                        PromotionListClickListener promotionListClickListener = new PromotionListClickListener(this, promPromotions);
                        promotionView.setAdapter(new TeamPromotionAdapter(this, this.context, R.layout.item_product_spec_promotion_item, promPromotions.subList(0, promotionCount), promotionListClickListener));
                        viewHolder.setText(R.id.tv_title, this.context.getString(R.string.product_promotion) + "\uff08" + promPromotions.size() + "\uff09");
                        viewHolder.setVisible(R.id.iv_enter, true);
                        viewHolder.setOnClickListener(R.id.ll_root, promotionListClickListener);
                        promotionView.setOnClickListener(promotionListClickListener);
                        break;
                    } else {
                        // With one promotion or free fare the list is hidden and the title is the
                        // event tip; the arrow and click handler appear only when the promotion
                        // has a non-blank URL.
                        promotionView.setVisibility(View.GONE);
                        viewHolder.setText(R.id.tv_title, promotion.getEventTip());
                        if (AppUtils.isNotBlank(promotion.getUrl())) {
                            viewHolder.setVisible(R.id.iv_enter, true);
                            viewHolder.setOnClickListener(R.id.ll_root, new PromotionClickListener(this, promotion));
                            break;
                        } else {
                            viewHolder.setVisible(R.id.iv_enter, false);
                            break;
                        }
                    }
                case 4:
                    Team.DataEntity.Brand brand = productSpecItem.getBrand();
                    LannenixApplication.setNetworkImageWithPlaceHolder((SimpleDraweeView) viewHolder.getView(R.id.sdv_image), brand.getBrand_logo());
                    viewHolder.setText(R.id.tv_title, brand.getBrand_name());
                    // One builder is reused for two labels: it is filled and set on the product
                    // count, then cleared and refilled for the follower count. In each, the gray
                    // span starts at the space before the number.
                    SpannableStringBuilder brandBuilder = new SpannableStringBuilder(this.context.getString(R.string.products));
                    int productCountStart = brandBuilder.length();
                    brandBuilder.append(" ").append((CharSequence) String.valueOf(brand.getTeamTotal()));
                    brandBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_gray_700)), productCountStart, brandBuilder.length(), 17);
                    viewHolder.setText(R.id.tv_product_count, brandBuilder);
                    brandBuilder.clear();
                    brandBuilder.append((CharSequence) this.context.getString(R.string.followers));
                    int followerCountStart = brandBuilder.length();
                    brandBuilder.append(" ").append((CharSequence) brand.getFollowTotal());
                    brandBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_gray_700)), followerCountStart, brandBuilder.length(), 17);
                    viewHolder.setText(R.id.tv_follower_count, brandBuilder);
                    // Tapping the brand card goes through BrandClickListener2, which gets the
                    // holder rather than the brand.
                    viewHolder.setOnClickListener(R.id.cl_brand, new BrandClickListener2(this, viewHolder));
                    RecyclerView brandTeamsView = (RecyclerView) viewHolder.getView(R.id.rv);
                    List<Team.DataEntity> teams = brand.getTeams();
                    if (AppUtils.isNotEmpty(teams)) {
                        brandTeamsView.setVisibility(View.VISIBLE);
                        // The layout choice can change between binds, so any earlier decoration is
                        // removed before exactly one new one is added; this keeps the count at one
                        // across recycling.
                        if (brandTeamsView.getItemDecorationCount() > 0) {
                            brandTeamsView.removeItemDecorationAt(0);
                        }
                        // Fewer than four products fill one grid row with that many columns (3
                        // products give 3 columns); four or more scroll in a horizontal list. Both
                        // decorations add spacing on the outer left and right edges too.
                        if (teams.size() < 4) {
                            brandTeamsView.setLayoutManager(new GridLayoutManager(this.context, teams.size()));
                            GridItemDecoration gridItemDecoration = new GridItemDecoration((int) AppUtils.dpToPx(this.context, 10.0f));
                            gridItemDecoration.includeLeftEdge = true;
                            gridItemDecoration.includeRightEdge = true;
                            brandTeamsView.addItemDecoration(gridItemDecoration);
                        } else {
                            brandTeamsView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                            LinearItemDecoration linearItemDecoration = new LinearItemDecoration((int) AppUtils.dpToPx(this.context, 10.0f));
                            linearItemDecoration.includeLeftEdge = true;
                            linearItemDecoration.includeRightEdge = true;
                            brandTeamsView.addItemDecoration(linearItemDecoration);
                        }
                        // More than one product uses the vertical card layout and a single product
                        // the horizontal one; the same teams list is passed for both list
                        // arguments.
                        brandTeamsView.setAdapter(new TeamCardAdapter(this, this.context, teams.size() > 1 ? R.layout.item_product_brand_product_vertical : R.layout.item_product_brand_product_horizontal, teams, teams));
                        break;
                    } else {
                        brandTeamsView.setVisibility(View.GONE);
                        break;
                    }
                case 5:
                    SimpleDraweeView adView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_ad_itemCartFrag);
                    // The ad image height is screen width divided by the block's ratio, so a 1080
                    // px screen with ratio 3 gives 360 px; new LayoutParams replace whatever the
                    // view had.
                    adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppUtils.getScreenWidth(this.context) / productSpecItem.getProductDetailBlocks().getRatio())));
                    adView.setOnClickListener(new DetailBlockClickListener(this, viewHolder));
                    LannenixApplication.setNetworkImageWithPlaceHolder(adView, productSpecItem.getProductDetailBlocks().getImg());
                    break;
                case 6:
                    viewHolder.setText(R.id.tv_titleItem, productSpecItem.getTitleText());
                    // The click listener is on the whole item view, so the full title row acts as
                    // one tap target carrying this item.
                    viewHolder.itemView.setOnClickListener(new ProductSpecClickListener(this, productSpecItem));
                    break;
                case 7:
                    // The default-reviews tab is re-marked selected on every bind; both tabs share
                    // the single static SlideEventClickListener instance.
                    viewHolder.setSelected(R.id.tv_defaultReviews_productReviewsFrag, true);
                    SlideEventClickListener slideEventClickListener = SlideEventClickListener.instance;
                    viewHolder.setOnClickListener(R.id.tv_defaultReviews_productReviewsFrag, slideEventClickListener);
                    viewHolder.setOnClickListener(R.id.tv_newestReviews_productReviewsFrag, slideEventClickListener);
                    break;
                case 8:
                    // The comment and its user are read without null checks, so a type 8 item must
                    // carry both.
                    CommentsEntity commentsEntity = productSpecItem.getCommentsEntity();
                    CommentsEntity.UserEntity user = commentsEntity.getUser();
                    LannenixApplication.setNetworkImageWithPlaceHolder((SimpleDraweeView) viewHolder.getView(R.id.sdv_headPortrait_productCommentItem), user.getAvatar());
                    ((TextViewPlus) viewHolder.getView(R.id.tvp_userName_productCommentItem)).setText(user.getUsername());
                    viewHolder.setText(R.id.tv_commentTime_productCommentItem, commentsEntity.getCreate_time());
                    viewHolder.setText(R.id.tv_commentContent_productCommentItem, commentsEntity.getContent());
                    viewHolder.setText(R.id.tv_userSkinAndAge_productCommentItem, user.getSkinAndAge());
                    break;
                case 9:
                    // The click is set on the row's parent layout and gets the holder, not the
                    // item.
                    viewHolder.setOnClickListener(R.id.rl_parent_productRecommendItem, new RecommendClickListener(this, viewHolder));
                    Team.DataEntity.PopuListEntity recommendItem = productSpecItem.getRecommendItem();
                    ProductSimpleDraweeView productSimpleDraweeView = (ProductSimpleDraweeView) viewHolder.getView(R.id.psdv_productRecommendItem);
                    // Three square images share the screen width minus 40dp; at 1080 px wide and
                    // density 3, 40dp is 120 px, giving (1080 - 120) / 3 = 320 px per side.
                    int imageSize = (int) ((AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 40.0f)) / 3.0f);
                    productSimpleDraweeView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
                    String image1 = recommendItem.getImage1();
                    LannenixApplication.setNetworkImageWithPlaceHolder(productSimpleDraweeView.sdv, image1);
                    productSimpleDraweeView.setFreeGetTeam(recommendItem.getSend_team());
                    viewHolder.setText(R.id.tv_introduce_productRecommendItem, recommendItem.getProduct());
                    SpannableStringBuilder teamPriceBuilder = new SpannableStringBuilder().append("\u0e3f");
                    teamPriceBuilder.append((CharSequence) AppUtils.formatFloat(recommendItem.getTeam_price()));
                    // Span 0 to 1 covers only the leading currency sign, so the sign is drawn at
                    // 12sp and the price digits keep the view's size.
                    teamPriceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(this.context, 12.0f)), 0, 1, 17);
                    viewHolder.setText(R.id.tv_teamPrice_productRecommendItem, teamPriceBuilder);
                    TextView recommendMarketPriceView = (TextView) viewHolder.getView(R.id.tv_MarketPrice_productRecommendItem);
                    // As in the intro row, the market price is hidden unless it is strictly above
                    // the team price, and otherwise drawn struck through.
                    if (recommendItem.getTeam_price() >= recommendItem.getMarket_price()) {
                        recommendMarketPriceView.setVisibility(View.GONE);
                        break;
                    } else {
                        recommendMarketPriceView.setVisibility(View.VISIBLE);
                        recommendMarketPriceView.setText("\u0e3f" + AppUtils.formatFloat(recommendItem.getMarket_price()));
                        recommendMarketPriceView.getPaint().setFlags(17);
                        break;
                    }
                case 11:
                    HomeModuleData.DataBean fiveMinCountDownModel = productSpecItem.getDataEntity().getFiveMinCountDownModel();
                    // The row height is screen width divided by the model's ratio, set on the item
                    // view's existing layout params.
                    viewHolder.itemView.getLayoutParams().height = (int) (AppUtils.getScreenWidth(this.context) / fiveMinCountDownModel.getRatio());
                    SimpleDraweeView countDownImageView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_countDownSdvCv);
                    LannenixApplication.setNetworkImageWithPlaceHolder(countDownImageView, fiveMinCountDownModel.getImg());
                    TopCountDownTextView topCountDownTextView = (TopCountDownTextView) viewHolder.getView(R.id.cdtvp_countDown_countDownSdvCv);
                    topCountDownTextView.setEndTime(fiveMinCountDownModel.getCron_time());
                    // The overlay visibility is taken from the countdown's finished flag right
                    // after the end time is set; PromoEndFinishListener gets the holder for the
                    // moment the countdown ends later.
                    topCountDownTextView.setOnTickFinishedListener(new PromoEndFinishListener(viewHolder));
                    viewHolder.setVisible(R.id.fl_promo_end, topCountDownTextView.finished);
                    countDownImageView.setOnClickListener(new CountDownBannerClickListener(this, fiveMinCountDownModel));
                    break;
                default:
                    switch (itemViewType) {
                        case 13:
                            // For type 13 the inflated root view itself is the RecyclerView, so
                            // the item view is cast directly rather than looked up by id.
                            RecyclerView reviewsView = (RecyclerView) viewHolder.itemView;
                            reviewsView.setPadding(0, 0, 0, (int) AppUtils.dpToPx(this.context, 15.0f));
                            reviewsView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                            // The horizontal manager and bottom padding are reset on each bind,
                            // but the edge-inclusive spacing is added only once per recycled view.
                            if (reviewsView.getItemDecorationCount() == 0) {
                                LinearItemDecoration reviewsDecoration = new LinearItemDecoration((int) AppUtils.dpToPx(this.context, 10.0f));
                                reviewsDecoration.includeLeftEdge = true;
                                reviewsDecoration.includeRightEdge = true;
                                reviewsView.addItemDecoration(reviewsDecoration);
                            }
                            reviewsView.setAdapter(new ArticleAdapter(this, this.context, R.layout.item_product_reviews, productSpecItem.getArticleList()));
                            break;
                        case 14:
                            ((TextView) viewHolder.getView(R.id.tv_ask_tip)).getPaint().setFakeBoldText(true);
                            // The ask tip is drawn in fake bold. The bottom padding is 0 when the
                            // product has questions, so the answer rows follow directly, and 15dp
                            // when the list is empty so the block ends with space.
                            viewHolder.setOnClickListener(R.id.tv_ask, new PromotionToggleClickListener(this));
                            this.context.getResources();
                            viewHolder.getView(R.id.fl_root).setPaddingRelative((int) AppUtils.dpToPx(this.context, 10.0f), 0, (int) AppUtils.dpToPx(this.context, 10.0f), AppUtils.isNotEmpty(productSpecItem.getDataEntity().getQuestionAnswerList()) ? 0 : (int) AppUtils.dpToPx(this.context, 15.0f));
                            break;
                        case 15:
                            // Expand states: 0 means not yet measured, -1 fits, 1 collapsed, 2
                            // expanded. The state is kept on the QuestionAnswer so a recycled row
                            // restores it.
                            QuestionAnswer questionAnswer = productSpecItem.getQuestionAnswer();
                            TextView questionView = (TextView) viewHolder.getView(R.id.tv_question);
                            TextView questionMoreView = (TextView) viewHolder.getView(R.id.tv_question_more);
                            if (questionAnswer.getExpand() == 0) {
                                // The pre-draw listener is registered before setText, so it runs
                                // on the next draw pass after the new text has been laid out.
                                questionView.getViewTreeObserver().addOnPreDrawListener(new TextExpandPreDrawListener(this, questionView, questionAnswer, questionMoreView));
                            }
                            questionView.setText(questionAnswer.getQuestion());
                            // This immediate measurement reads getLineCount right after setText;
                            // more than four lines gives collapsed (1), anything else gives fits
                            // (-1), and a nonzero state is never measured again.
                            if (questionAnswer.getExpand() == 0) {
                                if (questionView.getLineCount() > 4) {
                                    questionAnswer.setExpand(1);
                                } else {
                                    questionAnswer.setExpand(-1);
                                }
                            }
                            // Applies the stored state and wires the toggle;
                            // QuestionExpandClickListener gets the model and both views so it can
                            // change the state and reapply it.
                            updateExpandState(questionAnswer.getExpand(), questionView, questionMoreView);
                            questionMoreView.setOnClickListener(new QuestionExpandClickListener(this, questionAnswer, questionView, questionMoreView));
                            viewHolder.setText(R.id.tv_question_time, questionAnswer.getCreateUser() + " - " + questionAnswer.getCreateDate());
                            // The answer repeats the question's measure-then-apply sequence, with
                            // its own state kept on the Answer object.
                            QuestionAnswer.Answer answerList = questionAnswer.getAnswerList();
                            TextView answerView = (TextView) viewHolder.getView(R.id.tv_answer);
                            TextView answerMoreView = (TextView) viewHolder.getView(R.id.tv_answer_more);
                            if (answerList.getExpand() == 0) {
                                answerView.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(this, answerView, answerList, answerMoreView));
                            }
                            answerView.setText(answerList.getAnswer());
                            if (answerList.getExpand() == 0) {
                                if (answerView.getLineCount() > 4) {
                                    answerList.setExpand(1);
                                } else {
                                    answerList.setExpand(-1);
                                }
                            }
                            // Both TextViews are passed so the same state-to-view mapping is used
                            // for the question and the answer.
                            updateExpandState(answerList.getExpand(), answerView, answerMoreView);
                            answerMoreView.setOnClickListener(new AnswerExpandClickListener(this, answerList, answerView, answerMoreView));
                            viewHolder.setText(R.id.tv_answer_time, answerList.getCreateUser() + " - " + answerList.getCreateDate());
                            break;
                        default:
                            break;
                    }
            }
        } else {
            // Type 16 is the recommendation title; the icon and text share one listener, so a tap
            // on either runs the same change-batch action.
            ImageView changeBatchIcon = (ImageView) viewHolder.getView(R.id.iv_change_batch);
            TextView changeBatchText = (TextView) viewHolder.getView(R.id.tv_change_batch);
            RotateRecommendClickListener changeBatchClickListener = new RotateRecommendClickListener(this, changeBatchIcon, changeBatchText);
            changeBatchIcon.setOnClickListener(changeBatchClickListener);
            changeBatchText.setOnClickListener(changeBatchClickListener);
        }
    }

    /**
     * A negative position is logged with the index and returns null, so callers must handle null;
     * a position at or past the list size goes to List.get, which throws
     * IndexOutOfBoundsException.
     */
    public final ProductSpecItem getProductSpecItem(int i) {
        if (i < 0) {
            AppUtils.logJsonError("ProductSpecRvAdapter", "getProductSpecItem", "" + i);
            return null;
        }
        return this.productSpecItems.get(i);
    }

    // State -1: text fits, no toggle; 1: collapsed to 4 lines; 2: fully expanded
    public final void updateExpandState(int i, TextView textView, TextView toggleView) {
        if (i != -1) {
            if (i != 1) {
                if (i == 2) {
                    // Expanded removes the line limit so the whole text shows, and the toggle
                    // offers collapsing.
                    textView.setMaxLines(Integer.MAX_VALUE);
                    toggleView.setText(R.string.expand_fewer);
                    toggleView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Four lines matches the measuring threshold in convert, where more than four lines
            // leads to the collapsed state.
            textView.setMaxLines(4);
            toggleView.setText(R.string.expand_show_more);
            toggleView.setVisibility(View.VISIBLE);
            return;
        }
        // The fits state allows five lines, one more than needed for text that measured four lines
        // or fewer, and hides the toggle.
        textView.setMaxLines(5);
        toggleView.setVisibility(View.GONE);
    }
}
