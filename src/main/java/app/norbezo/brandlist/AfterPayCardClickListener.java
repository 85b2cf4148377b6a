/*
 * Routes taps on child views inside the after-pay list rows of NorbeZoAfterPayActivity. It reads
 * the row from activity.items at the tapped position and, by view id, opens a payment-method
 * detail web page, a card, bank or installment picker, or a credit tip dialog. Pickers for types
 * 8, 9 and 10 use request codes 3, 4 and 6, the same codes PayItemClickListener uses for those
 * types, so one result handler in the activity can serve both listeners.
 */
package app.norbezo.brandlist;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;
import com.lannenix.lannenix.activity.order.SolvilixCardSelectAcy;
import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoAfterPayActivity;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

import java.util.ArrayList;

public final class AfterPayCardClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    /**
     * Every branch reads this activity's items list; the credit dialog also uses its fragment
     * manager.
     */
    public final NorbeZoAfterPayActivity activity;

    public AfterPayCardClickListener(NorbeZoAfterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        NorbeZoAfterPayActivity activity = this.activity;

        // The detail page address is ApiConfig.urlPrefix followed by a fixed path, and the
        // trailing false is passed straight to startWebView.
        if (view.getId() == R.id.tv_see_detail) {
            String title = AppUtils.getStringById(R.string.payment_method_detail);
            String str = ApiConfig.urlPrefix;
            AppUtils.startWebView(activity, title, str + "/m/norbezo/paytype", false);
        } else if (view.getId() == R.id.ll_selectCreditCard_creditCardItemRv) {
            // Only item types 7 to 10 react here; any other type falls to default and does
            // nothing.
            switch (activity.items.get(position).getItemType()) {
                case 7:
                    // With no saved cards the user goes straight to adding one. Otherwise the list
                    // is handed over through AppTempData rather than the intent, and the picker
                    // opens with request code 2.
                    if (activity.items.get(position).getOrderPay().getSolvilix_card_list().size() == 0) {
                        DeepLinkUtils.startActivityThrottled(activity, AddSolvilixCardAcy.class);
                    } else {
                        AppTempData.setSolvilixCardList(activity.items.get(position).getOrderPay().getSolvilix_card_list());
                        DeepLinkUtils.startActivityForResultThrottled(activity, SolvilixCardSelectAcy.class, 2);
                    }
                    break;
                case 8: {
                    Intent intent = new Intent(activity, SelectBankAcy.class);
                    intent.putExtra("type", 0);
                    // The cast needs the getter to return an ArrayList at runtime, or a
                    // ClassCastException is thrown. Type 0 here and type 1 in case 10 are passed
                    // to the same bank screen.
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
                    // Case 10 reuses the bank screen with type 1 and adds a string list of
                    // how-to-pay lines, with the result coming back under code 6.
                    intent.putStringArrayListExtra("infoList", (ArrayList<String>) activity.items.get(position).getOrderPay().get_2c2p_offline_how_to_pay());
                    activity.startActivityForResult(intent, 6);
                    break;
                }
                default:
                    break;
            }
        } else if (view.getId() == R.id.ll_credit) {
            // getCredit_text must not be null here, since its title and content are read directly;
            // the dialog is shown with a null tag.
            Tips creditInfo = activity.items.get(position).getOrderPay().getCredit_text();
            TipInfoDialogFragment
                    .newInstance(creditInfo.getTitle(), creditInfo.getContent())
                    .show(activity.getSupportFragmentManager(), null);
        }
    }
}
