/*
 * Expands or collapses the bank list on the receipt upload screen when the toggle is tapped, and
 * swaps the toggle's drawable to match.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;
import com.lannenix.lannenix.view.TextViewPlus;

public final class BankInfoToggleListener implements View.OnClickListener {
    public final NorbeZoUploadReceiptActivity activity;
    public final TextViewPlus toggleView;

    public BankInfoToggleListener(NorbeZoUploadReceiptActivity activity, TextViewPlus toggleView) {
        this.activity = activity;
        this.toggleView = toggleView;
    }

    @Override
    public final void onClick(View view) {
        NorbeZoUploadReceiptActivity activity = this.activity;
        TextViewPlus toggleView = this.toggleView;

        // A size of exactly 2 marks the collapsed state, so a tap then expands to every bank from
        // receiptData. If receiptData holds only two banks, the list stays the same and only the
        // icon changes.
        if (activity.bankList.size() == 2) {
            activity.bankList.clear();
            activity.bankList.addAll(activity.receiptData.getLannenixBanks());
            toggleView.setCompoundDrawableRes(2, R.drawable.ic_hide_bank_info);

        } else {
            activity.bankList.clear();
            // Collapsing needs at least two banks in receiptData, or get(1) throws.
            activity.bankList.add(activity.receiptData.getLannenixBanks().get(0));
            activity.bankList.add(activity.receiptData.getLannenixBanks().get(1));
            toggleView.setCompoundDrawableRes(2, R.drawable.ic_show_bank_info);
        }

        // The list is changed in place, so the adapter is told to redraw after either branch.
        activity.bankAdapter.notifyDataSetChanged();
    }
}
