/*
 * Handles taps on whole rows of the after-pay payment list. Three guards run first: a row with
 * neither a pay type entity nor order pay data is ignored, a row whose entity carries a void tip
 * only shows that tip, and tapping the pay type already selected does nothing. The item type then
 * decides what happens. Credit toggling and pay type changes update activity state and call
 * loadData, while bank and installment rows open pickers for a result under the same codes
 * AfterPayCardClickListener uses.
 */
package app.norbezo.brandlist;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoAfterPayActivity;

import java.util.ArrayList;

public final class PayItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final NorbeZoAfterPayActivity activity;

    public PayItemClickListener(NorbeZoAfterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        NorbeZoAfterPayActivity activity = this.activity;

        if (!(activity.items.get(position).getPayTypeEntity() != null || activity.items.get(position).getOrderPay() != null)) {
            return;
        }
        if (!(activity.items.get(position).getPayTypeEntity() == null || TextUtils.isEmpty(activity.items.get(position).getPayTypeEntity().getVoidTip()))) {
            ToastUtils.INSTANCE.showToast(activity, activity.items.get(position).getPayTypeEntity().getVoidTip());
            return;
        }
        // This returns when the row is not type 4, has an entity, and its paytype already equals
        // activity.paymentType. Type 4 skips the check, so credit can be toggled repeatedly.
        if (!(activity.items.get(position).getItemType() == 4 || activity.items.get(position).getPayTypeEntity() == null ||
                !TextUtils.equals(activity.paymentType, activity.items.get(position).getPayTypeEntity().getPaytype()))) {
            return;
        }

        switch (activity.items.get(position).getItemType()) {
            case 4:
                // A non-blank credit tip blocks the toggle and shows the tip without reloading.
                if (AppUtils.isNotBlank(activity.items.get(position).getOrderPay().getCreditTip())) {
                    ToastUtils.INSTANCE.showToast(activity, activity.items.get(position).getOrderPay().getCreditTip());
                    return;
                } else {
                    // Any value other than "0", including null, becomes "0", and "0" becomes "1".
                    activity.useCredit = TextUtils.equals(activity.useCredit, "0") ? "1" : "0";
                }
                // loadData runs after the change so the list reflects the new credit choice.
                activity.loadData();
                break;
            case 5:
                // Case 5 needs a non-null entity, since getPaytype is read from it.
                activity.paymentType = activity.items.get(position).getPayTypeEntity().getPaytype();
                activity.loadData();
                break;
            case 8: {
                Intent intent = new Intent(activity, SelectBankAcy.class);
                intent.putExtra("type", 0);
                // These picker launches read getOrderPay() and use request codes 3, 4 and 6. Each
                // cast needs an ArrayList at runtime.
                intent.putParcelableArrayListExtra("bankingList", (ArrayList<? extends Parcelable>) activity.items.get(position).getOrderPay().getIbankingArr());
                activity.startActivityForResult(intent, 3);
                break;
            }
            case 9: {
                Intent intent = new Intent(activity, SelectInstallmentActivity.class);
                intent.putParcelableArrayListExtra("installmentList", (ArrayList<? extends Parcelable>) activity.items.get(position).getOrderPay().getInstallmentArr());
                intent.putExtra("installmentSign", activity.items.get(position).getOrderPay().getSolvilix_installment_sign());
                intent.putExtra("installmentMonths", activity.items.get(position).getOrderPay().getSolvilix_installment_months());
                activity.startActivityForResult(intent, 4);
                break;
            }
            case 10: {
                Intent intent = new Intent(activity, SelectBankAcy.class);
                intent.putExtra("type", 1);
                intent.putParcelableArrayListExtra("bankingList", (ArrayList<? extends Parcelable>) activity.items.get(position).getOrderPay().get_2c2p_offline_banks());
                intent.putStringArrayListExtra("infoList", (ArrayList<String>) activity.items.get(position).getOrderPay().get_2c2p_offline_how_to_pay());
                activity.startActivityForResult(intent, 6);
                break;
            }
            case 7:
                // Type 7 sets "solvilix" directly instead of reading the row's pay type entity.
                activity.paymentType = "solvilix";
                // As in case 5, the list is reloaded right after the pay type changes.
                activity.loadData();
                break;
            default:
                break;
        }
    }
}
