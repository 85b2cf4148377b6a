/*
 * Drives the cart tab of MainActivity, and the CartAcy screen, against the test backend. Each test
 * seeds a cart, either a guest's local list saved with DeepLinkUtils.saveCart or a signed-in
 * user's store cart. It then opens the tab with openMain and openCartTab and taps rows located by
 * rowOf or rowOfType. Assertions read the fragment's lists and totals and also the place the cart
 * is kept: local entities for a guest, the store user for an account.
 */
package com.lannenix.lannenix.fragment;

import com.lannenix.lannenix.activity.MainActivityJobsTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.CartAcy;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.CartEntity;
import com.lannenix.lannenix.newworld.activity.LoginActivity;
import com.lannenix.lannenix.newworld.dialog.GiftRemarkDialogFragment;
import com.lannenix.lannenix.newworld.dialog.SelectSpecDialogFragment;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.DeepLinkUtils;

/** The cart tab: a guest's local cart shown from the backend, quantity change and delete. */
public class CartFragTest extends BackendTest {
    public static MainActivity openMain() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is already stored when the activity is built
        // on the next line.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isShowGuide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2);
        // Clears the popup the home screen raises so later taps reach the tabs.
        MainActivityJobsTest.closePopup(main);
        return main;
    }

    public static CartFrag openCartTab(MainActivity main) {
        // cl_tab4 is the cart tab.
        tap(main.findViewById(R.id.cl_tab4));
        settle(2);
        // Lays the list out so row view holders exist for findViewHolderForAdapterPosition and for
        // row taps.
        draw(main);
        return main.cartFragment;
    }

    /** Taps the view with the given id (0: the row) in the row of the given product. */
    public static void clickInRow(CartFrag cart, int teamId, int viewId) {
        tap(cart.rv, rowOf(cart, teamId), viewId);
        // Settling after each tap lets the cart's request and reload finish before the caller
        // reads totals.
        settle(1);
    }

    /**
     * Only type-4 rows carry a cart product and are checked against the id; a product with no row
     * fails the test, naming the id.
     */
    static int rowOf(CartFrag cart, int teamId) {
        for (int i = 0; i < cart.rvItems.size(); i++) {
            if (cart.rvItems.get(i).getType() == 4 && cart.rvItems.get(i).getCartTeam().getTeam_id() == teamId) return i;
        }
        throw new AssertionError("no row for product " + teamId);
    }

    @Test
    public void guestCartShowsChangesAndDeletes() {
        Context context = RuntimeEnvironment.getApplication();
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(3, 2));
        // Product 3 twice at 890 and product 5 once at 450: 1780 + 450 = 2230.
        local.add(new CartEntity(5, 1));
        DeepLinkUtils.saveCart(context, local);
        org.junit.Assert.assertFalse(DeepLinkUtils.isUserLoggedIn());
        CartFrag cart = openCartTab(openMain());
        assertEquals(2, cart.normalCarts.size());
        assertEquals(890 * 2 + 450, cart.totalPrice, 0.01);

        // a product without a spec shows its name
        assertTrue(cart.rv.findViewHolderForAdapterPosition(rowOf(cart, 3)).itemView.findViewById(R.id.cl_title).getHeight() > 0);
        // Plus on product 3 takes it from 2 to 3: quantity 4, price 2670 + 450 = 3120.
        clickInRow(cart, 3, R.id.iv_add);
        assertEquals(4, cart.totalQuantity);
        assertEquals(890 * 3 + 450, cart.totalPrice, 0.01);

        clickInRow(cart, 5, R.id.iv_delete);
        // Delete asks first; only the dialog's OK removes the row.
        tap(cart.removeDialog.tv_ok);
        settle(1);
        assertEquals(1, cart.normalCarts.size());
        assertEquals(890 * 3, cart.totalPrice, 0.01);
        // The local copy also kept the plus: product 3 is stored at quantity 3.
        assertEquals(3, cart.localCartEntities.get(0).getQuantity());
    }

    @Test
    public void signInMergesTheGuestCartAndDeleteAllEmptiesIt() {
        Context context = RuntimeEnvironment.getApplication();
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(7, 1));
        DeepLinkUtils.saveCart(context, local);
        // Signing in moves the guest's product 7 into the account, leaving the local list empty.
        signIn("mali", "mali1234");
        assertEquals(0, DeepLinkUtils.loadCartList(context).size());
        CartFrag cart = openCartTab(openMain());
        assertEquals(7, cart.normalCarts.get(0).getTeam_id());

        // edit mode starts with nothing ticked; a tap on a row ticks it
        tap(cart.tv_edit);
        settle(0.2);
        assertFalse(cart.rv.findViewHolderForAdapterPosition(rowOf(cart, 7)).itemView.findViewById(R.id.iv_select).isSelected());
        clickInRow(cart, 7, 0);
        // The delete button counts ticked rows; a second tap on the same row unticks it and the
        // count returns to 0.
        assertEquals(cart.getString(R.string.delete) + "(1)", cart.tv_delete.getText().toString());
        clickInRow(cart, 7, 0);
        assertEquals(cart.getString(R.string.delete) + "(0)", cart.tv_delete.getText().toString());
        tap(cart.tvp_selectAll);
        settle(0.2);
        // Ticked select-all shows its start drawable with a non-zero width.
        assertTrue(cart.tvp_selectAll.getCompoundDrawables()[0].getBounds().width() > 0);
        tap(cart.tv_delete);
        settle(1);
        // Deleting everything empties the cart of the store user at index 1 as well as the screen.
        assertEquals(0, backend.store.users.get(1).cart.size());
        assertEquals(0, cart.normalCarts.size());
    }

    @Test
    public void guestDeleteTakesOnlyTheTickedProduct() {
        Context context = RuntimeEnvironment.getApplication();
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(2, 1));
        local.add(new CartEntity(12, 1));
        DeepLinkUtils.saveCart(context, local);
        CartFrag cart = openCartTab(openMain());

        // product 12 ticked; product 2, whose id ends 12's, stays
        tap(cart.tv_edit);
        settle(0.2);
        clickInRow(cart, 12, 0);
        tap(cart.tv_delete);
        settle(1);
        // The untapped product 2 is the one left locally.
        assertEquals(1, cart.localCartEntities.size());
        assertEquals(2, cart.localCartEntities.get(0).getId());
    }

    @Test
    public void changingTheSpecSwapsTheProductInTheGuestCart() {
        Context context = RuntimeEnvironment.getApplication();
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(1, 2));
        DeepLinkUtils.saveCart(context, local);
        CartFrag cart = openCartTab(openMain());
        clickInRow(cart, 1, R.id.iv_add);
        // The plus first makes the quantity 3; the row's spec area then opens the spec dialog as
        // the cart's first child fragment.
        clickInRow(cart, 1, R.id.cl_spec);
        SelectSpecDialogFragment spec = (SelectSpecDialogFragment) cart.getChildFragmentManager().getFragments().get(0);
        // Picking the second spec swaps product 1 for product 2.
        spec.selectSpec(spec.specs.get(1));
        tap(spec.tvConfirm);
        settle(1);
        // the quantity changed before keeps
        assertEquals(2, cart.normalCarts.get(0).getTeam_id());
        assertEquals(3, cart.normalCarts.get(0).getQuantity());
        // The saved local list is rewritten too; its first entry is now product 2.
        assertEquals(2, DeepLinkUtils.loadCartList(context).get(0).getId());
    }

    /**
     * The gift-note test below finds its tv_remark in the type-13 row and its add-on banner in the
     * type-1 row.
     */
    static int rowOfType(CartFrag cart, int type) {
        for (int i = 0; i < cart.rvItems.size(); i++) if (cart.rvItems.get(i).getType() == type) return i;
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void giftNoteAndAddOnDealJoinTheSignedInCart() {
        signIn("demo", "demo1234");
        // Product 12, added straight to demo's store cart, shows among the special products, not
        // the normal ones.
        Store.User demo = backend.store.users.get(0);
        backend.store.cartAdd(demo, 12, 1);
        CartFrag cart = openCartTab(openMain());
        assertEquals(12, cart.specialCarts.get(0).getTeam_id());

        tap(cart.rv, rowOfType(cart, 13), R.id.tv_remark);
        GiftRemarkDialogFragment note = (GiftRemarkDialogFragment) cart.getChildFragmentManager().getFragments().get(0);
        note.etRemark.setText("Happy birthday");
        tap(note.getView().findViewById(R.id.tv_confirm));
        settle(1);
        // The note is saved on the store user and read back through the cart data.
        assertEquals("Happy birthday", demo.specialRemark);
        assertEquals("Happy birthday", cart.cartData.getSpecial_remark());

        tap(cart.rv, rowOfType(cart, 1), R.id.sdv_ad_itemCartFrag);
        // Row 1 of the add-on dialog adds product 9, so the total is 1290 + 99 = 1389.
        tap(cart.addBuyDialog.rv, 1, R.id.tv_addToCart_itemAddBuyDig);
        settle(1);
        assertEquals(9, cart.addbuyCarts.get(0).getTeam_id());
        assertEquals(1290 + 99, cart.totalPrice, 0.01);
    }

    @Test
    public void guestCheckoutAsksToSignInAndAnEmptyCartSaysSo() {
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(3, 1));
        DeepLinkUtils.saveCart(RuntimeEnvironment.getApplication(), local);
        MainActivity main = openMain();
        CartFrag cart = openCartTab(main);
        // 890 of the 1000 that ship free
        assertTrue(cart.tv_freeShippingMoney.getText().toString().contains("฿110 "));
        tap(cart.tv_confirm);
        // A guest's checkout only starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        clickInRow(cart, 3, R.id.iv_delete);
        tap(cart.removeDialog.tv_ok);
        settle(1);
        tap(cart.tv_confirm);
        // Once the last row is gone, checkout shows the empty-cart toast instead.
        assertEquals(cart.getString(R.string.cart_is_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartScreenOpenedFromElsewhereShowsTheCartAndGoesBack() {
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(8, 1));
        DeepLinkUtils.saveCart(RuntimeEnvironment.getApplication(), local);
        MainActivity main = openMain();
        app.display.AppUtils.goToShoppingCart(main);
        // goToShoppingCart only records a started intent under Robolectric, so the test builds
        // CartAcy from that intent itself.
        CartAcy screen = Robolectric.buildActivity(CartAcy.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(1);
        CartFrag cart = (CartFrag) screen.getSupportFragmentManager().findFragmentById(R.id.frag_cart_cartAcy);
        assertEquals(8, cart.normalCarts.get(0).getTeam_id());
        assertEquals(View.VISIBLE, cart.iv_back.getVisibility());
        assertNotNull(cart.iv_back.getDrawable());
        // Drawn first so the tap lands on a laid-out back icon; in CartAcy the icon shows and ends
        // the screen.
        draw(screen);
        tap(cart.iv_back);
        assertEquals(true, screen.isFinishing());
    }
}
