/*
 * Click listener that opens the shop detail screen for one shop, started from the banner adapter's
 * stored context and passing only the shop id.
 */
package app.norbezo.adapter;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;

public final class ShopDetailClickListener implements View.OnClickListener {
    public final ShopBannerAdapter adapter;
    public final NorbeZoShop shop;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShopBannerAdapter shopBannerAdapter = this.adapter;
        NorbeZoShop norbeZoShop = this.shop;
        // The adapter's context is used rather than the clicked view's, so the screen starts from
        // whatever context the adapter was built with.
        Context context = shopBannerAdapter.context;
        context.startActivity(NorbeZoShopDetailActivity.newIntent(context, norbeZoShop.getId()));
    }

    public ShopDetailClickListener(ShopBannerAdapter shopBannerAdapter, NorbeZoShop norbeZoShop) {
        this.adapter = shopBannerAdapter;
        this.shop = norbeZoShop;
    }
}
