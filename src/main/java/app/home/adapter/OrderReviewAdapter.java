/*
 * Binds the rows of an order review list, where each OrderReviewItem's type picks both its layout
 * and how convert fills it. The row kinds are address, delivery and payment choice, cart products,
 * promotion tips, balance totals, coupon, points credit, cash back, gift headers and remark. The
 * view type reported to the base adapter is the item's own type, and convert switches on that same
 * value, so the two switches must stay in step. Price text sizes are turned into pixels once in
 * the constructor and reused by the span code in convert. Clicks and switch changes go to separate
 * listener objects that receive this adapter.
 */
package app.home.adapter;

import static app.ui.util.MessageBuilders.newBuilder;
import static app.ui.util.MessageBuilders.newBuilderPair;
import static app.display.AppUtils.dpToPx;
import static app.display.AppUtils.formatFloat;
import static app.display.AppUtils.isNotBlank;
import static app.display.AppUtils.spToPxInt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.bean.response.order.OrderReviewItem;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.List;

import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.deeplink.DeepLinkUtils;
import app.ui.util.MessageBuilders;

public class OrderReviewAdapter extends MultiItemCommonAdapter {
    public OrderReviewCallback callback;
    public List<OrderReviewItem> items;
    /**
     * Pixel sizes, not sp, because AbsoluteSizeSpan(int) takes pixels: 16sp for the price, 14sp
     * for the points part and 12sp for the currency sign.
     */
    public int priceTextSize;
    public int pointTextSize;
    public int currencyTextSize;
    /**
     * Context used by convert for resources, dp conversion, strings and colours.
     */
    public Context context3;

    public interface OrderReviewCallback {
        void showCashbackTip();
    }

    public OrderReviewAdapter(Context context, List<OrderReviewItem> items) {
        // The view type is the item's own type value, so items of one type always share one layout
        // and one binding case in convert.
        super(context, items, new MultiItemTypeSupport() {
            @Override
            public int getViewType(int position, Object item) {
                OrderReviewItem reviewItem = (OrderReviewItem) item;
                return reviewItem.getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                // Types 1 and 2 share the express layout and are told apart in convert. Type 11 is
                // the cash back layout. Any other value falls back to the invalid layout, which
                // convert leaves unbound.
                switch (viewType) {
                    case 0:
                        return R.layout.item_review_address;
                    case 1:
                    case 2:
                        return R.layout.item_express_order_review_frag;
                    case 3:
                        return R.layout.item_order_cart_frag;
                    case 4:
                        return R.layout.item_rv_coupon_promotion_tip;
                    case 5:
                        return R.layout.item_total_order_review_frag;
                    case 6:
                        return R.layout.item_order_comfirm_coupon;
                    case 11:
                        return R.layout.item_order_comfirm_cash_back;
                    case 7:
                        return R.layout.item_order_comfirm_point;
                    case 8:
                        return R.layout.item_gift_title;
                    case 9:
                        return R.layout.item_gift_line;
                    case 10:
                        return R.layout.item_order_remark;
                    default:
                        return R.layout.item_rv_invalid_layout;
                }
            }
        });
        this.context3 = context;
        this.items = items;
        this.priceTextSize = spToPxInt(context, 16);
        this.pointTextSize = spToPxInt(context, 14);
        this.currencyTextSize = spToPxInt(context, 12);
    }

    @Override
    public void convert(ViewHolder holder2, Object item2) {
        OrderReviewItem reviewItem = (OrderReviewItem) item2;
        // The view IDs looked up in each case exist only in that type's layout, so a case must not
        // be reached for another type.
        switch (reviewItem.getType()) {
            case 3:
                Resources resources = context3.getResources();

                // Sub-type 3 marks a gift line. It gets a smaller image, the "Get 1" tag, a price
                // of "0", no spec text and the send count instead of the quantity.
                int subType = reviewItem.getSubType();
                CartItem.CartTeamEntity data = reviewItem.getCartItem();
                String cart_type = data.getType();

                SimpleDraweeView sdv = (SimpleDraweeView) holder2.getView(R.id.sdv_img);
                DeepLinkUtils.loadImageWithRetry(sdv, data.getImage1());

                // The params are edited in place. Both branches set the margin, width and height,
                // so a recycled view never keeps the sizes from the other sub-type.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sdv.getLayoutParams();
                if (subType == 3) {
                    params.topMargin = 0;
                    params.width = (int) dpToPx(context3, 72f);
                    params.height = (int) dpToPx(context3, 72f);
                } else {
                    params.topMargin = (int) dpToPx(context3, 10f);
                    params.width = (int) dpToPx(context3, 90f);
                    params.height = (int) dpToPx(context3, 90f);
                }
                TextView tvTitle = (TextView) holder2.getView(R.id.tv_title);
                SpannableStringBuilder tagBuilder = new SpannableStringBuilder();
                if (subType == 3) {
                    tagBuilder.append("Get 1");
                } else {
                    // A switch on a String throws NullPointerException when cart_type is null.
                    // Types other than "free" and "promo" leave the tag empty.
                    switch (cart_type) {
                        default:
                            break;
                        case "free":
                            tagBuilder.append("Free");
                            break;
                        case "promo":
                            tagBuilder.append("Promotion");
                            break;
                    }
                }
                // The tag span is set before the product name is appended. Because its end is
                // exclusive, text added at the end is not covered, so only the tag gets the tag
                // style.
                tagBuilder.setSpan(new ProductTagSpan(this), 0, tagBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tagBuilder.append(data.getProduct());
                tvTitle.setText(tagBuilder);

                TextView tvSpec = (TextView) holder2.getView(R.id.tv_spec);
                // The spec line is shown only for non-gift items with a non-empty second spec
                // title. Otherwise it is removed from layout.
                if (!TextUtils.isEmpty(data.getSpecTitle2()) && subType != 3) {
                    tvSpec.setText(data.getSpecTitle2());
                    tvSpec.setVisibility(View.VISIBLE);
                } else
                    tvSpec.setVisibility(View.GONE);


                TextView tvPrice = (TextView) holder2.getView(R.id.tv_price);

                String price = subType == 3 ? "0" : formatFloat(data.getPrice());
                // When the item also costs points, the text shows the price plus the points. Span
                // bounds come from indexOf on the built text. For "฿99 + Point:50", the sign [0,1)
                // gets the currency size, "99 " [1,4) gets the bold price size, and "+ Point:50"
                // [4,14) gets the points size.
                if (data.getScore() > 0) {
                    String txt = MessageBuilders.newBuilderTriple("฿", price, " + Point:").append(data.getScore()).toString();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
                    int currStart = txt.indexOf("฿");
                    int currEnd = currStart + 1;
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(currencyTextSize);
                    ssb.setSpan(absoluteSizeSpan, currStart, currEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(priceTextSize);
                    ssb.setSpan(absoluteSizeSpan2, currEnd, txt.indexOf("+"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    ssb.setSpan(styleSpan, currEnd, txt.indexOf("+"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(this.pointTextSize);
                    ssb.setSpan(absoluteSizeSpan3, txt.indexOf("+"), txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(ssb);
                } else {
                    // Without points, everything after the currency sign is bold at the price
                    // size. For "฿99", the sign is [0,1) and the price is [1,3).
                    String txt = MessageBuilders.concatStrings("฿", price);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
                    int currStart = txt.indexOf("฿");
                    int currEnd = currStart + 1;
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(currencyTextSize);
                    ssb.setSpan(absoluteSizeSpan, currStart, currEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(priceTextSize);
                    ssb.setSpan(absoluteSizeSpan2, currEnd, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    ssb.setSpan(styleSpan, currEnd, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(ssb);
                }

                TextView tvNumber = (TextView) holder2.getView(R.id.tv_number);

                if (subType == 3) {
                    tvNumber.setText(MessageBuilders.newBuilder("x ").append(data.getSend_num()).toString());
                } else {
                    tvNumber.setText(MessageBuilders.newBuilder("x ").append(data.getQuantity()).toString());
                }

                break;
            case 0:
                OrderConfirm.DataEntity.AddressesEntity address = reviewItem.getAddressItem();

                holder2.setText(R.id.tv_userName_addressItemRv, address.getRealname());

                String phone = address.getMobile();
                // When a second mobile number is not blank, both are shown as "first / second".
                // Otherwise only the first is shown.
                holder2.setText(R.id.tvp_phoneNum_addressItemRv, isNotBlank(address.getMobile2()) ?
                        newBuilderPair(phone, " / ")
                                .append(address.getMobile2())
                                .toString() :
                        phone);
                holder2.setText(R.id.tv_address_addressItemRv, address.getAddressDetail());

                holder2.setOnClickListener(R.id.cl_root_addressItemRv, new ScrollToTopClickListener(this));
                break;
            case 1:
            case 2:
                TextViewPlus tv = (TextViewPlus) holder2.getView(R.id.tvp_title_expressItemOrderReviewFrag);
                int titleRes;
                int iconRes;
                // Type 1 shows the delivery title with the express icon. Type 2 shows the payment
                // title with the wallet icon. The row content is the item's title in both cases.
                if (reviewItem.getType() == 1) {
                    titleRes = R.string.delivery_method;
                    iconRes = R.drawable.ic_express;
                } else {// 支付方式
                    titleRes = R.string.payment_method;
                    iconRes = R.drawable.ic_wallet;
                }
                tv.setText(titleRes);
                tv.setCompoundDrawableRes(0, iconRes);
                holder2.setText(R.id.tvp_content_expressItemOrderReviewFrag, reviewItem.getTitle());

                holder2.setOnClickListener(R.id.cl_root_expressItemOrderReviewFrag, new OrderReviewClickListener(this, holder2));
                break;

            case 5:
                TextView tvStatisticsTitle = (TextView) holder2.getView(R.id.tv_statisticsTitle_totalItemOrderReviewFrag);
                TextView tvTip = (TextView) holder2.getView(R.id.tv_tip);
                TextView tvStatisticsMoney = (TextView) holder2.getView(R.id.tv_statisticsMoney_totalItemOrderReviewFrag);

                // Each type-5 row holds one balance entry. Its position in the order's full
                // balance list decides the spacing and background, so that consecutive rows form
                // one card.
                List<OrderConfirm.DataEntity.BalanceEntity> balanceList = reviewItem.getData().getBalance();
                OrderConfirm.DataEntity.BalanceEntity balanceEntity = reviewItem.getBalance();

                // goneBottomMargin on the title applies only while the tip it is constrained to is
                // GONE. The tip's own bottomMargin applies while it is shown, so both are set in
                // every branch.
                ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) tvStatisticsTitle.getLayoutParams();
                ConstraintLayout.LayoutParams tipParams = (ConstraintLayout.LayoutParams) tvTip.getLayoutParams();

                // indexOf matches by equals, so duplicate equal entries all take the first index.
                // An entry that is not found gives -1 and falls to the middle styling unless the
                // list is empty.
                int pos = balanceList.indexOf(balanceEntity);
                int largeGap = (int) dpToPx(context3, 20f);
                int lowGap = (int) dpToPx(context3, 6f);
                // The first row gets the top-rounded background and a 20dp top gap. If it is also
                // the only row, it gets a 20dp bottom gap too, otherwise 6dp. The last row gets
                // the bottom-rounded background, 6dp on top and 20dp below. Middle rows are white
                // with 6dp on both sides.
                if (pos == 0) {

                    titleParams.topMargin = largeGap;
                    if (pos == balanceList.size() - 1) {
                        titleParams.goneBottomMargin = largeGap;
                        tipParams.bottomMargin = largeGap;
                    } else {
                        titleParams.goneBottomMargin = lowGap;
                        tipParams.bottomMargin = lowGap;
                    }
                    holder2.setBackgroundRes(R.id.cl_root, R.drawable.ll_express_bac_top);

                } else if (pos == balanceList.size() - 1) {
                    titleParams.topMargin = lowGap;
                    titleParams.goneBottomMargin = largeGap;
                    tipParams.bottomMargin = largeGap;

                    holder2.setBackgroundRes(R.id.cl_root, R.drawable.ll_express_bac_bottom);

                } else {
                    titleParams.topMargin = lowGap;
                    titleParams.goneBottomMargin = lowGap;
                    tipParams.bottomMargin = lowGap;
                    holder2.setBackgroundColor(R.id.cl_root, Color.WHITE);
                }

                // Flag 1 marks the emphasised line, at 17sp with fake bold. Others use 13sp
                // without bold. Both branches reset size and weight because views are recycled.
                if (balanceEntity.getFlag() == 1) {
                    tvStatisticsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    tvStatisticsMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    tvStatisticsTitle.getPaint().setFakeBoldText(true);
                    tvStatisticsMoney.getPaint().setFakeBoldText(true);
                } else {
                    tvStatisticsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tvStatisticsMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tvStatisticsTitle.getPaint().setFakeBoldText(false);
                    tvStatisticsMoney.getPaint().setFakeBoldText(false);
                }
                tvStatisticsTitle.setText(balanceEntity.getDesc() + ":");

                // The tip row appears only for a non-empty tip. It is removed from layout
                // otherwise, which switches the title to its gone margin.
                if (!TextUtils.isEmpty(balanceEntity.getTip())) {
                    tvTip.setText(balanceEntity.getTip());
                    tvTip.setVisibility(View.VISIBLE);
                } else
                    tvTip.setVisibility(View.GONE);

                tvStatisticsMoney.setText(balanceEntity.getValue());
                break;

            case 6:
                // A non-empty coupon amount is shown as "- amount" in place of the count. Without
                // one, the number of available coupons is shown instead.
                if (!TextUtils.isEmpty(reviewItem.getData().getCouponMoney())) {
                    holder2.setText(R.id.tv_price, newBuilder("- ").append(reviewItem.getData().getCouponMoney()).toString());
                    holder2.setVisible(R.id.tv_count, false);
                    holder2.setVisible(R.id.tv_price, true);
                } else {
                    holder2.setText(R.id.tv_count, "" + reviewItem.getData().getAvailCouponCount());
                    holder2.setVisible(R.id.tv_count, true);
                    holder2.setVisible(R.id.tv_price, false);
                }

                // The best-coupon label shows only when is_best_coupon is positive.
                holder2.setVisible(R.id.tv_tip, reviewItem.getData().getIs_best_coupon() > 0);
                holder2.setOnClickListener(R.id.ll_root, new OrderCouponClickListener(this));
                break;

            case 4:
                holder2.setText(R.id.tv_discountTip_couponPromotionTipItemRv,
                        reviewItem.getTitle().replace("\\n", "\n") // 把字面的“\n”转成换行
                );
                break;
            case 7:
                holder2.setText(R.id.tv_text, Html.fromHtml(reviewItem.getData().getPoint_credit_msg()));
                SwitchCompat switchBtn = (SwitchCompat) holder2.getView(R.id.switch_btn);
                // The switch is usable only when point credit status is 1. It starts checked when
                // use_point_credit is positive. The checked state is set before the listener is
                // attached, so binding does not report a change to the new listener.
                if (reviewItem.getData().getPoint_credit_status() == 1) {
                    switchBtn.setChecked(reviewItem.getData().getUse_point_credit() > 0);
                    switchBtn.setOnCheckedChangeListener(new OrderPointCreditCheckListener(this));
                    switchBtn.setEnabled(true);
                } else {
                    switchBtn.setEnabled(false);
                }

                // The info icon appears only when the description list is non-null and non-empty.
                // Otherwise its click listener is cleared, so a recycled row does not keep an old
                // handler.
                if (reviewItem.getData().getPoint_credit_desc() != null && reviewItem.getData().getPoint_credit_desc().size() > 0) {
                    holder2.setVisible(R.id.iv_info, true);
                    holder2.setOnClickListener(R.id.iv_info, new PointInfoClickListener(this));
                } else {
                    holder2.setVisible(R.id.iv_info, false);
                    holder2.setOnClickListener(R.id.iv_info, null);
                }
                break;

            case 10:
                TextView tvRemark = (TextView) holder2.getView(R.id.tv_remark);
                tvRemark.setText(reviewItem.getData().getSpecial_remark());
                break;
            case 8:
                holder2.setText(R.id.tv_title, reviewItem.getTitle());
                // Sub-type 1 adds the divider line and bow icon to the gift title. All other
                // sub-types hide both.
                if (reviewItem.getSubType() == 1) {
                    holder2.setVisible(R.id.v_line, true);
                    holder2.setVisible(R.id.iv_bow_knot, true);
                } else {
                    holder2.setVisible(R.id.v_line, false);
                    holder2.setVisible(R.id.iv_bow_knot, false);
                }
                break;
            case 11:
                CashBack cashback = reviewItem.getData().getCashback();
                String cashbackMoney = formatFloat(cashback.getTotal_cashback_money());
                // The resource string is formatted with the days needed and the formatted money.
                String text = String.format(context3.getString(R.string.cash_back_soon), cashback.getCashback_need_days(), cashbackMoney);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // The colour span starts at the first "฿" and runs one character plus the money's
                // length. With money "50" it covers "฿50", which matches only when the string puts
                // the amount right after that sign.
                int currStart = text.indexOf("฿");
                int currEnd = currStart + 1 + cashbackMoney.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context3, R.color.text_main));
                ssb.setSpan(colorSpan, currStart, currEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder2.setText(R.id.tv_cash, ssb);

                Tips tips = cashback.getTip_text();
                // The info text and icon appear, each with its own click listener, only when the
                // cashback tip has non-empty content. Otherwise both are hidden and their
                // listeners cleared.
                if (tips != null && tips.getContent() != null && tips.getContent().size() > 0) {
                    holder2.setVisible(R.id.tv_info, true);
                    holder2.setVisible(R.id.iv_info, true);
                    holder2.setOnClickListener(R.id.tv_info, new ActionClickListener(this));
                    holder2.setOnClickListener(R.id.iv_info, new CashbackTipClickListener(this));
                } else {
                    holder2.setVisible(R.id.tv_info, false);
                    holder2.setVisible(R.id.iv_info, false);
                    holder2.setOnClickListener(R.id.tv_info, null);
                    holder2.setOnClickListener(R.id.iv_info, null);
                }
                break;
            default:
                break;
        }
    }
}
