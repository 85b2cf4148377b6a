/*
 * Fills demo's favourites in backend.store before sign-in (two products, one brand, one article
 * id), opens FavoriteActivity and checks each tab's fragment against them. The product row is
 * drawn so it can take a long press; the dialog's OK removes one product from both the store and
 * the list, and a tap on the remaining row starts ProductDetailAcy. Switching to the second tab
 * loads the brand, whose row starts a screen with that brand's id; the third tab's article title
 * is read without switching to it.
 */
package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;
import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;
import com.lannenix.lannenix.newworld.community.fragment.ArticleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Favourites: the products, brands and articles the user keeps, opening a product, and removing one (long press, confirm), opening a brand. */
public class FavoriteActivityTest extends BackendTest {
    @Test
    public void favouriteProductIsRemoved() {
        Store.User demo = backend.store.userById(1);
        demo.favProducts.add(1);
        demo.favProducts.add(3);
        demo.favBrands.add(1);
        demo.favArticles.add("701");
        signIn("demo", "demo1234");
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        settle(1);
        FavoriteProductFrag products = (FavoriteProductFrag) favourites.fragments.get(0);
        assertEquals(2, products.products.size());

        // The row must be laid out and shown, with a height above zero, before it can take the
        // long press.
        draw(favourites);
        View row = products.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent_list1Item);
        assertTrue(row.isShown() && row.getHeight() > 0);
        row.performLongClick();
        // OK in the confirm dialog the long press opened.
        tap(products.commonDialog.tv_ok);
        settle(1);
        // After the removal, position 0 holds the one product left.
        tap(products.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent_list1Item));
        assertEquals(ProductDetailAcy.class.getName(), org.robolectric.Shadows.shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, demo.favProducts.size());
        assertEquals(1, products.products.size());

        // The tab layout's first child holds the tabs; its child 1 is the second tab, the brands.
        tap(((android.view.ViewGroup) favourites.tableLayout.getChildAt(0)).getChildAt(1));
        settle(1);
        FavoriteBrandFrag brands = (FavoriteBrandFrag) favourites.fragments.get(1);
        assertEquals(1, brands.brands.size());
        tap(brands.rv, 0, R.id.rl_root_favoriteBrandItem);
        // Id 1 is the brand added to demo's favourites above.
        assertEquals(1, org.robolectric.Shadows.shadowOf(favourites).getNextStartedActivity().getIntExtra("id", 0));
        assertEquals("My morning routine", ((ArticleFragment) favourites.fragments.get(2)).articles.get(0).getTitle());
    }
}
