/*
 * Handles a tap on a shop brand card in a home module. A brand with more than one related shop
 * opens a branch-stores dialog; otherwise the shop detail activity starts directly. In both cases
 * a banner click is then sent with the module's related id, module type, module id and the brand
 * id. Brand and item are captured when the listener is built, so the click uses them as bound
 * rather than re-reading the adapter.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.NorbeZoBrand;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class NorbeZoShopClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final NorbeZoBrand brand;
    public final HomeModuleItem item;

    public NorbeZoShopClickListener(HomeModuleAdapter adapter, NorbeZoBrand brand, HomeModuleItem item) {
        this.adapter = adapter;
        this.brand = brand;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // A related-shop count of 0 or 1 skips the dialog; both paths pass the same
        // getCurrentShopId value.
        if (brand.getRelatedShopCount() > 1) {
            NorbeZoBranchStoresDialogFragment fragment = NorbeZoBranchStoresDialogFragment.newInstanceForShop(brand.getCurrentShopId());
            // The dialog goes into adapter.fragment's child fragment manager, so its lifecycle
            // follows that fragment; no tag is given.
            fragment.show(adapter.fragment.getChildFragmentManager(), null);
        } else {
            adapter.context2.startActivity(NorbeZoShopDetailActivity.newIntent(adapter.context2, brand.getCurrentShopId()));
        }
        // Set analytics
        AppUtils.sendBannerClick(
                adapter.pageType,
                item.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""),
                item.getHomeModuleData().getModule_id(),
                null,
                brand.getId()
        );
    }
}
