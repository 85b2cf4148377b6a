/*
 * Handles taps on child views of the payment-method list in NorbeZoOrderPaySelectFragment. The
 * credit-info view shows a dialog. Any other child tap is routed by the tapped row's item type to
 * a screen for picking cards, banks or installments, started for a result through the fragment's
 * activity. Request codes 3, 4 and 6 and their extras match those used by
 * PaySelectItemClickListener, so the activity's result handling gets the same data whichever
 * listener opened the screen.
 */
package app.norbezo.listener;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;
import com.lannenix.lannenix.activity.order.SolvilixCardSelectAcy;
import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderPaySelectFragment;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

import java.util.ArrayList;

import app.deeplink.DeepLinkUtils;

public final class PaySelectChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final NorbeZoOrderPaySelectFragment fragment;

    public PaySelectChildClickListener(NorbeZoOrderPaySelectFragment norbeZoOrderPaySelectFragment) {

        fragment = norbeZoOrderPaySelectFragment;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NorbeZoOrderPaySelectFragment norbeZoOrderPaySelectFragment = this.fragment;
        if (view.getId() == R.id.ll_credit) {
            // Only this branch checks the view ID. The rest choose by row type, whatever child
            // view was tapped.
            Tips creditText = norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getCredit_text();
            TipInfoDialogFragment.newInstance(creditText.getTitle(), creditText.getContent()).show(norbeZoOrderPaySelectFragment.getChildFragmentManager(), (String) null);
        } else if (norbeZoOrderPaySelectFragment.paymentItems.get(i).getItemType() == 3) {
            // With no saved cards, the add-card screen is started without a result code. The
            // method then returns, so the selection screen is not opened.
            if (norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getSolvilix_card_list().size() == 0) {
                DeepLinkUtils.startActivityThrottled(norbeZoOrderPaySelectFragment.activity, AddSolvilixCardAcy.class);
                return;
            }
            // The card list is stored in AppTempData before the selection screen starts, instead
            // of being put in the intent.
            AppTempData.setSolvilixCardList(norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getSolvilix_card_list());
            DeepLinkUtils.startActivityForResultThrottled(norbeZoOrderPaySelectFragment.activity, SolvilixCardSelectAcy.class, 2);
        } else {
            int itemType = norbeZoOrderPaySelectFragment.paymentItems.get(i).getItemType();
            if (itemType == 4) {
                Intent intent = new Intent(norbeZoOrderPaySelectFragment.activity, SelectBankAcy.class);
                // The type extra tells SelectBankAcy which list it receives: 0 with the
                // internet-banking list here, and 1 with the offline bank list and how-to-pay
                // texts in the type 6 branch.
                intent.putExtra("type", 0);
                intent.putParcelableArrayListExtra("bankingList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getIbankingArr());
                norbeZoOrderPaySelectFragment.activity.startActivityForResult(intent, 3);
            } else if (itemType == 5) {
                Intent intent2 = new Intent(norbeZoOrderPaySelectFragment.activity, SelectInstallmentActivity.class);
                intent2.putParcelableArrayListExtra("installmentList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getInstallmentArr());
                // The row's current installment sign and months are sent along with the
                // installment list.
                intent2.putExtra("installmentSign", norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getSolvilix_installment_sign());
                intent2.putExtra("installmentMonths", norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().getSolvilix_installment_months());
                norbeZoOrderPaySelectFragment.activity.startActivityForResult(intent2, 4);
            } else if (itemType == 6) {
                Intent intent3 = new Intent(norbeZoOrderPaySelectFragment.activity, SelectBankAcy.class);
                intent3.putExtra("type", 1);
                intent3.putParcelableArrayListExtra("bankingList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().get_2c2p_offline_banks());
                intent3.putStringArrayListExtra("infoList", (ArrayList) norbeZoOrderPaySelectFragment.paymentItems.get(i).getOrderConfirm().get_2c2p_offline_how_to_pay());
                norbeZoOrderPaySelectFragment.activity.startActivityForResult(intent3, 6);
            }
        }
    }
}
