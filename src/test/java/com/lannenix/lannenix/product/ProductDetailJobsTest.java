/*
 * Checks the product page against the in-memory store: favouriting on and off, copying the share
 * link, and taking a back-in-stock notice that is then opened and deleted from its list. open
 * builds ProductDetailAcy for a product id and settles. Each test then taps page controls and
 * checks both views and backend.store. Dialogs are found by scanning a fragment manager for their
 * type: the share dialog sits in the first tab fragment's child manager, the notice dialog in the
 * activity's own.
 */
package com.lannenix.lannenix.product;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.ArrivalFrag;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ArrivalNoticeListActivity;
import com.lannenix.lannenix.activity.ProductPageJobsTest;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.newworld.dialog.ArrivalNoticeDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** The product page: keeping it as a favourite, sharing it, and asking for a back-in-stock notice, then opening and deleting it in the list. */
public class ProductDetailJobsTest extends BackendTest {

    /**
     * Builds the page from an intent with the int extra id and settles two seconds, so callers
     * read views after the product has loaded.
     */
    static ProductDetailAcy open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailAcy.class).putExtra("id", id);
        ProductDetailAcy product = Robolectric.buildActivity(ProductDetailAcy.class, intent).setup().get();
        settle(2);
        return product;
    }

    @Test
    public void aFavouriteIsKeptAndDroppedAgain() {
        signIn("demo", "demo1234");
        ProductDetailAcy product = open(8);
        draw(product);
        View root = product.getWindow().getDecorView();
        assertNotNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));
        Store.User demo = backend.store.userById(1);
        tap(product.findViewById(R.id.tv_favorites_productDetailAcy));
        settle(1);
        assertTrue(demo.favProducts.contains(8));
        // The favourited state is checked through the top compound drawable having non-zero width;
        // a second tap is expected to drop product 8 again.
        assertTrue(product.tv_favorites.getCompoundDrawables()[1].getBounds().width() > 0);
        tap(product.findViewById(R.id.tv_favorites_productDetailAcy));
        settle(1);
        assertFalse(demo.favProducts.contains(8));
    }

    @Test
    public void sharingCopiesTheProductLink() {
        ProductDetailAcy product = open(8);
        RecyclerView spec = product.findViewById(R.id.rv_spec_productSpecFrag);
        draw(product);
        tap(spec.findViewById(R.id.ll_share));
        settle(0.5);
        ShareDialogFragment share = null;
        for (Fragment f : product.tabFragments.get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof ShareDialogFragment) share = (ShareDialogFragment) f;
        }
        assertNotNull(share);
        RecyclerView targets = share.getDialog().findViewById(R.id.rv);
        // The dialog's window is laid out by the ProductPageJobsTest helper before its rows are
        // searched for the copy-link text.
        ProductPageJobsTest.layoutWindow(share.getDialog().getWindow().getDecorView());
        View copy = text(targets, product.getString(R.string.copy_link));
        while (!copy.hasOnClickListeners()) copy = (View) copy.getParent();
        tap(copy);
        ClipboardManager clipboard = (ClipboardManager) product.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop.example/team.php?id=8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSoldOutProductTakesABackInStockNotice() {
        signIn("demo", "demo1234");
        ProductDetailAcy product = open(4);
        // Product 4 is expected to show the arrival-notice label, and its add-to-cart button to
        // open the notice dialog instead of adding to a cart.
        assertNotNull(text(product.getWindow().getDecorView(), product.getString(R.string.arrival_notice)));
        tap(product.findViewById(R.id.tvp_addToCart_productDetailAcy));
        settle(1);
        ArrivalNoticeDialogFragment notice = null;
        for (Fragment f : product.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArrivalNoticeDialogFragment) notice = (ArrivalNoticeDialogFragment) f;
        }
        assertNotNull(notice);
        assertEquals("Leave your e-mail and we will tell you when it is back in stock.", notice.tvContent.getText().toString());
        notice.etEmail.setText("demo@example.com");
        tap(notice.tvConfirm);
        settle(1);
        assertTrue(backend.store.userById(1).arrivals.contains(4));
        assertEquals("We will tell you when it is back", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the back-in-stock list: a row opens its product; a long press and confirm delete the notice
        ArrivalNoticeListActivity list = Robolectric.buildActivity(ArrivalNoticeListActivity.class).setup().get();
        settle(1);
        draw(list);
        // The list screen's first fragment is taken as ArrivalFrag; its first row is expected to
        // open product 4 through the id extra.
        ArrivalFrag arrived = (ArrivalFrag) list.fragments.get(0);
        tap(arrived.rv, 0, R.id.rl_parent_list1Item);
        assertEquals(4, shadowOf(list).getNextStartedActivity().getIntExtra("id", 0));
        // A long press on the row brings up deleteDialog. Its confirm is expected to remove
        // product 4 from user 1's arrivals and leave teams empty.
        arrived.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent_list1Item).performLongClick();
        tap(arrived.deleteDialog.tv_ok);
        settle(1);
        assertFalse(backend.store.userById(1).arrivals.contains(4));
        assertEquals(0, arrived.teams.size());
    }
}
