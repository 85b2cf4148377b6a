/*
 * Handles taps on the payment section of the order confirmation for OrderPaymentFrag. Picking a
 * pay type either opens a picker with startActivityForResult or sets payType on the order activity
 * and reloads the confirmation. The request codes are 4 for installments, 3 for internet banking,
 * 6 for ATM transfer and 2 for the Solvilix card list. A non-blank tip string in the confirmation
 * data blocks a choice and is shown as a toast instead. Expanding other payment types edits
 * payItems in place and then refreshes the adapter.
 */
package app.order.payment.callback;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.OrderPayAction;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Parcelable;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;
import com.lannenix.lannenix.activity.order.SolvilixCardSelectAcy;
import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.bean.response.order.OrderPaymentItem;
import com.lannenix.lannenix.fragment.confirmOrder.OrderPaymentFrag;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

import java.util.ArrayList;

public class OrderPaymentListener extends OrderPayAction {

  private final OrderPaymentFrag fragment;

  public OrderPaymentListener(OrderPaymentFrag fragment) {
    this.fragment = fragment;
  }

  /**
   * Expanding removes the entry just after the tapped row and appends the other pay items at the
   * end of the list. Collapsing removes those items and appends one type 8 entry that holds them.
   * For example, with the expand row at 3, the entry at 4 is dropped and the other items follow
   * the last remaining one.
   */
  @Override public void onOtherPaymentExpand(int position, boolean showState) {
    fragment.showOtherPayTypes = showState;
    if (showState) {
      fragment.payItems.remove(position + 1);
      fragment.payItems.addAll(fragment.otherPayItems);
    } else {
      fragment.payItems.removeAll(fragment.otherPayItems);
      fragment.payItems.add(new OrderPaymentItem(8,
          fragment.otherPayItems));
    }

    fragment.payAdapter.notifyDataSetChanged();
  }

  @Override public void onItemClick(int position) {
    // When credit is switched on and the amount left to pay is zero or less, no pay type can be
    // picked; otherwise a tap on the already selected position does nothing.
    if (fragment.orderActivity.useCredit == 1 && fragment.orderConfirm.getData().getPaymoney() <= 0) {
      ToastUtils.INSTANCE.showToast(fragment.activity, R.string.lannenix_credit_enough_to_pay_tip);
    } else if (fragment.selectedIndex != position) {
      PayTypeEntity payTypeItem = fragment.payItems.get(position).getPayTypeItem();
      // A non-blank COD or atome tip is shown and the selection is abandoned before any screen
      // opens or payType changes.
      if (AppUtils.isStringEqual(payTypeItem.getPaytype(), "COD") && AppUtils.isNotBlank(
          fragment.orderConfirm.getData().getCodTip())) {
        ToastUtils.INSTANCE.showToast(fragment.activity, fragment.orderConfirm.getData().getCodTip());
        return;
      }

      if (AppUtils.isStringEqual(payTypeItem.getPaytype(), "atome") && AppUtils.isNotBlank(
          fragment.orderConfirm.getData().getAtomeTip())) {
        ToastUtils.INSTANCE.showToast(fragment.activity, fragment.orderConfirm.getData().getAtomeTip());
        return;
      }
      switch (payTypeItem.getPaytype()) {
        case "installment":
          // An installment tip likewise blocks the installment picker; without one, the list, sign
          // and months are passed to SelectInstallmentActivity.
          if (AppUtils.isNotBlank(fragment.orderConfirm.getData().getInstallmentTip())) {
            ToastUtils.INSTANCE.showToast(fragment.activity,
                fragment.orderConfirm.getData().getInstallmentTip());
          } else {
            Intent intent = new Intent(fragment.activity, SelectInstallmentActivity.class);
            intent.putParcelableArrayListExtra("installmentList",
                (ArrayList<? extends Parcelable>) fragment.orderConfirm.getData()
                    .getSolvilix_installment_list());
            intent.putExtra("installmentSign",
                fragment.orderConfirm.getData().getSolvilix_installment_sign());
            intent.putExtra("installmentMonths",
                fragment.orderConfirm.getData().getSolvilix_installment_months());
            fragment.activity.startActivityForResult(intent, 4);
          }
          break;
        case "ibanking":
          Intent ibankIntent = new Intent(fragment.activity, SelectBankAcy.class);
          // SelectBankAcy serves both bank pickers: type 0 gets the internet banking list here,
          // and type 1 gets the ATM bank list and how-to-pay steps below.
          ibankIntent.putExtra("type", 0);
          ibankIntent.putParcelableArrayListExtra("bankingList",
              (ArrayList<? extends Parcelable>) fragment.orderConfirm.getData()
                  .getSolvilix_ibanking_list());
          fragment.activity.startActivityForResult(ibankIntent, 3);
          break;
        case "2c2p_offline":
          Intent atmIntent = new Intent(fragment.activity, SelectBankAcy.class);
          atmIntent.putExtra("type", 1);
          atmIntent.putParcelableArrayListExtra("bankingList",
              (ArrayList<? extends Parcelable>) fragment.orderConfirm.getData()
                  .getAtm_bank_list());
          atmIntent.putStringArrayListExtra("infoList",
              (ArrayList<String>) fragment.orderConfirm.getData().getAtm_bank_how_to_pay());
          fragment.activity.startActivityForResult(atmIntent, 6);
          break;
        default:
          // Every other pay type is applied at once, and the order confirmation is reloaded with
          // it.
          fragment.orderActivity.payType = payTypeItem.getPaytype();
          fragment.orderActivity.loadOrderConfirm();
          break;
      }
    }
  }

  /**
   * Opens the same installment picker as the installment branch of onItemClick, but without
   * checking the installment tip.
   */
  @Override public void onSelectBoundCard() {
    Intent intent = new Intent(fragment.activity, SelectInstallmentActivity.class);
    intent.putParcelableArrayListExtra("installmentList",
        (ArrayList<? extends Parcelable>) fragment.orderConfirm.getData()
            .getSolvilix_installment_list());
    intent.putExtra("installmentSign",
        fragment.orderConfirm.getData().getSolvilix_installment_sign());
    intent.putExtra("installmentMonths",
        fragment.orderConfirm.getData().getSolvilix_installment_months());
    fragment.activity.startActivityForResult(intent, 4);
  }

  /**
   * Opens the same internet banking picker as onItemClick, with no tip check.
   */
  @Override public void onSelectIBanking() {
    Intent intent = new Intent(fragment.activity, SelectBankAcy.class);
    intent.putExtra("type", 0);
    intent.putParcelableArrayListExtra("bankingList",
        (ArrayList<? extends Parcelable>) fragment.orderConfirm.getData()
            .getSolvilix_ibanking_list());
    fragment.activity.startActivityForResult(intent, 3);
  }

  /**
   * Opens the same ATM bank picker as onItemClick: type 1, the how-to-pay list and request code 6.
   */
  @Override public void onSelect2c2pOffline() {
    Intent ibankIntent = new Intent(fragment.activity, SelectBankAcy.class);
    ibankIntent.putExtra("type", 1);
    ibankIntent.putParcelableArrayListExtra("bankingList",
        (ArrayList<? extends Parcelable>) fragment.orderConfirm.getData().getAtm_bank_list());
    ibankIntent.putStringArrayListExtra("infoList",
        (ArrayList<String>) fragment.orderConfirm.getData().getAtm_bank_how_to_pay());
    fragment.activity.startActivityForResult(ibankIntent, 6);
  }

  @Override public void showCreditInfo() {
    Tips tips = fragment.orderConfirm.getData().getCredit_text();
    // The dialog's title and content come from the credit_text tips, shown on the child fragment
    // manager with no tag.
    TipInfoDialogFragment.newInstance(tips.getTitle(), tips.getContent())
        .show(fragment.getChildFragmentManager(), null);
  }

  /**
   * A tap on the credit row (PaymentRefreshClickListener). 1 - useCredit flips 0 to 1 and 1 to 0; it
   * assumes no other value, since 2 would become -1.
   */
  @Override public void onRefresh() {
    // A non-blank credit tip blocks the toggle and is shown instead.
    if (AppUtils.isNotBlank(fragment.orderConfirm.getData().getCreditTip())) {
      ToastUtils.INSTANCE.showToast(fragment.activity, fragment.orderConfirm.getData().getCreditTip());
    } else {
      // Switch credit usage on or off, then reload the order.
      fragment.orderActivity.useCredit = 1 - fragment.orderActivity.useCredit;
      fragment.orderActivity.loadOrderConfirm();
    }
  }

  @Override public void onSelectSolvilix() {
    // With a card number on file, the card list is handed over through AppTempData rather than the
    // intent, and the selector opens with request code 2. Otherwise the add-card screen opens with
    // no result expected.
    if (AppUtils.isNotBlank(fragment.orderConfirm.getData().getSolvilix_card_num())) {
      AppTempData.setSolvilixCardList(fragment.orderConfirm.getData().getSolvilix_card_list());
      DeepLinkUtils.startActivityForResultThrottled(fragment.activity, SolvilixCardSelectAcy.class,
          2);
    } else {
      DeepLinkUtils.startActivityThrottled(fragment.activity, AddSolvilixCardAcy.class);
    }
  }
}
