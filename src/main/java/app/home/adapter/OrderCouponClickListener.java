/*
 * Starts the coupon and promo code picker from the order review screen. It reaches the order
 * confirmation activity through the adapter callback's fragment and copies that activity's current
 * order choices into a request parameter map. It then starts the picker for a result with the map
 * and the confirmed order data. The picker's result comes back to OrderConfirmAcy under request
 * code 7.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import app.display.AppUtils;
import app.order.payment.callback.OrderReviewCashbackListener;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.newworld.activity.UseCouponOrPromoCodeActivity;

import java.util.HashMap;

public final class OrderCouponClickListener implements View.OnClickListener {
    public final OrderReviewAdapter presenter;

    public OrderCouponClickListener(OrderReviewAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderConfirmAcy orderConfirmAcy = ((OrderReviewCashbackListener) this.presenter.callback).fragment.orderActivity;

        // The common parameters are copied into a new map, so the puts below leave the source map
        // unchanged.
        HashMap map = new HashMap(AppUtils.getCommonParams());
        // Adds express_id and address_id through the string builder helpers.
        MessageBuilders.putBuilderEntry(MessageBuilders.putBuilderAndReset(new StringBuilder(), orderConfirmAcy.expressId, "", map, "express_id"), orderConfirmAcy.addressId, "", map, "address_id");
        map.put("paytype", orderConfirmAcy.payType);
        // OrderPointCreditCheckListener stores 1 or 0 here. A negative value leaves
        // use_point_credit out of the map.
        if (orderConfirmAcy.usePointCredit >= 0) {
            MessageBuilders.putBuilderEntry(new StringBuilder(), orderConfirmAcy.usePointCredit, "", map, "use_point_credit");
        }
        // coupon_cid and select_best_coupon are added only when non-null. The keys put directly
        // below are added even when their values are null.
        if (orderConfirmAcy.couponCid != null) {
            map.put("coupon_cid", orderConfirmAcy.couponCid);
        }
        if (orderConfirmAcy.selectBestCoupon != null) {
            map.put("select_best_coupon", orderConfirmAcy.selectBestCoupon);
        }
        // useCredit is always added, unlike use_point_credit.
        MessageBuilders.putBuilderEntry(new StringBuilder(), orderConfirmAcy.useCredit, "", map, "useCredit");
        map.put("promo_code", orderConfirmAcy.promoCode);
        map.put("event_ids", orderConfirmAcy.eventIds);
        map.put("is_promo_code", orderConfirmAcy.isPromoCode);
        map.put("solvilix_card_id", orderConfirmAcy.solvilixCardId);
        map.put("solvilix_card_token_tmp", orderConfirmAcy.solvilixCardToken);
        map.put("solvilix_card_brand_tmp", orderConfirmAcy.solvilixCardBrand);
        map.put("solvilix_card_number_tmp", orderConfirmAcy.solvilixCardNum);
        map.put("solvilix_ibanking_sign", orderConfirmAcy.ibankingSign);
        map.put("atm_bank_sign", orderConfirmAcy.atmBankSign);
        // The chained calls add solvilix_installment_sign, solvilix_installment_months and
        // collection_type.
        MessageBuilders.putBuilderEntry(MessageBuilders.putBuilderAndReset(MessageBuilders.putAndResetBuilder(map, "solvilix_installment_sign", orderConfirmAcy.installmentSign), orderConfirmAcy.installmentMonths, "", map,
                "solvilix_installment_months"), orderConfirmAcy.collectionType, "", map, "collection_type");
        map.put("collection_bind_id", orderConfirmAcy.collectionBindId);
        map.put("collection_user_name", orderConfirmAcy.collectionUserName);
        map.put("collection_user_phone", orderConfirmAcy.collectionUserPhone);
        map.put("collection_json", orderConfirmAcy.collectionJson);
        OrderConfirm.DataEntity dataEntity = orderConfirmAcy.orderConfirm.getData();
        Intent intent = new Intent(orderConfirmAcy, UseCouponOrPromoCodeActivity.class);
        intent.putExtra("params", map);
        // The picker also receives the confirmed order data, not only the parameter map.
        intent.putExtra("data", dataEntity);
        // Request code 7 is how OrderConfirmAcy's onActivityResult can tell this picker's result
        // apart.
        orderConfirmAcy.startActivityForResult(intent, 7);
    }
}
