/*
 * Binds a mobile-banking payment screen made of typed items: a payment summary (type 0), a
 * recommendation title (1), an ad block (3) and product cards (2). The summary shows the time left
 * before payment expiry, the bank, the payment code, the amount and tips. It also has two
 * collapsible instruction sections whose open state lives on the item's selected and expanded
 * flags. The toggle listeners in this package write those flags back, so a rebind shows the same
 * state. Ad images are sized and loaded later by a runnable posted to the view.
 */
package app.payment.adapter;

import android.view.View;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.MobileBankingResult;
import app.deeplink.DeepLinkUtils;
import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.ui.model.HomeMultiItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class MobileBankingAdapter extends BaseMultiItemQuickAdapter {
    public MobileBankingAdapter() {
        addItemType(0, R.layout.item_mobile_banking);
        addItemType(3, R.layout.item_one_ad);
        addItemType(1, R.layout.item_recommend_title);
        addItemType(2, R.layout.item_list_2);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        HomeMultiItem homeMultiItem = (HomeMultiItem) obj;
        int itemType = homeMultiItem.type;
        // Type 0 falls through to the summary code below, and type 1 needs nothing beyond its
        // layout.
        if (itemType != 0) {
            if (itemType == 1) {
                return;
            }
            // Every type other than 0, 1 and 3 is bound as a product card; among the registered
            // types that is only type 2.
            if (itemType != 3) {
                TeamCardBinder.bindTeamCard(101, baseViewHolder, homeMultiItem.team, R.id.psdv_product_list2Item, R.id.tv_introduce_list2Item, R.id.tv_teamPrice_list2Item, R.id.tv_marketPrice_list2Item, R.id.tv_purchaseNumber_list2Item, R.id.iv_operate_list2Item);
                return;
            }
            BlocksEntity blocksEntity = homeMultiItem.blocks;
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.csdv_coverSdvItem);
            // Posting defers the sizing to a later pass of the UI queue. The adapter reference
            // supplies the context for the screen width and the image loader.
            imageView.post(new BlockImageSizer(this, imageView, blocksEntity));
            imageView.setOnClickListener(new BlockClickListener(this, blocksEntity));
            return;
        }
        MobileBankingResult mobileBankingResult = homeMultiItem.bankingResult;
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_waiting_payment);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_complete_payment_time);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.tv_pay_number);
        TextView textView4 = (TextView) baseViewHolder.getView(R.id.tv_amount);
        TextView textView5 = (TextView) baseViewHolder.getView(R.id.tv_guide_title);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) baseViewHolder.getView(R.id.sdv_bank);
        TextView textView6 = (TextView) baseViewHolder.getView(R.id.tv_bank);
        TextView textView7 = (TextView) baseViewHolder.getView(R.id.tv_explain);
        TextView textView8 = (TextView) baseViewHolder.getView(R.id.tv_atm_channel);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_atm_channel_arrow);
        TextView textView9 = (TextView) baseViewHolder.getView(R.id.tv_mobile_banking);
        ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.iv_mobile_banking_arrow);
        textView.getPaint().setFakeBoldText(true);
        textView2.getPaint().setFakeBoldText(true);
        textView3.getPaint().setFakeBoldText(true);
        textView4.getPaint().setFakeBoldText(true);
        textView5.getPaint().setFakeBoldText(true);
        // remaining seconds until the payment expires, shown as hh:mm:ss
        long payment_expiry = Math.max(0L, mobileBankingResult.getPayment_expiry() - (System.currentTimeMillis() / 1000));
        // Example: 3725 seconds left gives 1 hour, 125 % 3600 / 60 = 2 minutes and 5 seconds,
        // shown as 01:02:05.
        long hours = payment_expiry / ((long) 3600);
        long secondsPerMinute = 60;
        long minutes = (payment_expiry % ((long) 3600)) / secondsPerMinute;
        long seconds = payment_expiry % secondsPerMinute;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Each part gets a leading zero below 10; a wait of 100 hours or more prints every digit
        // of the hours.
        sb.append(hours < 10 ? "0" : "");
        sb.append(hours);
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder();
        sb3.append("");
        sb3.append(minutes < 10 ? "0" : "");
        sb3.append(minutes);
        String sb4 = sb3.toString();
        StringBuilder sb5 = new StringBuilder();
        sb5.append("");
        sb5.append(seconds < 10 ? "0" : "");
        sb5.append(seconds);
        // The remaining time is computed only when the row is bound, so nothing here makes the
        // text count down.
        textView2.setText(sb2 + ":" + sb4 + ":" + sb5.toString());
        DeepLinkUtils.setImage(simpleDraweeView, mobileBankingResult.getBank_img());
        textView6.setText(mobileBankingResult.getBank_title());
        textView3.setText(mobileBankingResult.getPayment_code());
        // The span covers only the baht sign at index 0, drawing it at 14 dp while the digits keep
        // the view's own size; 17 is SPAN_INCLUSIVE_INCLUSIVE.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("฿");
        spannableStringBuilder.append(AppUtils.formatPrice(mobileBankingResult.getAmount()));
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) AppUtils.dpToPx(getContext(), 14.0f)), 0, 1, 17);
        textView4.setText(spannableStringBuilder);
        textView7.setText(mobileBankingResult.getTips());
        textView8.setText(mobileBankingResult.getTips_atm());
        // Both sections are restored from the item's flags because a reused view may still show
        // the state of an earlier bind.
        if (homeMultiItem.selected) {
            textView8.setVisibility(View.VISIBLE);
            imageView2.setImageResource(R.drawable.ic_arrow_up_black);
        } else {
            textView8.setVisibility(View.GONE);
            imageView2.setImageResource(R.drawable.ic_arrow_down_black);
        }
        if (homeMultiItem.expanded) {
            textView9.setVisibility(View.VISIBLE);
            imageView3.setImageResource(R.drawable.ic_arrow_up_black);
        } else {
            textView9.setVisibility(View.GONE);
            imageView3.setImageResource(R.drawable.ic_arrow_down_black);
        }
        textView9.setText(mobileBankingResult.getTips_mobile());
        // New listeners are made on each bind, so they hold this bind's views and item and never
        // flip another item's flags.
        baseViewHolder.getView(R.id.ll_atm_channel).setOnClickListener(new AtmChannelToggleListener(textView8, imageView2, homeMultiItem));
        baseViewHolder.getView(R.id.ll_mobile_banking).setOnClickListener(new MobileBankingToggleListener(textView9, imageView3, homeMultiItem));
    }
}
