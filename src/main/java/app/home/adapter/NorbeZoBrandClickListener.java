/*
 * Click handler for a brand card in a home module. A brand tied to more than one shop opens a
 * dialog of branch stores; any other brand opens the shop detail screen. In both cases a banner
 * click is then reported with the module's ids and the brand id.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.NorbeZoBrand;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class NorbeZoBrandClickListener implements View.OnClickListener {
    public final HomeModuleAdapter owner;
    public final NorbeZoBrand brand;
    public final HomeModuleItem moduleItem;

    public NorbeZoBrandClickListener(HomeModuleAdapter owner, NorbeZoBrand brand, HomeModuleItem moduleItem) {
        this.owner = owner;
        this.brand = brand;
        this.moduleItem = moduleItem;
    }

    @Override public final void onClick(View view) {
        // A related shop count of 0 or 1 takes the direct path; both paths use the current shop
        // id.
        if (brand.getRelatedShopCount() > 1) {
            // The dialog is shown on the owning fragment's child fragment manager with a null tag.
            NorbeZoBranchStoresDialogFragment.newInstanceForShop(brand.getCurrentShopId()).show(owner.fragment.getChildFragmentManager(), null);
        } else {
            owner.context2.startActivity(NorbeZoShopDetailActivity.newIntent(owner.context2, brand.getCurrentShopId()));
        }
        //点击统计
        AppUtils.sendBannerClick(owner.pageType, moduleItem.getHomeModuleData().getRelated_id(), MessageBuilders.appendItemModuleType(moduleItem, new StringBuilder(), ""), moduleItem.getHomeModuleData().getModule_id(), null, brand.getId());
    }
}
