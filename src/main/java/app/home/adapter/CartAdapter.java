/*
 * Binds a cart screen's mixed list of rows (ads, section titles, cart product rows, recommendation
 * headers, gift product cards, a remark row and a two-tab header) to recycled views. The
 * constructor maps each item's integer type to a layout, and convert switches on the holder's view
 * type to fill it. Clicks go to small listener classes that are built with this adapter and, for
 * most, the holder. Product rows register their root container in teamContainers and share the
 * single containerParams object, so setMarginEnabled can move all of them by a left margin under
 * one 200 ms animation driven by ItemMarginAnimator and CartAnimatorListener. setHostFlag sets a
 * touchEnabled flag on the hosting activity when it is one of two base activity classes.
 */
package app.home.adapter;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;
import com.lannenix.lannenix.bean.response.cart.CartItem;

import app.activity.base.BaseActivity;
import app.activity.base.BasePermissionActivity;
import app.deeplink.DeepLinkUtils;
import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面RV数据的适配器
 *
 */

public class CartAdapter extends MultiItemCommonAdapter {


    /**
     * 适配器绑定的Context
     */
    public Context context;

    /**
     * 回调监听器
     */
    public CartMarker callback;

    /**
     * 全局存放数据的集合
     */
    public List<CartFragRvItem> cartItems;

    /**
     * 存放购物车团容器的集合
     */
    public List<View> teamContainers;

    /**
     * 动画估值器
     */
    public IntEvaluator intEvaluator;

    /**
     * 动画属性动画对象
     */
    public ValueAnimator marginAnimator;

    /**
     * 复用的团容器布局参数对象
     */
    public FrameLayout.LayoutParams containerParams;

    /**
     * 左侧边界距离
     */
    public int leftMarginPx;

    /**
     * 价格的字体大小
     */
    public int priceTextSize;

    /**
     * 积分的字体大小
     */
    public int pointTextSize;

    /**
     * 币标的字体大小
     */
    public int currencyTextSize;

    /**
     * 是否打开左侧边距
     */
    public boolean marginEnabled;


    /**
     * 绑定数据和view的关系   复写
     */
    @Override
    public void convert(ViewHolder holder, Object object) {
        // The cast requires every list element to be a CartFragRvItem; anything else throws
        // ClassCastException here.
        CartFragRvItem cartRvItem = (CartFragRvItem) object;

        // The view type comes from item.getType() through the constructor's MultiItemTypeSupport,
        // so it matches the item being bound.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            // 广告类型的item数据处理
            case 0:
            // Ad rows keep the banner's aspect ratio by deriving the height from screen width,
            // e.g. a 1080 px wide screen and a ratio of 2 give a 540 px tall image.
            case 1:
                SimpleDraweeView sdv_ad = (SimpleDraweeView) holder.getView(R.id.sdv_ad_itemCartFrag);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppUtils.getScreenWidth(context) / cartRvItem.getBlocksEntity().getRatio()));
                sdv_ad.setLayoutParams(layoutParams);
                sdv_ad.setOnClickListener(new BlockClickListener(this, holder));
                DeepLinkUtils.loadImageWithRetry(sdv_ad, cartRvItem.getBlocksEntity().getImg());
                break;

            // 购物车标题的item数据处理
            case 3:
                holder.setText(R.id.tv_title, cartRvItem.getTitle());

                ImageView iv_delete = (ImageView) holder.getView(R.id.iv_delete);
                // Only title subtypes 5 and 6 get the delete icon and its listener. Every other
                // subtype sets it to GONE, so a recycled title row never shows an icon left from
                // an earlier binding.
                if (cartRvItem.getSubType() == 5 || cartRvItem.getSubType() == 6) {
                    iv_delete.setVisibility(View.VISIBLE);
                    iv_delete.setOnClickListener(new CartSelectIdsClickListener(this, cartRvItem));
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
                break;

            // 购物车 component view中的item数据处理
            case 4:
                // A product row inside a cart team. Here subType and the team's type string
                // together decide layout sizes, the title prefix, the quantity control and which
                // icons appear.
                Resources resources = context.getResources();
                int subType = cartRvItem.getSubType();
                CartItem.CartTeamEntity cartTeamEntity = cartRvItem.getCartTeam();
                String type = cartTeamEntity.getType();
                ConstraintLayout rootLayout = (ConstraintLayout) holder.getView(R.id.cl_container);
                ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);

                // Rows of type "eventSend" are kept out of teamContainers and use their own
                // layout params, so the shared left margin does not reach them.
                if (!"eventSend".equals(type)) {

                    // 如果存放的集合中不存在再添加进去
                    if (!teamContainers.contains(rootLayout)) {
                        // The same recycled container is bound many times, so the contains check
                        // keeps each view in the list once. The list grows with the number of
                        // distinct containers created, not with the number of bindings.
                        teamContainers.add(rootLayout);
                    }

                    //初始景象的容器为MATCH_PARENT，MATCH_PARENT
                    if (marginEnabled) {
                        // containerParams is one object shared by every registered container, so
                        // changing its margins here changes them for all of those rows at their
                        // next layout. The value is 40 dp when the margin is on and 0 when it is
                        // off.
                        containerParams.setMargins(leftMarginPx, 0, 0, 0);
                    } else {
                        containerParams.setMargins(0, 0, 0, 0);
                    }

                    rootLayout.setLayoutParams(containerParams);
                } else {
                    teamContainers.remove(rootLayout);
                    // The fresh params are only created while the view still holds the shared
                    // object. A view that already has its own params keeps them, so later margin
                    // changes on containerParams cannot shift an eventSend row.
                    if (rootLayout.getLayoutParams() == containerParams) {
                        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    }
                }

                // The selection checkbox is hidden for subType 3 and for eventSend rows. All other
                // rows reflect the team's selected flag.
                if (subType == 3 || "eventSend".equals(type)) {
                    iv_select.setVisibility(View.GONE);
                } else {
                    iv_select.setVisibility(View.VISIBLE);
                    iv_select.setSelected(cartTeamEntity.isSelected());
                }

                SimpleDraweeView sdv_img = (SimpleDraweeView) holder.getView(R.id.sdv_img);
                DeepLinkUtils.loadImageWithRetry(sdv_img, cartTeamEntity.getImage1());
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sdv_img.getLayoutParams();

                // The existing image params are changed in place. For subType 3 the image is 72 dp
                // square with no top margin; for every other subtype it is 90 dp square with a 10
                // dp top margin.
                if (subType == 3) {
                    marginLayoutParams.topMargin = 0;
                    marginLayoutParams.width = (int) AppUtils.dpToPx(context, 72);
                    marginLayoutParams.height = (int) AppUtils.dpToPx(context, 72);
                } else {
                    marginLayoutParams.width = (int) AppUtils.dpToPx(context, 90);
                    marginLayoutParams.height = (int) AppUtils.dpToPx(context, 90);
                    marginLayoutParams.topMargin = (int) AppUtils.dpToPx(context, 10);
                }

                TextView tv_title = (TextView) holder.getView(R.id.tv_title);

                // The prefix is "Get 1" for subType 3. Otherwise it is "Promotion" for type addbuy
                // and "Free" for eventSend, and it stays empty for any other type.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (subType == 3) {
                    builder.append("Get 1");
                } else {
                    // A switch on a String throws NullPointerException when the value is null, so
                    // type must be non-null here whenever subType is not 3.
                    switch (type) {
                        case "addbuy":
                            builder.append("Promotion");
                            break;

                        case "eventSend":
                            builder.append("Free");
                            break;
                    }
                }

                // 设置前缀标签
                CartTagSpan tagSpan = new CartTagSpan(this);
                // The tag span covers only the prefix. The exclusive end keeps the product name
                // appended next outside the tag.
                builder.setSpan(tagSpan
                        , 0
                        , builder.length()
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                builder.append(cartTeamEntity.getProduct());
                tv_title.setText(builder);

                ViewGroup cl_title = (ConstraintLayout) holder.getView(R.id.cl_title);
                ViewGroup cl_spec = (ConstraintLayout) holder.getView(R.id.cl_spec);
                TextView tv_spec = (TextView) holder.getView(R.id.tv_spec);
                TextView tv_show_spec = (TextView) holder.getView(R.id.tv_show_spec);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                LinearLayout ll_add_sub = (LinearLayout) holder.getView(R.id.ll_add_sub);

                ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) cl_title.getLayoutParams();
                ConstraintLayout.LayoutParams priceLayoutParams = (ConstraintLayout.LayoutParams) tv_price.getLayoutParams();
                ConstraintLayout.LayoutParams addSubLayoutParams = (ConstraintLayout.LayoutParams) ll_add_sub.getLayoutParams();
                ConstraintLayout.LayoutParams imgLayoutParams = (ConstraintLayout.LayoutParams) sdv_img.getLayoutParams();

                // The spec area appears only when specTitle2 is non-empty and subType is not 3.
                // With no spec list, a plain text line is shown and the price is anchored below
                // it. With a spec list, a clickable spec box that opens the spec dialog listener
                // is shown instead and the price is anchored below that. Otherwise both are
                // hidden, the price constraint is unset and the title height becomes 0.
                if (!TextUtils.isEmpty(cartTeamEntity.getSpecTitle2()) && subType != 3) {

                    if (cartTeamEntity.getSpec() == null || cartTeamEntity.getSpec().size() <= 0) {
                        cl_spec.setVisibility(View.GONE);
                        tv_show_spec.setVisibility(View.VISIBLE);
                        tv_show_spec.setText(cartTeamEntity.getSpecTitle2());
                        priceLayoutParams.topToBottom = R.id.tv_show_spec;
                    } else {
                        cl_spec.setVisibility(View.VISIBLE);
                        tv_show_spec.setVisibility(View.GONE);
                        tv_spec.setText(cartTeamEntity.getSpecTitle2());
                        cl_spec.setOnClickListener(new SpecDialogClickListener(this, cartRvItem));
                        priceLayoutParams.topToBottom = R.id.cl_spec;
                    }

                    titleLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    cl_spec.setVisibility(View.GONE);
                    tv_show_spec.setVisibility(View.GONE);

                    priceLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    titleLayoutParams.height = 0;
                }

                // subType 3 rows always show a price of 0; other rows show the team price
                // formatted by AppUtils.formatFloat.
                String money = subType == 3 ? "0" : AppUtils.formatFloat(cartTeamEntity.getPrice());

                // With points, the joined text is like "฿12.50 + Point:30". In that text ฿ is at
                // index 0 and the first "+" is at index 7. The ฿ gets currencyTextSize, indices 1
                // to 7 ("12.50 ") get priceTextSize and bold, and "+ Point:30" gets pointTextSize.
                // Because indexOf finds the first "+", the formatted money must contain no "+".
                if (cartTeamEntity.getScore() > 0) {
                    String concatString = MessageBuilders.newBuilderTriple("฿", money, " + Point:").append(cartTeamEntity.getScore()).toString();
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(concatString);
                    int currencyIndex = concatString.indexOf("฿");
                    spanBuilder.setSpan(new AbsoluteSizeSpan(currencyTextSize)
                            , currencyIndex
                            , currencyIndex + 1
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanBuilder.setSpan(new AbsoluteSizeSpan(priceTextSize)
                            , currencyIndex + 1
                            , concatString.indexOf("+")
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanBuilder.setSpan(new StyleSpan(Typeface.BOLD)
                            , currencyIndex + 1
                            , concatString.indexOf("+")
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanBuilder.setSpan(new AbsoluteSizeSpan(pointTextSize)
                            , concatString.indexOf("+")
                            , concatString.length()
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_price.setText(spanBuilder);
                } else {
                    // Without points, "฿12.50" gets currencyTextSize on the ฿, and priceTextSize
                    // plus bold on the rest.
                    String concatString = MessageBuilders.concatStrings("฿", money);
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(concatString);
                    int currencyIndex = concatString.indexOf("฿");
                    spanBuilder.setSpan(new AbsoluteSizeSpan(currencyTextSize)
                            , currencyIndex
                            , currencyIndex + 1
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanBuilder.setSpan(new AbsoluteSizeSpan(priceTextSize)
                            , currencyIndex + 1
                            , concatString.length()
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spanBuilder.setSpan(new StyleSpan(Typeface.BOLD)
                            , currencyIndex + 1
                            , concatString.length()
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tv_price.setText(spanBuilder);
                }

                TextView tv_number = (TextView) holder.getView(R.id.tv_number);

                // subType 3 shows a read-only "x send_num". Type "none" with status "normal" shows
                // the editable stepper, where minus, tapping the number and plus each have their
                // own listener. Every other row shows a read-only "x quantity".
                if (subType == 3) {
                    tv_number.setVisibility(View.VISIBLE);
                    ll_add_sub.setVisibility(View.GONE);
                    tv_number.setText("x " + cartTeamEntity.getSend_num());
                } else if ("none".equals(type) && "normal".equals(cartTeamEntity.getStatus())) {
                    tv_number.setVisibility(View.GONE);
                    ll_add_sub.setVisibility(View.VISIBLE);

                    ImageView iv_sub = (ImageView) holder.getView(R.id.iv_sub);
                    TextView tv_number_edit = (TextView) holder.getView(R.id.tv_number_edit);
                    ImageView iv_add = (ImageView) holder.getView(R.id.iv_add);

                    tv_number_edit.setText(cartTeamEntity.getQuantity() + "");

                    iv_sub.setOnClickListener(new CartQuantityMinusListener(this, holder));
                    tv_number_edit.setOnClickListener(new CartQuantityClickListener(this, holder));
                    iv_add.setOnClickListener(new CartIncreaseClickListener(this, holder));
                } else {
                    tv_number.setVisibility(View.VISIBLE);
                    ll_add_sub.setVisibility(View.GONE);
                    tv_number.setText("x " + cartTeamEntity.getQuantity());
                }

                ImageView iv_delete2 = (ImageView) holder.getView(R.id.iv_delete);
                // Per-row delete is offered only on normal-status rows that are neither subType 3
                // nor eventSend.
                if (subType != 3 && !"eventSend".equals(type) && "normal".equals(cartTeamEntity.getStatus())) {
                    iv_delete2.setVisibility(View.VISIBLE);
                    iv_delete2.setOnClickListener(new SelectCartItemClickListener(this, holder));
                } else {
                    iv_delete2.setVisibility(View.GONE);
                }

                ImageView iv_sold_out = (ImageView) holder.getView(R.id.iv_sold_out);
                // Any status other than "normal", including null, shows the sold-out badge.
                if (!"normal".equals(cartTeamEntity.getStatus())) {
                    iv_sold_out.setVisibility(View.VISIBLE);
                } else {
                    iv_sold_out.setVisibility(View.GONE);
                }

                // subType and type are captured at bind time and handed to the row-wide click
                // listener.
                holder.setOnClickListener(R.id.fl_root, new CartSelectClickListener(this, holder, subType, type));
                break;

            // 我们特别推荐item
            case 9:

                holder.setText(R.id.tv_title, cartRvItem.getTitle());

                // Only subType 8 shows the divider line and the bow-knot icon under the
                // recommendation title.
                if (cartRvItem.getSubType() == 8) {
                    holder.setVisible(R.id.v_line, true);
                    holder.setVisible(R.id.iv_bow_knot, true);
                } else {
                    holder.setVisible(R.id.v_line, false);
                    holder.setVisible(R.id.iv_bow_knot, false);
                }

                break;

            // 我们特别推荐中的礼品商品
            case 11:
                // 精选 的 礼品数据
                TeamCardBinder.bindTeamCardRounded(
                        101
                        , holder
                        , cartRvItem.getTeamEntity()
                        , R.id.psdv_product_list2Item
                        , R.id.tv_introduce_list2Item
                        , R.id.tv_teamPrice_list2Item
                        , R.id.tv_marketPrice_list2Item
                        , R.id.tv_purchaseNumber_list2Item
                        , R.id.iv_operate_list2Item);

                // 点击item的回调监听器
                CartItemClickListener itemListener = new CartItemClickListener(this, holder);
                // The card itself and its plus button get separate listeners, and both are given
                // the holder.
                holder.getView(R.id.rl_parent_list2Item).setOnClickListener(itemListener);

                // 点击+按钮的点击事件
                CartTeamClickListener operateListener = new CartTeamClickListener(this, holder);
                holder.getView(R.id.iv_operate_list2Item).setOnClickListener(operateListener);
                break;

            //  选择赠品备注类型数据
            case 13:
                TextView tv_remark = (TextView) holder.getView(R.id.tv_remark);
                // An empty remark shows the tips as a hint and clears the text, so a recycled view
                // cannot keep an old remark. Otherwise the remark is shown with no hint. getData()
                // must be non-null for this row type.
                if (TextUtils.isEmpty(cartRvItem.getData().getSpecial_remark())) {
                    tv_remark.setHint(cartRvItem.getData().getSpecial_remark_tips());
                    tv_remark.setText(null);
                } else {
                    tv_remark.setHint(null);
                    tv_remark.setText(cartRvItem.getData().getSpecial_remark());
                }

                tv_remark.setOnClickListener(new GiftRemarkClickListener(this));
                break;

            // 在售卖环境中展示 推荐相关和类似的team
            case 10:
                TextView tv_popularToday = (TextView) holder.getView(R.id.tv_popularToday_popularAndLikeTitleItem);
                View v_popularToday = holder.getView(R.id.v_popularToday_popularAndLikeTitleItem);

                TextView tv_youMayLike = (TextView) holder.getView(R.id.tv_youMayLike_popularAndLikeTitleItem);
                View v_youMayLike = holder.getView(R.id.v_youMayLike_popularAndLikeTitleItem);

                tv_popularToday.setText(cartRvItem.getPopularTitle());
                tv_youMayLike.setText(cartRvItem.getLikeTitle());

                // subType 0 selects the "popular today" tab; any other value selects "you may
                // like". The inactive indicator is INVISIBLE rather than GONE, so both tabs keep
                // the same layout space.
                if (cartRvItem.getSubType() == 0) {
                    tv_popularToday.setSelected(true);
                    v_popularToday.setVisibility(View.VISIBLE);

                    tv_youMayLike.setSelected(false);
                    v_youMayLike.setVisibility(View.INVISIBLE);
                } else {
                    tv_popularToday.setSelected(false);
                    v_popularToday.setVisibility(View.INVISIBLE);

                    tv_youMayLike.setSelected(true);
                    v_youMayLike.setVisibility(View.VISIBLE);
                }

                holder.setOnClickListener(R.id.ll_popularToday_popularAndLikeTitleItem, new PopularTodayTabClickListener(this, holder));
                holder.setOnClickListener(R.id.ll_youMayLike_popularAndLikeTitleItem, new CartItemClickListener3(this, holder));
                break;
        }
    }

    /**
     * 构造函数
     */
    public CartAdapter(Context context, List<CartFragRvItem> list) {
        // The anonymous type support decides both the view type (the item's own type) and the
        // layout used for each type.
        super(context, list, new MultiItemTypeSupport<CartFragRvItem>() {

            @Override
            public int getViewType(int position, CartFragRvItem item) {
                return item.getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                // Types 2, 8 and 12 have layouts but no case in convert, so they show the layout
                // as inflated. Unknown types fall back to the invalid layout instead of failing.
                switch (viewType) {

                    // 广告项多布局类型
                    case 0:
                    case 1:
                        return R.layout.item_ad_cart_frag;

                    // 购物车标题模型布局
                    case 3:
                        return R.layout.item_cart_title;

                    // 购物车项模型布局
                    case 4:
                        return R.layout.item_cart_frag;

                    // 我们特别推荐中大的礼品样式
                    case 11:
                        return R.layout.item_list_2;

                    // 礼品头布图
                    case 9:
                        return R.layout.item_gift_title;

                    // 礼品展开
                    case 12:
                        return R.layout.item_gift_line;

                    // 选择礼品备注类型
                    case 13:
                        return R.layout.item_cart_remark;

                    // 最受欢迎和你可能喜欢
                    case 10:
                        return R.layout.item_popular_and_like_title;

                    case 8:
                        return R.layout.item_secure_checkout_car_frag;

                    // 空状态布图
                    case 2:
                        return R.layout.item_empty_cart_frag;


                }
                return R.layout.item_rv_invalid_layout;
            }
        });

        this.context = context;

        this.cartItems = list;

        // teamContainers starts empty and is filled only by convert as product rows are bound.
        teamContainers = new ArrayList();
        // This single params object is set on every registered product container, and its margins
        // are what the margin toggle changes.
        containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        leftMarginPx = (int) AppUtils.dpToPx(context, 40);

        // These are pixel sizes converted from 16, 14 and 12 sp. They are pixel values because the
        // one-argument AbsoluteSizeSpan used in convert treats its size as pixels.
        priceTextSize = AppUtils.spToPxInt(context, 16);
        pointTextSize = AppUtils.spToPxInt(context, 14);
        currencyTextSize = AppUtils.spToPxInt(context, 12);
    }


    /**
     * 按位置取数据，位置为负时返回null
     */
    public final CartFragRvItem getItem(int position) {
            // A negative position, such as -1 from a holder that is no longer bound, yields null.
            // A position at or past the list size still throws IndexOutOfBoundsException.
            if (position < 0) {
                return null;
            }
        return cartItems.get(position);
    }

    /**
     * 切换左侧边距并播放过渡动画
     */
    public void setMarginEnabled(boolean on) {
        // The flag is set before the animation starts, so rows bound during or after it already
        // use the new margin in convert.
        this.marginEnabled = on;

        // The animator and its two listeners are created once and reused; adding listeners only on
        // creation keeps repeated toggles from stacking callbacks.
        if (null == marginAnimator) {

            intEvaluator = new IntEvaluator();

            marginAnimator = new ValueAnimator();
            // The animation runs linearly from 1 to 100 over 200 ms. IntEvaluator is kept in a
            // field next to it.
            marginAnimator.setIntValues(1, 100);
            marginAnimator.setInterpolator(new LinearInterpolator());
            marginAnimator.setDuration(200);

            marginAnimator.addUpdateListener(new ItemMarginAnimator(this));
            marginAnimator.addListener(new CartAnimatorListener(this));
        }

        marginAnimator.start();
    }

    /**
     * 定义一个接口对象
     */
    public interface CartMarker {

    }

    /**
     * 根据宿主Activity的类型设置其标志位
     */
    public static void setHostFlag(CartAdapter adapter, boolean enabled) {
        // Only BaseActivity and BasePermissionActivity hosts are handled, checked in that order;
        // any other context is left unchanged.
        Context context = adapter.context;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).touchEnabled = enabled;
        } else if (context instanceof BasePermissionActivity) {
            ((BasePermissionActivity) context).touchEnabled = enabled;
        }
    }
}
