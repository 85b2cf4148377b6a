/*
 * Multi-type adapter for the order confirmation list. The constructor maps view types to layouts,
 * convert binds each type from a NorbeZoOrderConfirmItem, and onCreateDefViewHolder makes a
 * PromotionViewHolder for type 2, which has no layout registered. Binding type 0 stores the name
 * and phone EditTexts in public fields, so they are null until a user-info row binds and then
 * point at the most recently bound row. Types 5 and 7 have layouts but get nothing bound in
 * convert.
 */
package app.norbezo.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.norbezo.orderdetail.provider.PromotionViewHolder;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderConfirmItem;
import com.lannenix.lannenix.bean.NorbeZoShop;

import java.util.Iterator;

public class OrderConfirmAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Read from outside to collect the buyer's name as entered; it refers to the user-info row's
     * view only after that row has bound.
     */
    public EditText nameEdit;
    public EditText phoneEdit;

    /**
     * Registers eight types: 0, 1 and 3 through 8. Type 2 is built separately in
     * onCreateDefViewHolder.
     */
    public OrderConfirmAdapter() {
        addItemType(0, R.layout.item_beauty_deal_pay_user_info);
        addItemType(1, R.layout.item_beauty_deal_service_detail);
        addItemType(6, R.layout.item_beauty_deal_pay_title);
        addItemType(4, R.layout.item_order_comfirm_coupon);
        addItemType(3, R.layout.item_order_comfirm_point);
        addItemType(5, R.layout.item_beauty_deal_pay_total_detail);
        addItemType(7, R.layout.item_beauty_deal_divide);
        addItemType(8, R.layout.item_beauty_deal_order_detail_pay_balance);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object data) {
        NorbeZoOrderConfirmItem norbeZoOrderConfirmItem = (NorbeZoOrderConfirmItem) data;
        int itemViewType = baseViewHolder.getItemViewType();
        // Default shop name, so the shop label shows empty when no shop matches the current shop
        // id.
        String str = "";
        if (itemViewType == 0) {
            this.nameEdit = (EditText) baseViewHolder.getView(R.id.tv_your_detail_name);
            this.phoneEdit = (EditText) baseViewHolder.getView(R.id.tv_your_detail_phone_num);
            // Without user details the fields keep whatever text they already had, for example
            // from an earlier bind.
            if (norbeZoOrderConfirmItem.getConfirm().getUserDetail() != null) {
                this.nameEdit.setText(norbeZoOrderConfirmItem.getConfirm().getUserDetail().getUsername());
                this.phoneEdit.setText(norbeZoOrderConfirmItem.getConfirm().getUserDetail().getPhone());
            }
        } else if (itemViewType == 1) {
            // Takes the name of the first shop whose id equals the current shop id;
            // TextUtils.equals also counts two nulls as equal.
            Iterator<NorbeZoShop> it = norbeZoOrderConfirmItem.getConfirm().getTeamDetail().getShopList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                NorbeZoShop next = it.next();
                if (TextUtils.equals(next.getId(), norbeZoOrderConfirmItem.getConfirm().getTeamDetail().getCurrentShopId())) {
                    str = next.getName();
                    break;
                }
            }
            // Fills product, price (formatted and prefixed with a fixed sign character), quantity
            // and shop name, and hides the shop chooser when there is exactly one shop; an empty
            // list leaves it visible.
            baseViewHolder.setText(R.id.tv_your_items_product, norbeZoOrderConfirmItem.getConfirm().getTeamDetail().getProduct()).setText(R.id.tv_your_items_money, MessageBuilders.newBuilder("\u0e3f").append(AppUtils.formatFloat(norbeZoOrderConfirmItem.getConfirm().getTeamDetail().getTeam_price())).toString()).setText(R.id.tv_number_edit, String.valueOf(norbeZoOrderConfirmItem.getConfirm().getQuantity())).setText(R.id.tv_your_items_shop_name, str).setGone(R.id.rl_shop_choose, norbeZoOrderConfirmItem.getConfirm().getTeamDetail().getShopList().size() == 1);
        } else if (itemViewType == 2) {
            ((PromotionViewHolder) baseViewHolder).bindPromotion(norbeZoOrderConfirmItem.getPromotion());
        } else if (itemViewType == 3) {
            // The point message is parsed as HTML, so its markup shows as styled text.
            baseViewHolder.setText(R.id.tv_text, Html.fromHtml(norbeZoOrderConfirmItem.getConfirm().getPoint_credit_msg()));
            ((SwitchCompat) baseViewHolder.getView(R.id.switch_btn)).setChecked(norbeZoOrderConfirmItem.getConfirm().getPoint_credit() > 0);
            // The switch is checked when point credit is above 0 and enabled unless the credit
            // status is 0.
            baseViewHolder.setEnabled(R.id.switch_btn, norbeZoOrderConfirmItem.getConfirm().getPoint_credit_status() != 0);
        } else if (itemViewType == 4) {
            // The coupon row shows only the available coupon count; price and tip are hidden.
            baseViewHolder.setText(R.id.tv_count, String.valueOf(norbeZoOrderConfirmItem.getConfirm().getAvailCouponCount()));
            baseViewHolder.setGone(R.id.tv_price, true);
            baseViewHolder.setGone(R.id.tv_count, false);
            baseViewHolder.setGone(R.id.tv_tip, true);
        } else if (itemViewType != 6) {
            // Balance row: flag 1 shows a 16sp title and the main color for the total, and any
            // other flag shows 14sp and gray.
            if (itemViewType == 8) {
                ((TextView) baseViewHolder.getView(R.id.tv_pay_title)).setTextSize(norbeZoOrderConfirmItem.getBalanceEntity().getFlag() == 1 ? 16.0f : 14.0f);
                baseViewHolder.setTextColorRes(R.id.tv_pay_total, norbeZoOrderConfirmItem.getBalanceEntity().getFlag() == 1 ? R.color.main : R.color.text_gray_800);
                baseViewHolder.setText(R.id.tv_pay_title, norbeZoOrderConfirmItem.getBalanceEntity().getDesc()).setText(R.id.tv_pay_total, norbeZoOrderConfirmItem.getBalanceEntity().getValue());
                // The tip line hides when the tip is null or empty.
                baseViewHolder.setGone(R.id.tv_pay_tips, TextUtils.isEmpty(norbeZoOrderConfirmItem.getBalanceEntity().getTip())).setText(R.id.tv_pay_tips, norbeZoOrderConfirmItem.getBalanceEntity().getTip());
            }
        } else {
            // Type 6 is a section title row.
            baseViewHolder.setText(R.id.tv_title, norbeZoOrderConfirmItem.getTitle());
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 2 inflates the promotion layout into PromotionViewHolder, so the cast in convert
        // holds; every other type uses the layout registered in the constructor.
        return viewType == 2 ? new PromotionViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_beauty_deal_promotion, viewGroup, false)) : super.onCreateDefViewHolder(viewGroup, viewType);
    }
}
