/*
 * Binds the rows of a payment result list, where each PayResultItem's type chooses both the row
 * layout and the binding branch in convert. The order result row (type 0) picks its icon,
 * headline, color and tip text from the item's order state. It also shows the order number and
 * amount and, when there is a positive cashback total, a cashback line with its currency amount
 * colored. Other types bind title rows, bank transfer rows, bank transfer tips, recommended team
 * cards and single ad images. Clicks go to listener objects that receive this adapter, and some
 * also receive the holder or the bound entity.
 */
package app.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.bean.response.PayResultItem;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.List;

/**
 * Adapter for the payment result list. The view type is PayResultItem.getType(), and the same
 * number picks the layout here and the binding branch in convert, so the two switches must stay
 * in step. Types 6 and any unknown type get a layout but no binding.
 */
public class OrderResultAdapter extends MultiItemCommonAdapter {
    /**
     * Context kept here for reading colors and strings during binding.
     */
    public Context context1;
    /**
     * The same list reference passed to the base adapter.
     */
    public List<PayResultItem> items;

    /**
     * Receives a Tips object to display; the adapter holds one in the public callback field, which
     * the owner assigns.
     */
    public interface OrderResultCallback {
        void showTipInfo(Tips tips);
    }

    public OrderResultCallback callback;


    public OrderResultAdapter(Context context, List<PayResultItem> datas) {
        // The view type ignores position and comes straight from PayResultItem.getType().
        super(context, datas, new MultiItemTypeSupport() {
            @Override
            public int getViewType(int position, Object o) {
                PayResultItem item = (PayResultItem) o;
                return item.getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                int layoutResId;
                switch (viewType) {
                    case 0:
                        layoutResId = R.layout.item_order_post_result;
                        break;
                    case 1:
                        layoutResId = R.layout.item_title;
                        break;
                    case 2:
                        layoutResId = R.layout.item_bank_transfer;
                        break;
                    // Types 3, 4 and 5 share one layout; convert tells them apart only by text
                    // color and by whether the label icon shows.
                    case 3:
                    case 4:
                    case 5:
                        layoutResId = R.layout.item_tip_bank_transfer;
                        break;
                    case 6:
                        layoutResId = R.layout.item_recommend_title;
                        break;
                    case 7:
                        layoutResId = R.layout.item_list_2;
                        break;
                    case 8:
                        layoutResId = R.layout.item_one_ad;
                        break;
                    default:
                        layoutResId = R.layout.item_rv_invalid_layout;
                        break;
                }
                return layoutResId;
            }
        });

        this.context1 = context;
        this.items = datas;
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        // Dispatches on the item type, which must match the value getViewType returned, or the
        // views looked up below will not be in the inflated layout.
        PayResultItem item1 = (PayResultItem) item;
        switch (item1.getType()) {
            case 0:
                TextViewPlus tvpResult = holder.getView(R.id.tvp_result_orderPostResultItem);
                TextView tvOrderNo = holder.getView(R.id.tv_orderNo_orderPostResultItem);
                TextView tvOrderMoney = holder.getView(R.id.tv_orderMoney_orderPostResultItem);

                ConstraintLayout clCash = holder.getView(R.id.cl_cash);
                TextView tvCash = holder.getView(R.id.tv_cash);

                TextView tvOrderTip = holder.getView(R.id.tv_orderTip_orderPostResultItem);
                // Made visible on every bind, since each handled order state below fills its text.
                tvOrderTip.setVisibility(View.VISIBLE);

                TextView tvOrderLeft = holder.getView(R.id.tv_left_orderPostResultItem);
                TextView tvOrderRight = holder.getView(R.id.tv_right_orderPostResultItem);

                // Defaults used when the order state matches none of the cases below. In that case
                // the tip text and the left button are left as the layout or an earlier binding
                // set them.
                int imgRes = R.mipmap.order_submit_success;
                int stringRes = R.string.pay_success_order_submit;
                //默认字体颜色（全局字体颜色）
                int textColor = ContextCompat.getColor(context1, R.color.text_gray_700);
                // States 0 and 1 differ only in the fallback tip and in relabeling the left
                // button. State 2 uses the payment success look. State 3 asks for payment. State 4
                // reports a system error.
                switch (item1.getOrderState()) {

                    case 0:
                    case 1:
                        stringRes = R.string.pay_success_order_submit;

                        int tipsRes;
                        // Only state 1 relabels the left button, so state 0 keeps the label
                        // already on it.
                        if (item1.getOrderState() == 1) {
                            tipsRes = R.string.pay_success_transfers;
                            tvOrderLeft.setText(R.string.upload_receipt);
                        } else {
                            tipsRes = R.string.pay_success_cod;
                        }

                        // A non-blank server tip always wins over the built-in fallback string.
                        // Each state below repeats this rule with its own fallback.
                        if (AppUtils.isNotBlank(item1.getSubmitTip())) {
                            tvOrderTip.setText(item1.getSubmitTip());
                        } else {
                            tvOrderTip.setText(tipsRes);
                        }

                        textColor = ContextCompat.getColor(context1, R.color.text_main);

                        imgRes = R.mipmap.order_submit_success;
                        break;
                    case 2:
                        stringRes = R.string.payment_successful;
                        //支付成功 如果没有设置tips 默认
                        tvOrderLeft.setBackgroundResource(R.drawable.bg_green_button_max_radius);

                        // A literal ARGB value instead of a color resource; the alpha byte is
                        // full.
                        textColor = 0xFF69CD8D;
                        int toRes = R.string.pay_success_tip;
                        if (AppUtils.isNotBlank(item1.getSubmitTip())) {
                            tvOrderTip.setText(item1.getSubmitTip());
                        } else {
                            tvOrderTip.setText(toRes);
                        }

                        imgRes = R.mipmap.order_pay_success;
                        break;
                    case 3:
                        stringRes = R.string.payment_not_successful;
                        if (AppUtils.isNotBlank(item1.getSubmitTip())) {
                            tvOrderTip.setText(item1.getSubmitTip());
                        } else {
                            tvOrderTip.setText(R.string.pay_within_24_hours);
                        }
                        imgRes = R.mipmap.order_pay_fail;
                        tvOrderLeft.setText(R.string.click_for_payment);
                        break;
                    case 4:
                        stringRes = R.string.order_system_error;
                        if (AppUtils.isNotBlank(item1.getSubmitTip())) {
                            tvOrderTip.setText(item1.getSubmitTip());
                        } else {
                            tvOrderTip.setText(R.string.order_pay_system_error_tip);
                        }
                        imgRes = R.mipmap.order_pay_fail;
                        break;
                }

                // The headline's icon, color and text are applied only after the state switch, so
                // every branch just fills the three locals.
                tvpResult.setCompoundDrawableRes(1, imgRes);
                tvpResult.setTextColor(textColor);

                tvpResult.setText(stringRes);
                // Rendered as "<label>: <order number>".
                tvOrderNo.setText(AppUtils.getStringById(R.string.pay_success_order_no) + ": " + item1.getOrderNo());

                float orderMoney1 = item1.getOrderMoney();
                // The amount is prefixed with the baht sign and formatted by AppUtils.formatFloat.
                tvOrderMoney.setText(AppUtils.getStringById(R.string.pay_success_order_amount) + ": ฿" + AppUtils.formatFloat(orderMoney1));

                CashBack cashBack = item1.getCashBack();
                // The cashback block shows only when cashback exists and its total is above zero;
                // otherwise the whole cl_cash group is hidden.
                if (cashBack != null && cashBack.getTotal_cashback_money() > 0) {
                    float totalCashbackMoney = cashBack.getTotal_cashback_money();

                    String cashStr = AppUtils.formatFloat(totalCashbackMoney);
                    // The format string takes the days to wait, then the formatted amount. It must
                    // contain the baht sign for the span below to find.
                    String text = String.format(context1.getString(R.string.cash_back_soon), cashBack.getCashback_need_days(), cashStr);

                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // Locates the baht sign so the span covers the sign plus the amount. For
                    // example, with cashStr "12.50" (length 5), the span runs from index to index
                    // + 6.
                    int index = builder.toString().indexOf("฿");
                    ForegroundColorSpan span = new ForegroundColorSpan(
                            ContextCompat.getColor(context1, R.color.text_main));

                    builder.setSpan(span, index, index + 1 + cashStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvCash.setText(builder);
                    Tips tipText = cashBack.getTip_text();

                    // The info icon is shown only when the tip has at least one content entry.
                    if (tipText != null && tipText.getContent() != null && tipText.getContent().size() > 0) {
                        holder.setVisible(R.id.iv_info, true);
                        // Deferred with post, so the runnable runs on the UI thread after this
                        // bind returns and the cashback text is already set.
                        tvCash.post(new TipLineCountRunnable(this, tvCash, holder, tipText));
                    } else {
                        // Clears the info views and their listeners so a recycled holder does not
                        // keep an earlier row's tip action.
                        holder.setVisible(R.id.iv_info, false);
                        holder.setOnClickListener(R.id.iv_info, null);
                        holder.setVisible(R.id.tv_info, false);
                        holder.setVisible(R.id.iv_info, false);
                        holder.setOnClickListener(R.id.tv_info, null);
                        holder.setOnClickListener(R.id.iv_info, null);
                    }

                    clCash.setVisibility(View.VISIBLE);
                } else {
                    clCash.setVisibility(View.GONE);
                }

                // The left button's listener gets the holder so it can act on this row; the right
                // one only needs the adapter.
                tvOrderLeft.setOnClickListener(new OrderClickListener(this, holder));
                tvOrderRight.setOnClickListener(new MyOrderClickListener(this));
                break;
            case 1:
                // Types 1 and 2 carry string and drawable resource ids rather than text.
                holder.setTextRes(R.id.tv_titleItem, item1.getTitleStrId());
                break;
            case 2:
                holder.setImageRes(R.id.iv_bankLogo_bankTransferItem, item1.getLogoSrc());
                holder.setTextRes(R.id.iv_bankIntroduce_bankTransferItem, item1.getTitleStrId());
                break;
            case 3:
            case 4:
            case 5:
                // All three tip types reset the icon to GONE first; only type 4 shows it again
                // with the item's logo.
                ImageView iv = holder.getView(R.id.iv_label_bankTransferTipItem);
                TextView tv = holder.getView(R.id.tv_introduce_bankTransferTipItem);
                //初始化
                iv.setVisibility(View.GONE);
                tv.setText(item1.getTitleStrId());

                if (item1.getType() == 3) {
                    tv.setTextColor(ContextCompat.getColor(context1, R.color.text_gray_700));
                } else if (item1.getType() == 4) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(item1.getLogoSrc());
                    tv.setTextColor(ContextCompat.getColor(context1, R.color.text_gray_800));
                } else {
                    tv.setTextColor(ContextCompat.getColor(context1, R.color.text_main));
                }
                break;
            case 7:
                TeamEntity team = item1.getTeam();
                // Binds the team into the list2 card views listed here.
                TeamCardBinder.bindTeamCardRounded(101, holder, team
                        , R.id.psdv_product_list2Item
                        , R.id.tv_introduce_list2Item
                        , R.id.tv_teamPrice_list2Item
                        , R.id.tv_marketPrice_list2Item
                        , R.id.tv_purchaseNumber_list2Item
                        , R.id.iv_operate_list2Item
                );
                // Both the whole card and the operate icon get listeners that carry this row's
                // team.
                holder.setOnClickListener(R.id.rl_parent_list2Item, new RecommendTeamClickListener(this, team));
                holder.setOnClickListener(R.id.iv_operate_list2Item, new PayResultAddToCartClickListener(this,team));
                break;
            case 8:
                BlocksEntity entity = item1.getBlocksEntity();

                ImageView iv1 = holder.getView(R.id.csdv_coverSdvItem);

                // Image loading is posted to the view, so it runs after this bind returns.
                iv1.post(new BlockImageLoadTask(this, iv1, entity));

                iv1.setOnClickListener(new BlockStatClickListener(this, entity));
                break;
        }
    }

}
