/*
 * Places orders through checkout once per kind of pay type, and checks which pay screen each one
 * starts and what the backend store then holds for the order. The static helpers build that flow.
 * toPayment fills the cart and reaches the payment page, tapPayType picks a pay type row, and
 * pickBank completes a bank picker. checkoutWith presses on from payment to place the order and
 * answers the started intent. Other test classes reuse checkoutWith and last. Every test signs the
 * demo user in first, and the helpers change that user's cart and order list.
 */
package com.lannenix.lannenix.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.bean.response.order.OrderPaymentItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;
import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.activity.order.SelectInstallmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;

import java.util.List;

import backend.Store;

/** Paying a new order by each kind of pay type that checkout routes. */
public class PayRoutesTest extends BackendTest {
    /**
     * The signed-in user, set before each test; its orders and credit are what the tests assert
     * on.
     */
    Store.User demo;

    @Before
    public void signInWithACart() {
        signIn("demo", "demo1234");
        demo = backend.store.users.get(0);
    }

    /** Checks out the cart with the given pay type chosen on the payment page; answers the screen it opens. */
    public static Intent checkoutWith(Store.User demo, String paytype) {
        OrderConfirmAcy confirm = toPayment(demo);
        tapPayType(confirm, paytype);
        // The chosen pay type must have reached checkout before moving on.
        assertEquals(paytype, confirm.payType);
        // One press goes to review and one more places the order; the intent started after that is
        // the pay screen or the result.
        tap(confirm.tv_operate);
        settle(0.5);
        tap(confirm.tv_operate);
        settle(1);
        return shadowOf(confirm).getNextStartedActivity();
    }

    /** Checkout of a cart of one product opened and moved on to its payment page. */
    static OrderConfirmAcy toPayment(Store.User demo) {
        // Adds one unit of product 3, which the tests price at 890.
        backend.store.cartAdd(demo, 3, 1);
        OrderConfirmAcy confirm = Robolectric.buildActivity(OrderConfirmAcy.class).setup().get();
        settle(0.5);
        tap(confirm.tv_operate);
        settle(0.5);
        return confirm;
    }

    /** Taps the row of the pay type on the payment page. */
    static void tapPayType(OrderConfirmAcy confirm, String paytype) {
        // Rows are matched by the pay type in the fragment's own items rather than by screen
        // position.
        List<OrderPaymentItem> items = confirm.paymentFrag.payItems;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPayTypeItem() != null && paytype.equals(items.get(i).getPayTypeItem().getPaytype())) {
                // Rows of type 2 are tapped on their pay-type root, and other rows through their
                // card view.
                tap(confirm.paymentFrag.rv, i, items.get(i).getType() == 2 ? R.id.ll_root_payTypeItemRv : R.id.ll_creditCard_creditCardItemRv);
                settle(0.5);
                return;
            }
        }
        // Fails when the payment page offers no such pay type.
        throw new AssertionError("no pay type " + paytype);
    }

    public static JsonObject last(List<JsonObject> orders) {
        // Answers the newest order, and throws on an empty list.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void storeCreditPaysTheOrder() {
        // 5000 covers the order, so the result carries state 2 and the order is paid.
        demo.credit = 5000;
        Intent result = checkoutWith(demo, "credit");
        assertEquals(PayResultAcy.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getBundleExtra("Bundle").getInt("OrderPayState"));
        assertEquals("paid", last(demo.orders).get("status").getAsString());
        // 890 for the product plus the 50 of the first delivery row comes out of the credit: 5000
        // - 940 = 4060.
        assertEquals(5000 - 890 - 50, demo.credit, 0.01);
    }

    @Test
    public void webPaymentsOpenTheirPagesAndTheUnpaidOrderEndsUnpaid() {
        String[][] routes = {{"payall", PayAllPayAcy.class.getName()},
                {"airpay", AirpayAcy.class.getName()}, {"atome", PayAcy.class.getName()}};
        // Each route places its own order, and only the screen it starts is checked.
        for (String[] route : routes) {
            Intent page = checkoutWith(demo, route[0]);
            assertEquals(route[1], page.getComponent().getClassName());
        }
        Intent linePage = checkoutWith(demo, "line");
        assertEquals(LinePayAcy.class.getName(), linePage.getComponent().getClassName());
        LinePayAcy line = Robolectric.buildActivity(LinePayAcy.class, linePage).setup().get();
        settle(1);
        draw(line);
        WebView web = (WebView) line.fl_container.getChildAt(0);
        // The line page loads a web view whose url carries the new order's id.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/linepay/index.php?id=" + last(demo.orders).get("id").getAsString()));
        // Backing out ends unpaid: the result gets state 3 and the order stays unpaid.
        line.onBackPressed();
        settle(1);
        Intent result = shadowOf(line).getNextStartedActivity();
        assertEquals(PayResultAcy.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getBundleExtra("Bundle").getInt("OrderPayState"));
        assertEquals("unpaid", last(demo.orders).get("status").getAsString());
    }

    @Test
    public void twoCTwoPStandInAnswersUnpaid() {
        Intent pay = checkoutWith(demo, "2c2p");
        assertEquals(TwoCTwoPPayAcy.class.getName(), pay.getComponent().getClassName());
        TwoCTwoPPayAcy acy = Robolectric.buildActivity(TwoCTwoPPayAcy.class, pay).setup().get();
        // The 2c2p screen starts its SDK page for a result as soon as it is set up. Answering that
        // page as cancelled brings up the dialog whose OK button leads to the result.
        Intent threeDs = shadowOf(acy).getNextStartedActivityForResult().intent;
        shadowOf(acy).receiveResult(threeDs, Activity.RESULT_CANCELED, null);
        tap(acy.commonDig.tv_ok);
        settle(1);
        Intent result = shadowOf(acy).getNextStartedActivity();
        assertEquals(PayResultAcy.class.getName(), result.getComponent().getClassName());
        assertEquals("unpaid", last(demo.orders).get("status").getAsString());
    }

    @Test
    public void mobileBankingShowsThePaymentCodeOfTheChosenBank() {
        OrderConfirmAcy confirm = toPayment(demo);
        // The offline bank route needs a bank picked before checkout can move on.
        pickBank(confirm, "2c2p_offline");
        tap(confirm.tv_operate);
        settle(0.5);
        tap(confirm.tv_operate);
        settle(1);
        Intent page = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MobileBankingActivity.class.getName(), page.getComponent().getClassName());
        MobileBankingActivity banking = Robolectric.buildActivity(MobileBankingActivity.class, page).setup().get();
        settle(0.5);
        // The payment code shown is PAY followed by the order's id.
        assertEquals("PAY" + last(demo.orders).get("id").getAsString(), banking.result.getPayment_code());
        assertEquals("unpaid", last(demo.orders).get("status").getAsString());
        // the user copies the code, and opens the steps for paying at an ATM
        tap(banking.rv, 0, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) banking.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(banking.result.getPayment_code(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(banking.rv, 0, R.id.ll_atm_channel);
        assertTrue(banking.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_atm_channel).isShown());
    }

    @Test
    public void cardTokenStandInRefusesAndTheCardStepStaysBlocked() {
        // The order count before checkout, used at the end to show that no order was placed.
        int placed = demo.orders.size();
        OrderConfirmAcy confirm = toPayment(demo);
        tapPayType(confirm, "solvilix");
        tap(confirm.tv_operate);
        // With no card chosen, the press is refused: page 1 stays and a toast asks for a card.
        settle(0.2);
        assertEquals(1, confirm.currentPage);
        assertEquals(confirm.getString(R.string.credit_debit_card_not_select_tip), ShadowToast.getTextOfLatestToast());

        // Calls the payment adapter's card listener to start the card entry screen.
        confirm.paymentFrag.payAdapter.payListener.onSelectSolvilix();
        AddSolvilixCardAcy card = Robolectric.buildActivity(AddSolvilixCardAcy.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        card.et_cardNumber.setText("4242 4242 4242 4242");
        card.et_name.setText("Demo User");
        card.et_expiryMonth.setText("12");
        card.et_expiryYear.setText("2030");
        card.et_securityCode.setText("123");
        // Submitting the card does not finish the screen, no card is kept in the app's temp data,
        // and no order is added.
        tap(card.findViewById(R.id.tv_submit_addSolvilixCardAcy));
        settle(0.5);
        assertEquals(false, card.isFinishing());
        assertEquals(null, com.lannenix.lannenix.bean.AppTempData.getSolvilixCard());
        assertEquals(placed, demo.orders.size());
    }

    /** Taps the pay type, then the first bank of the bank picker it opens; the checkout takes the bank. */
    static void pickBank(OrderConfirmAcy confirm, String paytype) {
        tapPayType(confirm, paytype);
        // The pay type row starts the bank picker for a result.
        Intent banks = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SelectBankAcy picker = Robolectric.buildActivity(SelectBankAcy.class, banks).setup().get();
        tap(picker.rv, 0, R.id.ll_root_selectBankItem);
        // Handing the picker's result back is what gives checkout its bank.
        shadowOf(confirm).receiveResult(banks, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(0.5);
    }

    @Test
    public void internetBankingInstallmentsAndBankTransferOpenTheirPayPages() {
        OrderConfirmAcy confirm = toPayment(demo);
        pickBank(confirm, "ibanking");
        assertEquals("ibanking", confirm.payType);
        tap(confirm.tv_operate);
        settle(0.5);
        tap(confirm.tv_operate);
        settle(1);
        // Internet banking with a bank goes to the Solvilix pay screen.
        assertEquals(SolvilixPayAcy.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        confirm = toPayment(demo);
        tapPayType(confirm, "installment");
        // Installments open a plan picker. There the first bank is opened and its second month
        // option is checked, which the assertion shows is 6 months.
        Intent plans = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SelectInstallmentActivity installments = Robolectric.buildActivity(SelectInstallmentActivity.class, plans).setup().get();
        tap(installments.rv, 0, R.id.ll_root_selectBankItem);
        RecyclerView months = (RecyclerView) installments.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_months);
        tap(months, 1, R.id.cb_months);
        tap(installments.findViewById(R.id.tv_confirm));
        // The plan picker's result goes back to checkout the same way as the bank picker's.
        shadowOf(confirm).receiveResult(plans, Activity.RESULT_OK, shadowOf(installments).getResultIntent());
        settle(0.5);
        assertEquals(6, confirm.installmentMonths);
        tap(confirm.tv_operate);
        settle(0.5);
        tap(confirm.tv_operate);
        settle(1);
        assertEquals(SolvilixPayAcy.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        // The 2c2p_post route lands on the same 2c2p screen as plain 2c2p.
        assertEquals(TwoCTwoPPayAcy.class.getName(), checkoutWith(demo, "2c2p_post").getComponent().getClassName());
    }
}
