/*
 * Opens a brand's page when its icon is tapped. A non-blank icon URL is resolved to a deep-link
 * intent or a web view. Otherwise the brand detail screen is opened with the icon's id and name.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.bean.Team;

public final class BrandClickListener implements View.OnClickListener {

    public final ProductSpecAdapter adapter;
    public final Team.DataEntity.BrandIcon brandIcon;

    public BrandClickListener(ProductSpecAdapter adapter,
                              Team.DataEntity.BrandIcon brandIcon) {
        this.adapter = adapter;
        this.brandIcon = brandIcon;
    }

    @Override
    public final void onClick(View it) {
        Intent intent;
        if (AppUtils.isNotBlank(brandIcon.getUrl())) {
            intent = DeepLinkUtils.buildIntentOrWebView(brandIcon.getUrl(), adapter.context);
        } else {
            // Without a URL, an id of zero or below gives nothing to open, so the tap is ignored.
            if (brandIcon.getId() <= 0) {
                return;
            }
            intent = new Intent(adapter.context, BrandDetailAcy.class);
            intent.putExtra("id", brandIcon.getId());
            // The brand name is passed as the screen's top title.
            intent.putExtra("topTitle", brandIcon.getName());
        }
        adapter.context.startActivity(intent);
    }
}
