/*
 * Handles taps on child views of the order-confirmation list held by
 * NorbeZoOrderInfoConfirmFragment, choosing a branch by the tapped view's ID. Quantity and
 * point-credit taps change fields on the fragment's confirmActivity and then call its
 * requestOrderConfirm, so the screen refreshes through a new confirmation request instead of being
 * edited in place. Branch and coupon taps start other screens for a result through the fragment's
 * activity, with request codes 101 and 5, so that activity's result handling receives the choice.
 * Before opening the coupon screen, the coupon branch rebuilds the fragment's shared couponItems
 * list.
 */
package app.norbezo.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoCoupon;
import com.lannenix.lannenix.bean.NorbeZoCouponUseItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoChangeBranchActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUseCouponActivity;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderInfoConfirmFragment;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

import java.util.ArrayList;

public final class OrderInfoChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final NorbeZoOrderInfoConfirmFragment fragment;

    public OrderInfoChildClickListener(NorbeZoOrderInfoConfirmFragment norbeZoOrderInfoConfirmFragment) {

        fragment = norbeZoOrderInfoConfirmFragment;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NorbeZoOrderInfoConfirmFragment norbeZoOrderInfoConfirmFragment = this.fragment;
        if (view.getId() == R.id.rl_shop_choose) {
            Activity activity = norbeZoOrderInfoConfirmFragment.activity;
            // The tapped row's shop list is sent as an extra. The cast needs that list to be an
            // ArrayList at runtime, or a ClassCastException is thrown.
            activity.startActivityForResult(new Intent(activity, NorbeZoChangeBranchActivity.class).putParcelableArrayListExtra("shop_list", (ArrayList) norbeZoOrderInfoConfirmFragment.confirmItems.get(i).getConfirm().getTeamDetail().getShopList()), 101);
        } else if (view.getId() == R.id.iv_sub) {
            NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity = norbeZoOrderInfoConfirmFragment.confirmActivity;
            // Quantity only drops while it is above 1, so a tap at 1 does nothing and sends no
            // request. The add branch below has no upper bound here.
            if (norbeZoOrderConfirmActivity.quantity > 1) {
                norbeZoOrderConfirmActivity.quantity--;
                norbeZoOrderConfirmActivity.requestOrderConfirm("updateQuantity");
            }
        } else if (view.getId() == R.id.iv_add) {
            NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity2 = norbeZoOrderInfoConfirmFragment.confirmActivity;
            norbeZoOrderConfirmActivity2.quantity++;
            norbeZoOrderConfirmActivity2.requestOrderConfirm("updateQuantity");
        } else if (view.getId() == R.id.switch_btn) {
            NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity3 = norbeZoOrderInfoConfirmFragment.confirmActivity;
            // Sets usePointCredit to 0 when pointCredit is positive and to 1 otherwise. For
            // example, pointCredit 50 gives 0. It then confirms again with the getUserInfo tag.
            norbeZoOrderConfirmActivity3.usePointCredit = norbeZoOrderConfirmActivity3.pointCredit > 0 ? 0 : 1;
            norbeZoOrderConfirmActivity3.requestOrderConfirm("getUserInfo");
        } else if (view.getId() == R.id.iv_info) {
            TipInfoDialogFragment.newInstance(norbeZoOrderInfoConfirmFragment.getString(R.string.point_deduction_info), norbeZoOrderInfoConfirmFragment.confirmItems.get(i).getConfirm().getPoint_credit_desc()).show(norbeZoOrderInfoConfirmFragment.getChildFragmentManager(), (String) null);
        } else if (view.getId() == R.id.ll_root && norbeZoOrderInfoConfirmFragment.confirmItems.get(i).getItemType() == 4) {
            // couponItems is a fragment field reused on every tap, so it is cleared first. Without
            // the clear, each tap would add another copy of every header and coupon.
            norbeZoOrderInfoConfirmFragment.couponItems.clear();
            if (norbeZoOrderInfoConfirmFragment.orderPay.getAvailCoupons().size() > 0) {
                norbeZoOrderInfoConfirmFragment.couponItems.add(new NorbeZoCouponUseItem(1, norbeZoOrderInfoConfirmFragment.getString(R.string.available_coupons)));
                for (NorbeZoCoupon norbeZoCouponUseItem : norbeZoOrderInfoConfirmFragment.orderPay.getAvailCoupons()) {
                    norbeZoOrderInfoConfirmFragment.couponItems.add(new NorbeZoCouponUseItem(2, norbeZoCouponUseItem));
                }
            }
            if (norbeZoOrderInfoConfirmFragment.orderPay.getUnavailableCoupons().size() > 0) {
                norbeZoOrderInfoConfirmFragment.couponItems.add(new NorbeZoCouponUseItem(1, norbeZoOrderInfoConfirmFragment.getString(R.string.unavailable_coupons)));
                for (NorbeZoCoupon norbeZoCouponUseItem2 : norbeZoOrderInfoConfirmFragment.orderPay.getUnavailableCoupons()) {
                    norbeZoOrderInfoConfirmFragment.couponItems.add(new NorbeZoCouponUseItem(3, norbeZoCouponUseItem2));
                }
            }
            if (norbeZoOrderInfoConfirmFragment.couponItems.size() > 0) {
                // The type 0 title row is inserted at index 0 only after both groups are built.
                // For example, two available and no unavailable coupons give [0 title, 1 available
                // header, 2, 2]. With no coupons at all the list stays empty, and the coupon
                // screen is still opened with it.
                norbeZoOrderInfoConfirmFragment.couponItems.add(0, new NorbeZoCouponUseItem(0, norbeZoOrderInfoConfirmFragment.getString(R.string.coupon)));
            }
            Activity activity2 = norbeZoOrderInfoConfirmFragment.activity;
            activity2.startActivityForResult(new Intent(activity2, NorbeZoUseCouponActivity.class).putParcelableArrayListExtra("coupon_list", (ArrayList) norbeZoOrderInfoConfirmFragment.couponItems), 5);
        }
    }
}
