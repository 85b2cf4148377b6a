/*
 * Opens the detail screen of a shop tapped in the near-you list. The screen is started from
 * NorbeZoNearYouFragment with an intent that NorbeZoShopDetailActivity.newIntent builds from the
 * fragment's context and the shop's ID.
 */
package app.norbezo.listener;

import androidx.fragment.app.Fragment;

import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouShopAdapter;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoNearYouFragment;

public final class ShopClickListener implements
        NorbeZoNearYouShopAdapter.ViewHolder.NearYouShopClickListener {
    public final NorbeZoNearYouFragment fragment;

    public ShopClickListener(NorbeZoNearYouFragment norbeZoNearYouFragment) {

        fragment = norbeZoNearYouFragment;
    }

    @Override
    public final void onShopClicked(
            NorbeZoNearYouShopAdapter.ViewHolder viewHolder, NorbeZoShop shop) {
        // This local variable shadows the field; it holds the same fragment, typed as Fragment.
        Fragment fragment = this.fragment;
        fragment.startActivity(
                NorbeZoShopDetailActivity.newIntent(fragment.getContext(), shop.getId()));
    }
}
