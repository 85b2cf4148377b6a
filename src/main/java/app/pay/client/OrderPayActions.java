/*
 * Turns the payment-screen events into actions on the held OrderPayAfterAcy: picking a payment
 * type, choosing a card, bank or installment plan, toggling credit and showing tip dialogs.
 * Pickers are started for result with request codes 2 (saved card), 3 (internet banking), 4
 * (installment) and 5 (offline 2c2p). Payment types without a picker, and a credit toggle, write
 * payType or useCredit on the activity and then call loadOrderDetail.
 */
package app.pay.client;

import android.content.Intent;
import android.os.Bundle;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;
import com.lannenix.lannenix.activity.order.SolvilixCardSelectAcy;
import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import com.lannenix.lannenix.activity.pay.OrderPayAfterAcy;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.newworld.dialog.OrderDiscountInfoDialogFragment;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.OrderPayAction;
import app.ui.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPayActions extends OrderPayAction {
    public final OrderPayAfterAcy activity;

    public OrderPayActions(OrderPayAfterAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectSolvilix() {
        // A non-blank card number means a card is on the order. The card list goes through
        // AppTempData and the selection screen opens for request 2. Otherwise the add-card screen
        // opens without waiting for a result.
        if (AppUtils.isNotBlank(activity.order.getSolvilix_card_num())) {
            AppTempData.setSolvilixCardList( activity.order.getSolvilix_card_list());
            DeepLinkUtils.startActivityForResultThrottled(activity, SolvilixCardSelectAcy.class,
                    2);
        } else {
            DeepLinkUtils.startActivityThrottled(activity, AddSolvilixCardAcy.class);
        }
    }

    @Override
    public void onSelectIBanking() {
        Intent intent = new Intent(activity, SelectBankAcy.class);
        // Type 0 selects the internet-banking form of SelectBankAcy. The list is cast to
        // ArrayList, so the getter must return an ArrayList or the cast throws ClassCastException.
        intent.putExtra("type", 0);
        intent.putParcelableArrayListExtra("bankingList",
                (ArrayList) activity.order.getSolvilix_ibanking_list() );
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public void onSelectBoundCard() {
        Intent intent = new Intent(activity, SelectInstallmentActivity.class);
        // The installment picker gets the plan list plus the order's installment sign and months,
        // and it reports back under request code 4.
        intent.putParcelableArrayListExtra("installmentList",
                (ArrayList) activity.order.getSolvilix_installment_list());
        intent.putExtra("installmentSign", activity.order.getSolvilix_installment_sign());
        intent.putExtra("installmentMonths", activity.order.getSolvilix_installment_months());
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public void onSelect2c2pOffline() {
        Intent intent = new Intent(activity, SelectBankAcy.class);
        // Type 1 is the offline form of the same bank screen. It also receives the how-to-pay text
        // list next to the ATM bank list.
        intent.putExtra("type", 1);
        intent.putStringArrayListExtra("infoList", (ArrayList) activity.order.getAtm_bank_how_to_pay());
        intent.putParcelableArrayListExtra("bankingList", (ArrayList) activity.order.getAtm_bank_list());
        activity.startActivityForResult(intent, 5);
    }

    @Override
    public void onItemClick(int index) {
        // With credit on and an order money of 0 or less, every selection is refused with a tip
        // and the current payment type stays.
        if (activity.useCredit == 1 && activity.order.getMoney() <= 0) {
            ToastUtils.showToast(activity, R.string.lannenix_credit_enough_to_pay_tip);
            return;
        }
        OrderPayAfterAcy payAfterAcy = this.activity;
        // Tapping the index that is already selected does nothing.
        if (payAfterAcy.selectedIndex != index) {
            PayTypeEntity paytypeitem = this.activity.items.get(index).getPayTypeItem();
            // COD and atome are blocked whenever the order carries a non-blank tip for them. The
            // tip is shown instead of selecting.
            if (AppUtils.isStringEqual(paytypeitem.getPaytype(), "COD") && AppUtils.isNotBlank(this.activity.order.getCodTip())) {
                ToastUtils.showToastText(this.activity, this.activity.order.getCodTip());
                return;
            }
            if (AppUtils.isStringEqual(paytypeitem.getPaytype(), "atome") && AppUtils.isNotBlank(this.activity.order.getAtomeTip())) {
                ToastUtils.showToastText(this.activity, this.activity.order.getAtomeTip());
                return;
            }
            String paytype = paytypeitem.getPaytype();
            // The switch needs a non-null paytype, since switching on a null String throws
            // NullPointerException. Three types open a picker first, and the rest are applied at
            // once.
            switch (paytype) {
                case "ibanking": {
                    Intent intent = new Intent(this.activity, SelectBankAcy.class);
                    intent.putExtra("type", 0);
                    intent.putParcelableArrayListExtra("bankingList", (ArrayList) this.activity.order.getSolvilix_ibanking_list());
                    this.activity.startActivityForResult(intent, 3);
                    break;
                }
                case "2c2p_offline": {
                    Intent intent = new Intent(this.activity, SelectBankAcy.class);
                    intent.putExtra("type", 1);
                    intent.putStringArrayListExtra("infoList", (ArrayList) this.activity.order.getAtm_bank_how_to_pay());
                    intent.putParcelableArrayListExtra("bankingList", (ArrayList) this.activity.order.getAtm_bank_list());
                    this.activity.startActivityForResult(intent, 5);
                    break;
                }
                case "installment": {
                    // A non-blank installment tip blocks the installment picker the same way the
                    // COD and atome tips block those types.
                    if (AppUtils.isNotBlank(this.activity.order.getInstallmentTip())) {
                        ToastUtils.showToastText(this.activity, this.activity.order.getInstallmentTip());
                        break;
                    }
                    Intent intent = new Intent(this.activity, SelectInstallmentActivity.class);
                    intent.putParcelableArrayListExtra("installmentList", (ArrayList) this.activity.order.getSolvilix_installment_list());
                    intent.putExtra("installmentSign", this.activity.order.getSolvilix_installment_sign());
                    intent.putExtra("installmentMonths", this.activity.order.getSolvilix_installment_months());
                    this.activity.startActivityForResult(intent, 4);
                    break;
                }
                default: {
                    // In this class payType is written only here. It is set before loadOrderDetail
                    // is called.
                    this.activity.payType = paytypeitem.getPaytype();
                    this.activity.loadOrderDetail();
                }
            }
        }
    }

    @Override
    public void showDiscountInfo(List<OrderConfirm.DataEntity.DiscountTip> discountList) {
        OrderDiscountInfoDialogFragment fragment = new OrderDiscountInfoDialogFragment();
        Bundle args = new Bundle();
        // The discount list reaches the dialog through its argument bundle under "discountList".
        args.putParcelableArrayList("discountList", (ArrayList) discountList);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showCreditTip() {
        // getCredit_text must return a non-null Tips, because its title and content are read
        // directly.
        Tips tip = activity.order.getCredit_text();
        TipInfoDialogFragment.newInstance(tip.getTitle(), tip.getContent())
                .show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void showCashbackTip() {
        // The cashback object and its tip text must both be non-null.
        Tips tip = activity.order.getCashback().getTip_text();
        TipInfoDialogFragment.newInstance(tip.getTitle(), tip.getContent())
                .show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onCreditToggle() {
        // A non-blank credit tip blocks the toggle. Otherwise 1 - useCredit flips 0 to 1 and 1 to
        // 0, assuming useCredit only holds those two values, and the order reloads with the new
        // setting.
        if (AppUtils.isNotBlank(activity.order.getCreditTip())) {
            ToastUtils.showToastText(activity, activity.order.getCreditTip());
        } else {
            activity.useCredit = 1 - activity.useCredit;
            activity.loadOrderDetail();
        }
    }
}
