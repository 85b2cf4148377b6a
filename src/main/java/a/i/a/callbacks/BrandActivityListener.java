package a.i.a.callbacks;

import app.home.adapter.BrandCategoryAdapter;

import com.lannenix.lannenix.activity.BrandDetailAcy;

/**
 * Toggles a tapped category of the brand detail screen's filter drawer.
 */
public class BrandActivityListener implements BrandCategoryAdapter.BrandCategoryCallback {

    public final BrandDetailAcy activity;

    public BrandActivityListener(BrandDetailAcy acy) {
        this.activity = acy;
    }

    @Override
    public void onCategoryClick(int position) {
        // The position indexes the activity's categoryItems, so that list must back the adapter.
        activity.isInitialized = true;
        activity.categoryItems.get(position).setChecked(!activity.categoryItems.get(position).isChecked());
        // Only the clicked row rebinds.
        activity.categoryAdapter.notifyItemChanged(position);
    }

}
