/*
 * Binds the rows of a payment-result screen from typed items: a header, section titles,
 * bank-transfer rows with a logo, three kinds of tip rows sharing one layout, a recommendation
 * title and product cards. The holder's view type chooses the branch. For tip rows, the item's own
 * type then sets the text colour and whether a label icon appears. Types 0 and 6 need nothing
 * beyond their layouts.
 */
package app.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.PayResultItem;
import app.deeplink.TeamCardBinder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import androidx.core.content.ContextCompat;

public class PayResultAdapter extends BaseMultiItemQuickAdapter {
    public PayResultAdapter() {
        addItemType(0, R.layout.upload_receipt_head);
        addItemType(1, R.layout.item_title);
        addItemType(2, R.layout.item_bank_transfer);
        addItemType(3, R.layout.item_tip_bank_transfer);
        addItemType(4, R.layout.item_tip_bank_transfer);
        addItemType(5, R.layout.item_tip_bank_transfer);
        addItemType(6, R.layout.item_recommend_title);
        addItemType(7, R.layout.item_list_2);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        PayResultItem payResultItem = (PayResultItem) obj;
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 1) {
            baseViewHolder.setText(R.id.tv_titleItem, payResultItem.getTitleStrId());
            return;
        }
        if (itemViewType == 2) {
            baseViewHolder.setImageResource(R.id.iv_bankLogo_bankTransferItem, payResultItem.getLogoSrc()).setText(R.id.iv_bankIntroduce_bankTransferItem, payResultItem.getTitleStrId());
            return;
        }
        if (itemViewType == 3 || itemViewType == 4 || itemViewType == 5) {
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_label_bankTransferTipItem);
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_introduce_bankTransferTipItem);
            // The icon is hidden first so that a reused row that showed it for type 4 does not
            // keep it for type 3 or 5.
            imageView.setVisibility(View.GONE);
            textView.setText(payResultItem.getTitleStrId());
            // Type 3 uses gray 700. Type 4 shows the item's logo as the label and uses gray 800.
            // Any other type, 5 among those registered, uses the main colour.
            if (payResultItem.getType() == 3) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_700));
                return;
            }
            if (payResultItem.getType() != 4) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                return;
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(payResultItem.getLogoSrc());
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                return;
            }
        }
        // Type 7 rows are product cards drawn by the shared team-card binder.
        if (itemViewType == 7) {
            TeamCardBinder.bindTeamCard(101, baseViewHolder, payResultItem.getTeam(), R.id.psdv_product_list2Item, R.id.tv_introduce_list2Item, R.id.tv_teamPrice_list2Item, R.id.tv_marketPrice_list2Item, R.id.tv_purchaseNumber_list2Item, R.id.iv_operate_list2Item);
        }
    }
}
