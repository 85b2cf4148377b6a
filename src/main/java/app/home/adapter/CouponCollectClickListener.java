/*
 * Forwards a click to the home module adapter's bannerController, passing the single module data
 * of the HomeModuleItem captured at construction. The item is therefore fixed when the listener is
 * created, not looked up at click time.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleItem;

public final class CouponCollectClickListener implements View.OnClickListener {
    public CouponCollectClickListener(HomeModuleAdapter presenter, HomeModuleItem moduleItem) {
        this.presenter = presenter;
        this.moduleItem = moduleItem;
    }

    @Override
    public final void onClick(View onClick) {
        HomeModuleAdapter homeModuleAdapter = this.presenter;
        homeModuleAdapter.bannerController.bindBanner(moduleItem.getSingleModuleData());
    }

    public final HomeModuleAdapter presenter;
    public final HomeModuleItem moduleItem;
}
