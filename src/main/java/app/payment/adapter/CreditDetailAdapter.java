/*
 * Binds each credit-log entry to a row of a paging list. It builds a signed baht amount with a
 * smaller prefix and fills the description, expiry tip, link text, arrow and date. Optional views
 * are hidden when their value is empty.
 */
package app.payment.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.MyCredit;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;

/**
 * The load-more module lets the library add paging on scroll to this list.
 */
public class CreditDetailAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public CreditDetailAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        MyCredit.CreditDetail creditDetail = (MyCredit.CreditDetail) obj;
        String newBuilder;
        int currencyIndex;
        // Only a strictly positive amount gets the plus sign, so an amount of zero takes the minus
        // branch and the gray colour.
        if (creditDetail.getMoney() > 0.0f) {
            newBuilder = MessageBuilders.newBuilder("+฿ ").append(AppUtils.formatPrice(creditDetail.getMoney())).toString();
        } else {
            // Math.abs strips the sign so that the prefix supplies the only minus.
            newBuilder = MessageBuilders.newBuilder("-฿ ").append(AppUtils.formatPrice(Math.abs(creditDetail.getMoney()))).toString();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(newBuilder);
        // In "+฿ 12.50" the symbol is at index 1, so the span ends at 3 and covers the sign, the
        // symbol and the space, which are drawn at 12 dp; 17 is SPAN_INCLUSIVE_INCLUSIVE.
        currencyIndex = newBuilder.indexOf("฿");
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) AppUtils.dpToPx(baseViewHolder.itemView.getContext(), 12.0f)), 0, currencyIndex + 2, 17);
        ((TextView) baseViewHolder.getView(R.id.tv_amount)).getPaint().setFakeBoldText(true);
        // The arrow hides only on an empty link URL, independently of whether the link text is
        // shown.
        baseViewHolder.setText(R.id.tv_content, creditDetail.getAction()).setText(R.id.tv_valid_period, creditDetail.getExpired_date_tip()).setGone(R.id.tv_valid_period, TextUtils.isEmpty(creditDetail.getExpired_date_tip())).setText(R.id.tv_goto, creditDetail.getGoto_text()).setGone(R.id.tv_goto, TextUtils.isEmpty(creditDetail.getGoto_text())).setGone(R.id.iv_goto, TextUtils.isEmpty(creditDetail.getGoto_url())).setText(R.id.tv_time, creditDetail.getLog_date()).setText(R.id.tv_amount, spannableStringBuilder).setTextColor(R.id.tv_amount, ContextCompat.getColor(baseViewHolder.itemView.getContext(), creditDetail.getMoney() > 0.0f ? R.color.text_main : R.color.text_gray_500));
    }
}
