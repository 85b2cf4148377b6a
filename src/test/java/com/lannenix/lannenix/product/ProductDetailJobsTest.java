package com.lannenix.lannenix.product;

import static com.lannenix.lannenix.activity.MainActivityJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.newworld.dialog.ArrivalNoticeDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ShareDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** The product page: keeping it as a favourite, sharing it, and asking for a back-in-stock notice. */
public class ProductDetailJobsTest extends BackendTest {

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
        View root = product.getWindow().getDecorView();
        assertNotNull(text(root, "Herb Lab Aloe Body Lotion 250ml"));
        Store.User demo = backend.store.userById(1);
        product.findViewById(R.id.tv_favorites_productDetailAcy).performClick();
        settle(1);
        assertTrue(demo.favProducts.contains(8));
        product.findViewById(R.id.tv_favorites_productDetailAcy).performClick();
        settle(1);
        assertFalse(demo.favProducts.contains(8));
    }

    @Test
    public void sharingCopiesTheProductLink() {
        ProductDetailAcy product = open(8);
        RecyclerView spec = product.findViewById(R.id.rv_spec_productSpecFrag);
        spec.findViewById(R.id.ll_share).performClick();
        settle(0.5);
        ShareDialogFragment share = null;
        for (Fragment f : product.tabFragments.get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof ShareDialogFragment) share = (ShareDialogFragment) f;
        }
        assertNotNull(share);
        RecyclerView targets = share.getDialog().findViewById(R.id.rv);
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, 1080, 2000);
        View copy = text(targets, product.getString(R.string.copy_link));
        while (!copy.hasOnClickListeners()) copy = (View) copy.getParent();
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) product.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop.example/team.php?id=8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSoldOutProductTakesABackInStockNotice() {
        signIn("demo", "demo1234");
        ProductDetailAcy product = open(4);
        assertNotNull(text(product.getWindow().getDecorView(), product.getString(R.string.arrival_notice)));
        product.findViewById(R.id.tvp_addToCart_productDetailAcy).performClick();
        settle(1);
        ArrivalNoticeDialogFragment notice = null;
        for (Fragment f : product.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArrivalNoticeDialogFragment) notice = (ArrivalNoticeDialogFragment) f;
        }
        assertNotNull(notice);
        notice.etEmail.setText("demo@example.com");
        notice.tvConfirm.performClick();
        settle(1);
        assertTrue(backend.store.userById(1).arrivals.contains(4));
    }
}
