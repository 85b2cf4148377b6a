package app.ui.listener2;

import com.lannenix.lannenix.bean.OrderConfirm;

import java.util.List;

/**
 * Pay-type events of the order payment lists (PaymentAdapter, ActionHost and the pay-type rows that
 * AppUtils binds). Every event does nothing unless the screen's listener overrides it.
 */
public abstract class OrderPayAction {
    /** A pay-type row at this adapter position was picked. */
    public void onItemClick(int position) {
    }

    /** The saved-card row of a solvilix card was tapped. */
    public void onSelectSolvilix() {
    }

    /** The internet-banking bank row was tapped. */
    public void onSelectIBanking() {
    }

    /** The 2c2p offline (ATM) bank row was tapped. */
    public void onSelect2c2pOffline() {
    }

    /** The bound installment card row was tapped. */
    public void onSelectBoundCard() {
    }

    /** The row above the tapped "more" row toggled its expanded state. */
    public void onExpandToggle(int position, boolean expanded) {
    }

    /** The "other payment methods" row at this position was expanded or folded. */
    public void onOtherPaymentExpand(int position, boolean expanded) {
    }

    /** The retry row asked for the pay types again. */
    public void onRefresh() {
    }

    public void showDiscountInfo(List<OrderConfirm.DataEntity.DiscountTip> discountList) {
    }

    public void showCreditTip() {
    }

    public void showCashbackTip() {
    }

    public void onCreditToggle() {
    }

    public void showCreditInfo() {
    }

    public void onCreditToggled() {
    }
}
