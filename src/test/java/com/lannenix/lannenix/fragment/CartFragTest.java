package com.lannenix.lannenix.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isShowGuide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2);
        return main;
    }

    public static CartFrag openCartTab(MainActivity main) {
        main.findViewById(R.id.cl_tab4).performClick();
        settle(2);
        return main.cartFragment;
    }

    /** Clicks the view with the given id in the row of the given product. */
    public static void clickInRow(CartFrag cart, int teamId, int viewId) {
        cart.rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cart.rv.layout(0, 0, 480, 4000);
        for (int i = 0; i < cart.rvItems.size(); i++) {
            if (cart.rvItems.get(i).getType() == 4 && cart.rvItems.get(i).getCartTeam().getTeam_id() == teamId) {
                RecyclerView.ViewHolder holder = cart.rv.findViewHolderForAdapterPosition(i);
                holder.itemView.findViewById(viewId).performClick();
                settle(1);
                return;
            }
        }
        throw new AssertionError("no row for product " + teamId);
    }

    @Test
    public void guestCartShowsChangesAndDeletes() {
        Context context = RuntimeEnvironment.getApplication();
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(3, 2));
        local.add(new CartEntity(5, 1));
        DeepLinkUtils.saveCart(context, local);
        org.junit.Assert.assertFalse(DeepLinkUtils.isUserLoggedIn());
        CartFrag cart = openCartTab(openMain());
        assertEquals(2, cart.normalCarts.size());
        assertEquals(890 * 2 + 450, cart.totalPrice, 0.01);

        clickInRow(cart, 3, R.id.iv_add);
        assertEquals(4, cart.totalQuantity);
        assertEquals(890 * 3 + 450, cart.totalPrice, 0.01);

        clickInRow(cart, 5, R.id.iv_delete);
        cart.removeDialog.tv_ok.performClick();
        settle(1);
        assertEquals(1, cart.normalCarts.size());
        assertEquals(890 * 3, cart.totalPrice, 0.01);
        assertEquals(3, cart.localCartEntities.get(0).getQuantity());
    }

    @Test
    public void signInMergesTheGuestCartAndDeleteAllEmptiesIt() {
        Context context = RuntimeEnvironment.getApplication();
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(7, 1));
        DeepLinkUtils.saveCart(context, local);
        signIn("mali", "mali1234");
        assertEquals(0, DeepLinkUtils.loadCartList(context).size());
        CartFrag cart = openCartTab(openMain());
        assertEquals(7, cart.normalCarts.get(0).getTeam_id());

        cart.tv_edit.performClick();
        settle(0.2);
        cart.tvp_selectAll.performClick();
        settle(0.2);
        cart.tv_delete.performClick();
        settle(1);
        assertEquals(0, backend.store.users.get(1).cart.size());
        assertEquals(0, cart.normalCarts.size());
    }

    @Test
    public void changingTheSpecSwapsTheProductInTheGuestCart() {
        Context context = RuntimeEnvironment.getApplication();
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(1, 2));
        DeepLinkUtils.saveCart(context, local);
        CartFrag cart = openCartTab(openMain());
        clickInRow(cart, 1, R.id.cl_spec);
        SelectSpecDialogFragment spec = (SelectSpecDialogFragment) cart.getChildFragmentManager().getFragments().get(0);
        spec.selectSpec(spec.specs.get(1));
        spec.tvConfirm.performClick();
        settle(1);
        assertEquals(2, cart.normalCarts.get(0).getTeam_id());
        assertEquals(2, cart.normalCarts.get(0).getQuantity());
        assertEquals(2, DeepLinkUtils.loadCartList(context).get(0).getId());
    }

    /** Lays the list out and answers the view of the given position. */
    static View rowView(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rowOfType(CartFrag cart, int type) {
        for (int i = 0; i < cart.rvItems.size(); i++) if (cart.rvItems.get(i).getType() == type) return i;
        throw new AssertionError("no row of type " + type);
    }

    @Test
    public void giftNoteAndAddOnDealJoinTheSignedInCart() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        backend.store.cartAdd(demo, 12, 1);
        CartFrag cart = openCartTab(openMain());
        assertEquals(12, cart.specialCarts.get(0).getTeam_id());

        rowView(cart.rv, rowOfType(cart, 13)).findViewById(R.id.tv_remark).performClick();
        settle(0.2);
        GiftRemarkDialogFragment note = (GiftRemarkDialogFragment) cart.getChildFragmentManager().getFragments().get(0);
        note.etRemark.setText("Happy birthday");
        note.getView().findViewById(R.id.tv_confirm).performClick();
        settle(1);
        assertEquals("Happy birthday", demo.specialRemark);
        assertEquals("Happy birthday", cart.cartData.getSpecial_remark());

        rowView(cart.rv, rowOfType(cart, 1)).findViewById(R.id.sdv_ad_itemCartFrag).performClick();
        settle(0.2);
        rowView(cart.addBuyDialog.rv, 1).findViewById(R.id.tv_addToCart_itemAddBuyDig).performClick();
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
        cart.tv_confirm.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        clickInRow(cart, 3, R.id.iv_delete);
        cart.removeDialog.tv_ok.performClick();
        settle(1);
        cart.tv_confirm.performClick();
        assertEquals(cart.getString(R.string.cart_is_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartScreenOpenedFromElsewhereShowsTheCartAndGoesBack() {
        List<CartEntity> local = new ArrayList<>();
        local.add(new CartEntity(8, 1));
        DeepLinkUtils.saveCart(RuntimeEnvironment.getApplication(), local);
        MainActivity main = openMain();
        app.display.AppUtils.goToShoppingCart(main);
        CartAcy screen = Robolectric.buildActivity(CartAcy.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(1);
        CartFrag cart = (CartFrag) screen.getSupportFragmentManager().findFragmentById(R.id.frag_cart_cartAcy);
        assertEquals(8, cart.normalCarts.get(0).getTeam_id());
        assertEquals(View.VISIBLE, cart.iv_back.getVisibility());
        cart.iv_back.performClick();
        assertEquals(true, screen.isFinishing());
    }
}
