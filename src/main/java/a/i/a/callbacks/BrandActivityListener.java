package a.i.a.callbacks;

import app.home.adapter.BrandCategoryAdapter;

import com.lannenix.lannenix.activity.BrandDetailAcy;

/**
 * Keeps the brand detail screen for the category callback. It declares no methods of its own.
 */
public class BrandActivityListener implements BrandCategoryAdapter.BrandCategoryCallback {

    public final BrandDetailAcy activity;

    public BrandActivityListener(BrandDetailAcy acy) {
        this.activity = acy;
    }

}
