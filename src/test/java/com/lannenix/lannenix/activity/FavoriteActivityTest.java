package com.lannenix.lannenix.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lannenix.lannenix.BackendTest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;
import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;
import com.lannenix.lannenix.newworld.community.fragment.ArticleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Favourites: the products, brands and articles the user keeps, and removing a product (long press, confirm). */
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

        products.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        products.rv.layout(0, 0, 1080, 4000);
        products.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent_list1Item).performLongClick();
        products.commonDialog.tv_ok.performClick();
        settle(1);
        assertEquals(1, demo.favProducts.size());
        assertEquals(1, products.products.size());

        favourites.vp.setCurrentItem(1, false);
        settle(1);
        assertEquals(1, ((FavoriteBrandFrag) favourites.fragments.get(1)).brands.size());
        assertEquals("My morning routine", ((ArticleFragment) favourites.fragments.get(2)).articles.get(0).getTitle());
    }
}
