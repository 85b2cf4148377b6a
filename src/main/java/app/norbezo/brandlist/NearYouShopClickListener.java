/*
 * Opens the shop detail screen for a shop tapped in the near-you list, passing only the shop's id.
 * The near-you screen is not finished, so it stays underneath.
 */
package app.norbezo.brandlist;

import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoNearYouActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouShopAdapter;

import java.util.Objects;

public final class NearYouShopClickListener implements NorbeZoNearYouShopAdapter.ViewHolder.NearYouShopClickListener {

    public final NorbeZoNearYouActivity activity;

    public NearYouShopClickListener(NorbeZoNearYouActivity norbeZoNearYouActivity) {
        this.activity = norbeZoNearYouActivity;
    }

    @Override // com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouShopAdapter.ViewHolder.NearYouShopClickListener
    public final void onShopClicked(NorbeZoNearYouShopAdapter.ViewHolder viewHolder, NorbeZoShop norbeZoShop) {
        NorbeZoNearYouActivity activity2 = this.activity;
        // This throws NullPointerException at tap time if the listener was built with a null
        // activity.
        Objects.requireNonNull(activity2);
        // norbeZoShop must be non-null, because its id is read here.
        activity2.startActivity(NorbeZoShopDetailActivity.newIntent(activity2, norbeZoShop.getId()));
    }
}
