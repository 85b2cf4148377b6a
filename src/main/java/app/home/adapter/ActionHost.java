/*
 * Binds the rows of an order payment screen through a multi-type RecyclerView adapter. Each
 * OrderPayAfterItem reports a type number. The anonymous MultiItemTypeSupport maps that number to
 * a row layout, and convert then fills the inflated holder by the same number. It reads whichever
 * cart entity, balance, order info, pay-type or cashback data the item carries. Pay-type and card
 * rows are filled by shared AppUtils binders that receive payTypeCallback, and credit, cashback
 * and discount taps go to listener objects that hold this adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.OrderDetail;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.bean.response.order.OrderPayAfterItem;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.text.VerticalCenterImageSpan;
import app.ui.listener2.OrderPayAction;
import app.ui.util.MessageBuilders;

public class ActionHost extends MultiItemCommonAdapter {

    /**
     * The same list handed to the superclass, also kept here as a field.
     */
    public List<OrderPayAfterItem> items;
    /**
     * The constructor does not set this; whatever it holds when a pay-type or card row binds is
     * passed to the AppUtils binders.
     */
    public OrderPayAction payTypeCallback;
    /**
     * Context used in convert for strings, colours, drawables and dp/sp conversion.
     */
    public Context context9;
    /**
     * Pixel text sizes for the price spans, converted once from 16, 14 and 12 sp here so later
     * binds reuse them.
     */
    public int titleTextSize;
    public int mediumTextSize;
    public int smallTextSize;

    public ActionHost(Context context, List<OrderPayAfterItem> items) {
        super(context, items, new MultiItemTypeSupport<Object>() {
            @Override
            public int getViewType(int position, Object o) {
                // Only the row's own type number chooses the layout; position is not consulted.
                return ((OrderPayAfterItem) o).getType();
            }

            @Override
            public int getItemLayoutId(int i) {
                // Types 9 to 12 share the credit card layout. Types 2, 3, 4 and any unlisted
                // number get the invalid layout.
                switch (i) {

                    case 0:
                        return R.layout.item_gift_title;
                    case 1:
                        return R.layout.item_order_cart_frag;
                    case 5:
                        return R.layout.item_order_pay_after_total;
                    case 6:
                        return R.layout.item_use_balance_order_payment;
                    case 7:
                        return R.layout.item_title_change_paytype;
                    case 8:
                        return R.layout.item_rv_pay_type;
                    case 14:
                        return R.layout.item_order_remark;
                    case 15:
                        //cash back
                        return R.layout.item_order_comfirm_cash_back;
                    case 13:
                        return R.layout.item_gift_line;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        return R.layout.item_rv_credit_card;
                    default:
                        return R.layout.item_rv_invalid_layout;
                }
            }
        });
        this.context9 = context;
        this.items = items;
        titleTextSize = AppUtils.spToPxInt(context9, 16);
        mediumTextSize = AppUtils.spToPxInt(context9, 14);
        smallTextSize = AppUtils.spToPxInt(context9, 12);
    }

    @Override
    public void convert(ViewHolder viewHolder, Object o) {

        final OrderPayAfterItem item = (OrderPayAfterItem) o;
        final int type = item.getType();

        // Each branch sets the views it touches in both directions, because holders are recycled
        // across rows of the same type and otherwise keep the previous row's visibility, text and
        // listeners.
        switch (type) {

            case 0:
                viewHolder.setText(R.id.tv_title, item.getTitle());
                // The divider and bow-knot show only for subType 1.
                if (item.getSubType() != 1) {
                    viewHolder.setVisible(R.id.v_line, false);
                    viewHolder.setVisible(R.id.iv_bow_knot, false);
                } else {
                    viewHolder.setVisible(R.id.v_line, true);
                    viewHolder.setVisible(R.id.iv_bow_knot, true);
                }
                break;
            case 1:
                context9.getResources();
                int itemType = item.getSubType();
                final CartItem.CartTeamEntity cartTeamEntity = item.getCartItem();
                String typeExtra = cartTeamEntity.getType();
                SimpleDraweeView sdvImg = (SimpleDraweeView) viewHolder.getView(R.id.sdv_img);
                DeepLinkUtils.loadImageWithRetry(sdvImg, cartTeamEntity.getImage1());
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sdvImg.getLayoutParams();
                // A subType 3 item is treated as a gift: a 72dp image with no top margin, against
                // 90dp with a 10dp top margin for ordinary items. The layout params object is
                // changed in place.
                if (itemType == 3) {
                    lp.topMargin = 0;
                    lp.width = (int) AppUtils.dpToPx(context9, 72);
                    lp.height = (int) AppUtils.dpToPx(context9, 72);
                } else {
                    lp.topMargin = (int) AppUtils.dpToPx(context9, 10);
                    lp.width = (int) AppUtils.dpToPx(context9, 90);
                    lp.height = (int) AppUtils.dpToPx(context9, 90);
                }
                TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_title);
                SpannableStringBuilder titleSb = new SpannableStringBuilder();
                if (itemType == 3) {
                    titleSb.append("Get 1");
                } else {
                    // For any type other than free or promo the builder stays empty, so the tag
                    // span below covers the empty range 0 to 0 and no tag is drawn.
                    switch (typeExtra) {
                        case "free":
                            titleSb.append("Free");
                            break;
                        case "promo":
                            titleSb.append("Promotion");
                            break;
                    }
                }
                // The span is set before the product name is appended. With
                // SPAN_INCLUSIVE_EXCLUSIVE, text added at the end falls outside it, so only the
                // tag word is drawn by RoundedTagSpan2.
                titleSb.setSpan(new RoundedTagSpan2(this), 0, titleSb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleSb.append(cartTeamEntity.getProduct());
                tvTitle.setText(titleSb);

                TextView tvSpec = (TextView) viewHolder.getView(R.id.tv_spec);
                // Spec text is hidden for gift rows even when the entity has one.
                if (!TextUtils.isEmpty(cartTeamEntity.getSpecTitle2()) && itemType != 3) {
                    tvSpec.setText(cartTeamEntity.getSpecTitle2());
                    tvSpec.setVisibility(View.VISIBLE);
                } else {
                    tvSpec.setVisibility(View.GONE);
                }


                TextView tvPrice = (TextView) viewHolder.getView(R.id.tv_price);
                // Gift rows always show a price of 0, whatever the entity's price is.
                String price = itemType == 3 ? "0" : AppUtils.formatFloat(cartTeamEntity.getPrice());
                if (cartTeamEntity.getScore() > 0) {
                    int score = cartTeamEntity.getScore();
                    // Worked example: if the built text is "฿12 + Point:30", the sign at index 0
                    // is set small, "12 " (1 to 4) is set large and bold, and "+ Point:30" from 4
                    // to the end is medium.
                    String scoreStr = MessageBuilders.newBuilderTriple("\u0e3f", price," + Point:").append(score).toString();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(scoreStr);
                    // Offsets come from searching the built string, so the spans follow the actual
                    // length of the formatted price.
                    int currencyIndex = scoreStr.indexOf("\u0e3f");
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(smallTextSize),
                            currencyIndex, (currencyIndex + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(titleTextSize),
                            (currencyIndex + 1), scoreStr.indexOf("+"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                            (currencyIndex + 1), scoreStr.indexOf("+"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(mediumTextSize),
                            scoreStr.indexOf("+"), scoreStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvPrice.setText(spannableStringBuilder);
                } else {
                    // Without points, the sign is set small and everything after it large and
                    // bold. For a formatted price of 120, the sign spans 0 to 1 and the digits
                    // span 1 to 4.
                    String priceStr = MessageBuilders.concatStrings("\u0e3f", price);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceStr);

                    int currencyIndex = priceStr.indexOf("\u0e3f");
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(smallTextSize),
                            currencyIndex, (currencyIndex + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(titleTextSize),
                            (currencyIndex + 1), priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                            (currencyIndex + 1), priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvPrice.setText(spannableStringBuilder);
                }
                TextView tvNumber = (TextView) viewHolder.getView(R.id.tv_number);
                // Gift rows show the number sent, and other rows show the purchased quantity.
                if (itemType == 3) {
                    tvNumber.setText(MessageBuilders.newBuilder("x ").append(cartTeamEntity.getSend_num()).toString());
                } else {
                    tvNumber.setText(MessageBuilders.newBuilder("x ").append(cartTeamEntity.getQuantity()).toString());
                }
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                // The balance entity supplies the label, the value text and the optional discount
                // tips for this total row.
                final OrderConfirm.DataEntity.BalanceEntity balanceInfo = item.getBalance();
                viewHolder.setText(R.id.tv_title_orderPayAfterTotal, balanceInfo.getDesc());
                viewHolder.setText(R.id.tv_value_orderPayAfterTotal, balanceInfo.getValue());
                List<OrderConfirm.DataEntity.DiscountTip> discountTips = balanceInfo.getDiscount_tips();
                ImageView _iv_goto = (ImageView) viewHolder.getView(R.id.iv_goto);
                // The arrow and the row click exist only when discount tips are present. Otherwise
                // the listener is cleared so a recycled row does not keep another row's tips.
                if (discountTips != null && discountTips.size() > 0) {
                    _iv_goto.setVisibility(View.VISIBLE);
                    viewHolder.itemView.setOnClickListener(new ListClickListener(this,discountTips));
                } else {
                    // A placeholder row keeps the arrow's space (INVISIBLE) instead of removing it
                    // (GONE).
                    _iv_goto.setVisibility(item.isPlaceholder() ? View.INVISIBLE : View.GONE);
                    viewHolder.itemView.setOnClickListener(null);
                }
                break;
            case 6:
                viewHolder.setBackgroundColor(R.id.rl_root, Color.WHITE);

                final OrderDetail.OrderEntity orderInfo = item.getOrderInfo();
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(context9.getString(R.string.use_lannenix_credit));
                sb.append(": ฿");
                // The offset points at the currency sign, so the colour covers the sign and the
                // amount but not the label. For a 10-character label the text is 13 long and
                // offset is 12.
                int offset = sb.length() - 1;
                sb.append(AppUtils.formatFloat(orderInfo.getPayCredit()));
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context9, R.color.text_main)), offset, sb.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.setText(R.id.tv_use_credit, sb);
                // The check is shown as selected only when useCredit is exactly 1.
                viewHolder.setSelected(R.id.iv_select, item.getUseCredit()==1);
                SpannableStringBuilder sb2 = new SpannableStringBuilder();
                sb2.append(orderInfo.getUser_credit_tip());
                Tips credit_text = orderInfo.getCredit_text();
                if (credit_text != null && credit_text.getContent() != null && credit_text.getContent().size() > 0) {
                    // Two spaces are appended and the icon span replaces only the last one, which
                    // leaves one space between the tip and the info icon. The ll_credit tap is
                    // wired only in this case.
                    sb2.append("  ");
                    sb2.setSpan(new VerticalCenterImageSpan(context9, R.drawable.ic_order_confirm_credit_info), sb2.length() - 1, sb2.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    viewHolder.setOnClickListener(R.id.ll_credit, new ActionTwoClickListener(this));
                } else {
                    viewHolder.setOnClickListener(R.id.ll_credit, null);
                }
                viewHolder.setText(R.id.tv_credit, sb2);

                // The expiry line appears only when the order has a non-empty tip for it.
                if (!TextUtils.isEmpty(orderInfo.getReady_expired_amount_tip())) {
                    viewHolder.setText(R.id.tv_credit_expire, orderInfo.getReady_expired_amount_tip());
                    viewHolder.setVisible(R.id.tv_credit_expire, true);
                } else {
                    viewHolder.setVisible(R.id.tv_credit_expire, false);
                }

                // The whole root row is clickable whatever the tip state is.
                viewHolder.setOnClickListener(R.id.rl_root, new CreditToggleClickListener(this));
                break;
            case 7:
                // The holder is passed along with the adapter so the listener can work with this
                // row.
                viewHolder.setOnClickListener(R.id.tv_rightTitle_changePayTypeTitleItem, new OrderPayAfterClickListener(this,viewHolder));
                break;
            case 8:
                viewHolder.setBackgroundColor(R.id.ll_root_payTypeItemRv, Color.WHITE);
                // The amount is read from the order info, so a pay-type row needs getOrderInfo to
                // be non-null.
                AppUtils.bindPayTypeItem(viewHolder, item.getPayTypeItem(), item.getUseCredit(),
                        item.getOrderInfo().getMoney(), R.id.iv_logo_payTypeItemRv, R.id.tv_introduce_payTypeItemRv,
                        R.id.tv_additionInfo_payTypeItemRv, R.id.iv_select_payTypeItemRv,
                        R.id.ll_root_payTypeItemRv, payTypeCallback);
                break;
            // Types 9, 10 and 12 bind the pay-type header and then the saved-card section, passing
            // the selected card number.
            case 9:
            case 10:
            case 12:
                viewHolder.setBackgroundColor(R.id.ll_root_creditCardItemRv, Color.WHITE);
                AppUtils.bindPayTypeItem(viewHolder, item.getPayTypeItem(), item.getUseCredit(),
                        item.getOrderInfo().getMoney(), R.id.iv_logo_creditCardItemRv, R.id.tv_introduce_creditCardItemRv,
                        R.id.tv_additionInfo_creditCardItemRv, R.id.iv_select_creditCardItemRv,
                        R.id.ll_creditCard_creditCardItemRv, payTypeCallback);
                AppUtils.bindCreditCardItem(viewHolder, item.getPayTypeItem(), item.getSelectedSolvilixCreditCardNo(), payTypeCallback);
                break;
            case 11:
                viewHolder.setBackgroundColor(R.id.ll_root_creditCardItemRv, Color.WHITE);

                AppUtils.bindPayTypeItem(viewHolder, item.getPayTypeItem(), item.getUseCredit(),
                        item.getOrderInfo().getMoney(), R.id.iv_logo_creditCardItemRv, R.id.tv_introduce_creditCardItemRv,
                        R.id.tv_additionInfo_creditCardItemRv, R.id.iv_select_creditCardItemRv,
                        R.id.ll_creditCard_creditCardItemRv, payTypeCallback);
                // Type 11 binds the installment title and months through bindCardAddItem instead
                // of the saved-card section.
                AppUtils.bindCardAddItem(viewHolder, item.getSolvilix_installment_title(), item.getSolvilix_installment_months(), payTypeCallback);
                break;
            case 13:
                break;
            case 14:
                TextView tvRemark = (TextView) viewHolder.getView(R.id.tv_remark);
                // Shows the order's special remark as plain text.
                tvRemark.setText(item.getOrderInfo().getSpecial_remark());
                break;
            case 15:
                viewHolder.setBackgroundColor(R.id.ll_root, Color.WHITE);

                // The cashback entity supplies the day count, the total amount and an optional
                // tip.
                final CashBack cashback = item.getOrderInfo().getCashback();
                String cashMoney = AppUtils.formatFloat(cashback.getTotal_cashback_money());
                // The format string receives the day count first and the formatted amount second.
                SpannableStringBuilder spCash = new SpannableStringBuilder(String.format(context9.getString(R.string.cash_back_soon), cashback.getCashback_need_days(), cashMoney));
                // The colour span starts at the first currency sign and runs 1 plus the amount's
                // length, which matches when the amount directly follows the sign. For an amount
                // of 50, the span covers 3 characters.
                int offsetCash = spCash.toString().indexOf("฿");
                spCash.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context9, R.color.text_main)), offsetCash, offsetCash + 1 + cashMoney.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.setText(R.id.tv_cash, spCash);

                Tips cashbackTip = cashback.getTip_text();
                // Both info views and their listeners are set or cleared together. Text taps and
                // icon taps go to two different listener classes.
                if (cashbackTip != null && cashbackTip.getContent() != null && cashbackTip.getContent().size() > 0) {
                    viewHolder.setVisible(R.id.tv_info, true);
                    viewHolder.setVisible(R.id.iv_info, true);
                    viewHolder.setOnClickListener(R.id.tv_info, new ActionOneClickListener(this));
                    viewHolder.setOnClickListener(R.id.iv_info, new FilterDismissClickListener(this));
                } else {
                    viewHolder.setVisible(R.id.tv_info, false);
                    viewHolder.setVisible(R.id.iv_info, false);
                    viewHolder.setOnClickListener(R.id.tv_info, null);
                    viewHolder.setOnClickListener(R.id.iv_info, null);
                }
                break;
        }
    }

}
