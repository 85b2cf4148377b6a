/*
 * Binds the near-you search activity to the associate adapter's shop-click callback interface and
 * keeps that activity in its only field.
 */
package app.norbezo.brandlist;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoNearYouSearchActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoNearYouSearchAssociateAdapter;

public final class NearYouSearchAssociateClickListener implements NorbeZoNearYouSearchAssociateAdapter.ViewHolder.ShopClickListener {
    public final NorbeZoNearYouSearchActivity activity;

    public NearYouSearchAssociateClickListener(NorbeZoNearYouSearchActivity norbeZoNearYouSearchActivity) {
        this.activity = norbeZoNearYouSearchActivity;
    }
}
