/*
 * Handles taps on whole rows of the payment-method list in NorbeZoOrderPaySelectFragment. A row
 * with a void tip only shows that tip. Otherwise, credit and pay-type rows change fields on the
 * fragment's confirmActivity and call requestOrderConfirm("getUserInfo"). Bank, installment and
 * offline-bank rows start the same picker screens, with the same extras and request codes, as
 * PaySelectChildClickListener. Tapping the pay type that is already selected does nothing, except
 * on the credit row.
 */
package app.norbezo.listener;

import app.display.AppUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderPaySelectFragment;

import java.util.ArrayList;

import app.ui.toast.ToastUtils;

public final class PaySelectItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final NorbeZoOrderPaySelectFragment fragment;

    public PaySelectItemClickListener(NorbeZoOrderPaySelectFragment norbeZoOrderPaySelectFragment) {

        fragment = norbeZoOrderPaySelectFragment;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NorbeZoOrderPaySelectFragment norbeZoOrderPaySelectFragment = this.fragment;
        // A non-credit row with a non-empty void tip counts as disabled: the tip is shown as a
        // toast and nothing else happens. Because the type check comes first, type 0 credit rows
        // never reach getPayTypeEntity, here or in the next condition.
        if (norbeZoOrderPaySelectFragment.paymentItems.get(i).getItemType() != 0 && !TextUtils.isEmpty(norbeZoOrderPaySelectFragment.paymentItems.get(i).getPayTypeEntity().getVoidTip())) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showToast(norbeZoOrderPaySelectFragment.confirmActivity, norbeZoOrderPaySelectFragment.paymentItems.get(i).getPayTypeEntity().getVoidTip());
        } else if (norbeZoOrderPaySelectFragment.paymentItems.get(i).getItemType() == 0 || !TextUtils.equals(norbeZoOrderPaySelectFragment.confirmActivity.payType, norbeZoOrderPaySelectFragment.paymentItems.get(i).getPayTypeEntity().getPaytype())) {
            int itemType = norbeZoOrderPaySelectFragment.paymentItems.get(i).getItemType();
            if (itemType == 0) {
                // A non-blank credit tip blocks the credit toggle: the tip is shown and useCredit
                // stays as it is.
                if (AppUtils.isNotBlank(norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getCreditTip())) {
                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                    ToastUtils.showToast(norbeZoOrderPaySelectFragment.activity, norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getCreditTip());
                    return;
                }
                NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity = norbeZoOrderPaySelectFragment.confirmActivity;
                // Toggles useCredit, turning 0 into 1 and any non-zero value into 0, then confirms
                // the order again.
                norbeZoOrderConfirmActivity.useCredit = norbeZoOrderConfirmActivity.useCredit != 0 ? 0 : 1;
                norbeZoOrderConfirmActivity.requestOrderConfirm("getUserInfo");
            } else if (itemType == 2) {
                NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity2 = norbeZoOrderPaySelectFragment.confirmActivity;
                String paytype = norbeZoOrderPaySelectFragment.paymentItems.get(i).getPayTypeEntity().getPaytype();
                // Repeats the outer comparison, so the assignment and the request happen only when
                // the pay type actually changes.
                if (!TextUtils.equals(norbeZoOrderConfirmActivity2.payType, paytype)) {
                    norbeZoOrderConfirmActivity2.payType = paytype;
                    norbeZoOrderConfirmActivity2.requestOrderConfirm("getUserInfo");
                }
            } else if (itemType != 3) {
                // Type 3 selects "solvilix", 4 opens the bank list (code 3), 5 opens installments
                // (code 4), 6 opens offline banks (code 6), and any other type is ignored.
                if (itemType != 4) {
                    if (itemType != 5) {
                        if (itemType == 6) {
                            Intent intent = new Intent(norbeZoOrderPaySelectFragment.activity, SelectBankAcy.class);
                            // Type 1 makes SelectBankAcy receive the offline bank list plus the
                            // how-to-pay strings, the same as in the child-click listener.
                            intent.putExtra("type", 1);
                            intent.putParcelableArrayListExtra("bankingList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().get_2c2p_offline_banks());
                            intent.putStringArrayListExtra("infoList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().get_2c2p_offline_how_to_pay());
                            norbeZoOrderPaySelectFragment.activity.startActivityForResult(intent, 6);
                            return;
                        }
                        // Type 1, or any value outside 0 to 6, reaches this return and does
                        // nothing.
                        return;
                    }
                    Intent intent2 = new Intent(norbeZoOrderPaySelectFragment.activity, SelectInstallmentActivity.class);
                    intent2.putParcelableArrayListExtra("installmentList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getInstallmentArr());
                    // The installment picker receives the list together with the row's current
                    // sign and months.
                    intent2.putExtra("installmentSign", norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getSolvilix_installment_sign());
                    intent2.putExtra("installmentMonths", norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getSolvilix_installment_months());
                    norbeZoOrderPaySelectFragment.activity.startActivityForResult(intent2, 4);
                } else {
                    Intent intent3 = new Intent(norbeZoOrderPaySelectFragment.activity, SelectBankAcy.class);
                    // Type 0 gives SelectBankAcy the internet-banking list, which comes back under
                    // request code 3.
                    intent3.putExtra("type", 0);
                    intent3.putParcelableArrayListExtra("bankingList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getIbankingArr());
                    norbeZoOrderPaySelectFragment.activity.startActivityForResult(intent3, 3);
                }
            } else {
                NorbeZoOrderConfirmActivity norbeZoOrderConfirmActivity3 = norbeZoOrderPaySelectFragment.confirmActivity;
                // Type 3 only switches to the fixed "solvilix" pay type and re-confirms when it was
                // not already selected.
                if (!TextUtils.equals(norbeZoOrderConfirmActivity3.payType, "solvilix")) {
                    norbeZoOrderConfirmActivity3.payType = "solvilix";
                    norbeZoOrderConfirmActivity3.requestOrderConfirm("getUserInfo");
                }
            }
        }
    }
}
