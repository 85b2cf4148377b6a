/*
 * Binds the rows of an order detail screen, each a MyOrderDetailItem whose type picks both the
 * layout and the branch of convert that fills it. Types 0, 1 and 5 to 12 have layouts. Any other
 * type gets an invalid-item layout, and convert leaves it unbound. Click listeners are built per
 * bind with this adapter, so they can reach its context, items and listener. Text sizes are turned
 * into pixels once in the constructor and reused by the price spans.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.OrderDetail;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.bean.response.order.MyOrderDetailItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

import java.util.List;

public class OrderDetailAdapter extends MultiItemCommonAdapter {

    /**
     * Not set by the constructor, so it stays null until assigned from outside.
     */
    public OrderDetailListener listener;
    public final Context context;
    /**
     * The same list handed to the base adapter. OrderTrackingClickListener indexes it with the
     * holder's adapter position.
     */
    public final List<MyOrderDetailItem> items;
    public final int largeTextSize;//主要文字的字体大小
    public final int mediumTextSize;//辅助文字的字体大小
    public final int smallTextSize;//辅助文字的字体大小
    /**
     * Starts at 0. Binding a banner row sets the banner to page bannerPage + 1 without animation.
     */
    public int bannerPage = 0;

    public OrderDetailAdapter(Context context, List<MyOrderDetailItem> data) {
        // The anonymous type support maps view types to layouts and uses each item's getType as
        // its view type.
        super(context, data, new MultiItemTypeSupport<MyOrderDetailItem>() {
            @Override
            public int getItemLayoutId(int viewType) {
                // Default for any type without a case, such as 2, 3 or 4.
                int layoutId = R.layout.item_rv_invalid_layout;
                switch (viewType) {
                    case 0:
                        layoutId = R.layout.item_gift_title;
                        break;
                    case 1:
                        layoutId = R.layout.item_order_cart_frag;
                        break;
                    case 5:
                        layoutId = R.layout.item_my_order_detail_payment_amount;
                        break;
                    case 6:
                        layoutId = R.layout.item_my_order_detail_info;
                        break;
                    case 7:
                        layoutId = R.layout.item_order_pay_after_total;
                        break;
                    case 8:
                        layoutId = R.layout.item_order_service_review;
                        break;
                    case 9:
                        layoutId = R.layout.item_gift_line;
                        break;
                    case 10:
                        layoutId = R.layout.item_order_remark;
                        break;
                    case 11:
                        layoutId = R.layout.item_order_detail_cash_back;
                        break;
                    case 12:
                        layoutId = R.layout.item_banner;
                        break;
                }
                return layoutId;
            }

            @Override
            public int getViewType(int position, MyOrderDetailItem item) {
                return item.getType();
            }
        });
        this.context = context;
        this.items = data;
        // Computed once here so each bind reuses the same pixel sizes.
        this.largeTextSize = AppUtils.spToPxInt(context, 16f);
        this.mediumTextSize = AppUtils.spToPxInt(context, 14f);
        this.smallTextSize = AppUtils.spToPxInt(context, 12f);
    }

    @Override
    public void convert(final ViewHolder holder, Object item) {
        final MyOrderDetailItem detailItem = (MyOrderDetailItem) item;
        int type = detailItem.getType();
        switch (type) {
            case 0:
                holder.setText(R.id.tv_title, detailItem.getTitle());//标题
                // Sub-type 1 shows the divider line and bow-knot image; every other sub-type hides
                // both.
                if (detailItem.getSubType() == 1) {
                    holder.setVisible(R.id.v_line, true);
                    holder.setVisible(R.id.iv_bow_knot, true);
                } else {
                    holder.setVisible(R.id.v_line, false);
                    holder.setVisible(R.id.iv_bow_knot, false);
                }
                break;
            case 1:
                // Sub-type 3 is the free gift case noted below. It changes the image size, the
                // title tag, the price, the quantity field, and hides the spec line.
                int subType = detailItem.getSubType();
                CartItem.CartTeamEntity item2 = detailItem.getCartItem();
                String cartType = item2.getType();
                SimpleDraweeView sdvImg = holder.getView(R.id.sdv_img);
                DeepLinkUtils.loadImageWithRetry(sdvImg, item2.getImage1());
                ViewGroup.MarginLayoutParams imgLayoutParams = (ViewGroup.MarginLayoutParams) sdvImg.getLayoutParams();//获取图片最外层布局参数
                // Margin and size are set in both branches so a reused holder never keeps the
                // other branch's values.
                if (subType == 3) {
                    imgLayoutParams.topMargin = 0;//免费赠送商品，图片高宽72dp，Top Margin为0
                    imgLayoutParams.width = (int) AppUtils.dpToPx(context, 72f);
                    imgLayoutParams.height = (int) AppUtils.dpToPx(context, 72f);
                } else {
                    //普通商品，图片高宽90dp，Top Margin为10dp
                    imgLayoutParams.topMargin = (int) AppUtils.dpToPx(context, 10f);
                    imgLayoutParams.width = (int) AppUtils.dpToPx(context, 90f);
                    imgLayoutParams.height = (int) AppUtils.dpToPx(context, 90f);
                }
                TextView tvTitle1 = holder.getView(R.id.tv_title);//标题
                SpannableStringBuilder titleSb = new SpannableStringBuilder();//商品名称
                if (subType == 3) {
                    titleSb.append("Get 1");
                } else {
                    // A String switch dereferences cartType, so it must not be null. Any cart type
                    // other than free or promo leaves the tag empty.
                    switch (cartType) {
                        case "free":
                            titleSb.append("Free");
                            break;
                        case "promo":
                            titleSb.append("Promotion");
                            break;
                    }
                }
                //给商品类型文字设置样式
                RoundedTagSpan tagSpan = new RoundedTagSpan(this);
                // The span covers only the tag text built so far, or nothing when the tag is
                // empty. With INCLUSIVE_EXCLUSIVE, the product name appended at the end stays
                // outside it.
                titleSb.setSpan(tagSpan, 0, titleSb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleSb.append(item2.getProduct());
                tvTitle1.setText(titleSb);
                //商品详情
                TextView tvDetail = holder.getView(R.id.tv_spec);
                // Gifts hide the spec line even when a spec exists.
                if (TextUtils.isEmpty(item2.getSpecTitle2()) || subType == 3) {
                    tvDetail.setVisibility(View.GONE);
                } else {
                    tvDetail.setText(item2.getSpecTitle2());
                    tvDetail.setVisibility(View.VISIBLE);
                }
                //商品单价
                TextView tvPrice = holder.getView(R.id.tv_price);
                String price;
                if (subType == 3) {
                    // Gifts always show a price of 0.
                    price = "0";
                } else {
                    price = AppUtils.formatFloat(item2.getPrice());
                }
                // With points, for text "฿120 + Point:50", '฿' is at 0 and '+' at 5. The sign gets
                // the small size, "120 " large and bold, and "+ Point:50" the medium size.
                if (item2.getScore() > 0) {
                    String priceText = MessageBuilders.newBuilderTriple("฿", price, " + Point:")
                            .append(item2.getScore())
                            .toString();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(priceText);
                    int dollarIndex = priceText.indexOf("฿");
                    AbsoluteSizeSpan unitTextSizeSpan = new AbsoluteSizeSpan(smallTextSize);
                    ssb.setSpan(unitTextSizeSpan, dollarIndex, dollarIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//货币符号"฿"修改字体大小
                    AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(largeTextSize);
                    ssb.setSpan(sizeSpan1, dollarIndex + 1, priceText.indexOf("+"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//重新设置字体大小
                    StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
                    ssb.setSpan(bold, dollarIndex + 1, priceText.indexOf("+"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//价格设置粗体
                    AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(mediumTextSize);
                    ssb.setSpan(sizeSpan2, priceText.indexOf("+"), priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//重新设置字体大小
                    tvPrice.setText(ssb);
                } else {
                    //价格样式：拼接“฿”符号
                    String priceText = MessageBuilders.concatStrings("฿", price);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(priceText);
                    // For "฿120", the sign at index 0 is small and indices 1 to 3 are large and
                    // bold.
                    int dollarIndex = priceText.indexOf("฿");
                    AbsoluteSizeSpan smallTextSizeSpan = new AbsoluteSizeSpan(smallTextSize);
                    ssb.setSpan(smallTextSizeSpan, dollarIndex, dollarIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//货币符号"฿"修改字体大小
                    AbsoluteSizeSpan largeTextSizeSpan = new AbsoluteSizeSpan(largeTextSize);
                    ssb.setSpan(largeTextSizeSpan, dollarIndex + 1, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);
                    ssb.setSpan(bold, dollarIndex + 1, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//价格设置粗体
                    tvPrice.setText(ssb);
                }
                //商品数量
                TextView tvNum = holder.getView(R.id.tv_number);
                // Gifts show the number sent; other items show the cart quantity.
                if (subType == 3) {
                    tvNum.setText(MessageBuilders.newBuilder("x ").append(item2.getSend_num()).toString());
                } else {
                    tvNum.setText(MessageBuilders.newBuilder("x ").append(item2.getQuantity()).toString());
                }
                // The listener gets the holder, not the item, so the row is resolved when the
                // click happens.
                holder.setOnClickListener(R.id.cl_container, new OrderItemClickListener(this, holder));
                break;
            case 5:
                String payAmount = detailItem.getTitle();
                // Colours the text from the first '฿' through the end of the title.
                holder.setText(R.id.tv_paymentAmount_myOrderDetailPaymentAmountItem, DeepLinkUtils.createColorSpannable(payAmount, payAmount.indexOf("฿"), payAmount.length(), R.color.text_main));
                break;
            case 6:
                OrderDetail.OrderEntity entity = detailItem.getOrderInfo();
                String orderInfo = AppUtils.getStringById(R.string.order_no) + "：" + entity.getId() + "\n" + AppUtils.getStringById(R.string.order_time) + "：" + entity.getOrder_time();
                holder.setText(R.id.tvp_orderInfo_myOrderDetailInfoItem, orderInfo);
                String paymentMethod = AppUtils.getStringById(R.string.payment_method) + "\n" + entity.getPaymentMethod();
                holder.setText(R.id.tvp_payType_myOrderDetailInfoItem, paymentMethod);
                //快递信息
                holder.setText(R.id.tv_delivery_state, entity.getStatusDesc());
                holder.setText(R.id.tv_delivery_date, entity.getStatusDate());
                holder.setOnClickListener(R.id.rl_delivery_myOrderDetailInfoItem, new OrderTrackingClickListener(this, holder));
                //Recipient
                holder.setText(R.id.tvp_consignee_myOrderDetailInfoItem, entity.getRealname());
                StringBuffer phone = new StringBuffer();
                phone.append(entity.getMobile());
                // The second mobile is added after " / " only when it is not blank, giving text
                // like "A / B".
                if (AppUtils.isNotBlank(entity.getMobile2())) {
                    phone.append(" / ");
                    phone.append(entity.getMobile2());
                }
                holder.setText(R.id.tvp_phone_myOrderDetailInfoItem, phone);
                holder.setText(R.id.tvp_address_myOrderDetailInfoItem, entity.getAddress());
                //标记为1则可以编辑收货地址
                if (entity.getOrderUpdateAddressFlag() == 1) {
                    holder.setVisible(R.id.iv_change_address, true);
                    holder.setOnClickListener(R.id.cl_change_address, new ChangeAddressClickListener(this));
                } else {
                    holder.setVisible(R.id.iv_change_address, false);
                    // The listener is cleared here because a reused holder may still carry one
                    // from an editable order.
                    holder.setOnClickListener(R.id.cl_change_address, null);
                }
                break;
            case 7:
                OrderConfirm.DataEntity.BalanceEntity totalEntity = detailItem.getBalance();
                holder.setText(R.id.tv_title_orderPayAfterTotal, totalEntity.getDesc());
                holder.setText(R.id.tv_value_orderPayAfterTotal, totalEntity.getValue());
                List<OrderConfirm.DataEntity.DiscountTip> discountTips = totalEntity.getDiscount_tips();
                ImageView ivGoto = holder.getView(R.id.iv_goto);
                // With discount tips, the arrow shows and tapping the row opens them. Otherwise
                // the arrow is INVISIBLE on placeholder rows, which keeps its space, and GONE on
                // others, and the row's listener is cleared.
                if (discountTips != null && discountTips.size() > 0) {
                    ivGoto.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new DiscountInfoClickListener(this, discountTips));
                } else {
                    ivGoto.setVisibility(detailItem.isPlaceholder() ? View.INVISIBLE : View.GONE);
                    holder.itemView.setOnClickListener(null);
                }

                LinearLayout linearLayout = holder.getView(R.id.ll_root);
                // The entry's place in the order's balance list sets the padding, in 10 dp and 5
                // dp steps. The first row gets 10 dp on top, the last 10 dp at the bottom, middle
                // rows 5 dp on both. A single entry counts as the first.
                int index = detailItem.getOrderInfo().getBalance().indexOf(totalEntity);

                int padding14 = (int) AppUtils.dpToPx(context, 10f);
                int padding5 = (int) AppUtils.dpToPx(context, 5f);
                if (index == 0) {
                    linearLayout.setPadding(padding14, padding14, padding14, padding5);
                } else if (index == detailItem.getOrderInfo().getBalance().size() - 1) {
                    linearLayout.setPadding(padding14, padding5, padding14, padding14);
                } else {
                    linearLayout.setPadding(padding14, padding5, padding14, padding5);
                }
                break;
            case 11:
                CashBack cashBack = detailItem.getOrderInfo().getCashback();
                String strDone = AppUtils.formatFloat(cashBack.getTotal_cashback_money());
                SpannableStringBuilder strCash;
                // An expiry date means the cashback is complete: the completion text shows the
                // amount and the arrow, and the row opens credit details. Without one, the pending
                // text shows the days needed and the amount, and the arrow hides.
                if (!TextUtils.isEmpty(cashBack.getCashback_expired_date())) {
                    strCash = new SpannableStringBuilder(String.format(context.getString(R.string.cash_back_completion), strDone));
                    holder.setVisible(R.id.iv_goto, true);
                    holder.setOnClickListener(R.id.ll_root, new CreditDetailsClickListener(this));
                } else {
                    strCash = new SpannableStringBuilder(String.format(context.getString(R.string.cash_back_soon), cashBack.getCashback_need_days(), strDone));
                    holder.setVisible(R.id.iv_goto, false);
                }
                // The expiry tip is added after the formatted sentence, so it does not move the
                // '฿' index found below.
                if (!TextUtils.isEmpty(cashBack.getCashback_expired_date_tip())) {
                    strCash.append(cashBack.getCashback_expired_date_tip());
                }
                //设置฿金额颜色
                int currencyIndex = strCash.toString().indexOf("฿");
                int strColor = currencyIndex + 1 + strDone.length();
                strCash.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_main)), currencyIndex, strColor, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_cash, strCash);

                Tips tips = cashBack.getTip_text();
                // Null tips, null content or empty content hide both info views and clear their
                // listeners.
                if (tips == null || tips.getContent() == null || tips.getContent().size() <= 0) {
                    holder.setVisible(R.id.tv_info, false);
                    holder.setVisible(R.id.iv_info, false);
                    holder.setOnClickListener(R.id.tv_info, null);
                    holder.setOnClickListener(R.id.iv_info, null);
                } else {
                    holder.setVisible(R.id.tv_info, true);
                    holder.setVisible(R.id.iv_info, true);
                    holder.setOnClickListener(R.id.tv_info, new TipsClickListener(this, tips));
                    holder.setOnClickListener(R.id.iv_info, new TipClickListener(this, tips));
                }
                break;
            case 12:
                Banner ccbItem = holder.getView(R.id.ccb_bannerItem);
                ccbItem.setPadding(0, 0, 0, AppUtils.dpToPxRounded(context, 10f));
                int screenW = AppUtils.getScreenWidth(context);
                // The height follows the first block's ratio across the screen width. A 1080 px
                // width and ratio 3.0 give 360. The blocks list needs at least one entry.
                float ratio = detailItem.getBlocks().get(0).getRatio();
                int height = (int) (screenW / ratio);
                ViewGroup.LayoutParams params = ccbItem.getLayoutParams();
                params.height = height;
                // A new banner adapter and page listener are attached on every bind of this row.
                BannerImageAdapter bannerAdapter = new BannerImageAdapter(detailItem.getBlocks(), 0f);
                ccbItem.setAdapter(bannerAdapter);
                int indicatorSize = (int) AppUtils.dpToPx(context, 7f);
                ccbItem.setIndicator(new CircleIndicator(context));//设置为圆形指示器
                ccbItem.setIndicatorWidth(indicatorSize, indicatorSize);
                ccbItem.setIndicatorNormalColor(Color.parseColor("#88606060"));//设置非选择指示器的颜色
                ccbItem.setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.main));
                ccbItem.addOnPageChangeListener(new BannerPageChangeListener(this));
                ccbItem.setCurrentItem(bannerPage + 1, false);
                ccbItem.setIndicatorPageChange();
                ccbItem.setOnBannerListener(new OrderDetailBannerClickListener(this, detailItem));
                break;
            case 10:
                TextView tvRemark = holder.getView(R.id.tv_remark);
                tvRemark.setText(detailItem.getOrderInfo().getSpecial_remark());
                break;
            case 8:
                ServiceReview serviceReview = detailItem.getServiceReview();
                TextView tvName = holder.getView(R.id.tv_name);
                // The name view takes the width stored on the item.
                tvName.getLayoutParams().width = detailItem.getWidth();
                holder.setText(R.id.tv_name, serviceReview.getName());
                holder.setRating(R.id.rb_score, serviceReview.getScore());
                // Scores 1 to 5 set a description text; other scores clear it.
                switch (serviceReview.getScore()) {
                    case 1:
                        holder.setTextRes(R.id.tv_score_des, R.string.rating_very_poor);
                        break;
                    case 2:
                        holder.setTextRes(R.id.tv_score_des, R.string.rating_poor);
                        break;
                    case 3:
                        holder.setTextRes(R.id.tv_score_des, R.string.rating_general);
                        break;
                    case 4:
                        holder.setTextRes(R.id.tv_score_des, R.string.rating_good);
                        break;
                    case 5:
                        holder.setTextRes(R.id.tv_score_des, R.string.rating_very_good);
                        break;
                    default:
                        holder.setText(R.id.tv_score_des, "");
                        break;
                }
                break;
        }
    }

    /**
     * Callback for showing a Tips object, held in listener.
     */
    public interface OrderDetailListener {
        void onTips(Tips tips);
    }

}
