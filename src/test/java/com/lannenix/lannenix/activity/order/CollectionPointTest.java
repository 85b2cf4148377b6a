/*
 * Drives a checkout in which the second delivery row switches the order to collection. The
 * collector's name and phone are typed, and the collection-point picker returns a chosen point.
 * The placed order's collection block in the backend store then carries the name, the phone and
 * the point's address. The find helper reaches the text fields inside shipping-page rows. The
 * operate button has to be pressed in order, since leaving the shipping page is refused until a
 * point is bound.
 */
package com.lannenix.lannenix.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.ChooseCollectionPointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Checkout of a product that may be collected: a collection point chosen on its page, the collector's details, then the order. */
public class CollectionPointTest extends BackendTest {
    /**
     * Lays the list out at a fixed 480 by 4000 pixels so that rows within that height get bound
     * holders. It then searches adapter positions from 0 and answers the first view with the given
     * id, failing the test if no row has one.
     */
    static View find(RecyclerView rv, int viewId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View found = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(viewId);
            if (found != null) return found;
        }
        throw new AssertionError("no such view");
    }

    @Test
    public void orderIsPlacedForPickUpAtTheChosenPoint() {
        signIn("demo", "demo1234");
        Store.User demo = backend.store.users.get(0);
        backend.store.cartAdd(demo, 10, 1);
        OrderConfirmAcy confirm = Robolectric.buildActivity(OrderConfirmAcy.class).setup().get();
        settle(1);
        draw(confirm);
        // Choosing the second delivery row sets collection type 1; the name and phone fields are
        // then looked up in the same list.
        OrderConfirmAcyTest.clickNth(confirm.shippingFrag.rv, R.id.ll_root_expressItemRv, 1);
        settle(0.5);
        assertEquals(1, confirm.collectionType);
        ((EditText) find(confirm.shippingFrag.rv, R.id.et_name)).setText("Mali Demo");
        ((EditText) find(confirm.shippingFrag.rv, R.id.et_phone)).setText("0812345678");
        // With the details filled in but no point bound yet, the operate press leaves checkout on
        // the shipping page, page 0.
        tap(confirm.tv_operate);
        settle(0.5);
        assertEquals(0, confirm.currentPage);

        // The first choose-point row starts the picker for a result, and the picker is built here
        // from that intent.
        OrderConfirmAcyTest.clickNth(confirm.shippingFrag.rv, R.id.ll_choose_collection_point_root, 0);
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        ChooseCollectionPointActivity points = Robolectric.buildActivity(ChooseCollectionPointActivity.class, pick).setup().get();
        assertEquals(true, pick.getStringExtra("url").endsWith("/m/order/collection_point.php"));
        // Feeds the picker's message handler the first collection point in the backend store,
        // serialized, together with its name; handling it finishes the picker.
        points.getMessage(backend.store.list("collection_points").get(0).toString(), "Shop Point Siam");
        assertEquals(true, points.isFinishing());
        // The picker's result intent is handed back to checkout, which binds the point's id "1".
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(points).getResultIntent());
        settle(0.5);
        assertEquals("1", confirm.collectionBindId);

        // Now the shipping page lets go: one press reaches page 1, and the next two presses move
        // on and place the order.
        tap(confirm.tv_operate);
        settle(0.5);
        assertEquals(1, confirm.currentPage);
        tap(confirm.tv_operate);
        settle(0.5);
        tap(confirm.tv_operate);
        settle(1);
        JsonObject collection = demo.orders.get(0).getAsJsonObject("collection");
        assertEquals("Mali Demo", collection.get("user_name").getAsString());
        assertEquals("0812345678", collection.get("user_phone").getAsString());
        // Only the start of the address is checked: the point's name, then its street.
        assertEquals(true, collection.get("address").getAsString().startsWith("Shop Point Siam, 991 Rama I Road"));
    }
}
