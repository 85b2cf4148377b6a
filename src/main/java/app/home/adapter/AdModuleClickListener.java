/*
 * Handles a tap on an ad view inside a home module. If the tapped view carries an
 * AdModuleClickBean tag, it opens that bean's URL with the adapter's context and then reports a
 * banner click. The report uses the module's related and module ids and the captured data bean's
 * id and special id, not the tag bean's id.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.AdModuleClickBean;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class AdModuleClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final HomeModuleData moduleData;
    public final HomeModuleData.DataBean dataBean;

    public AdModuleClickListener(HomeModuleAdapter adapter, HomeModuleData moduleData, HomeModuleData.DataBean dataBean) {
        this.adapter = adapter;
        this.moduleData = moduleData;
        this.dataBean = dataBean;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // A view with no tag, or with a tag of another type, is ignored: nothing opens and no
        // click is reported.
        if (view.getTag() != null && view.getTag() instanceof AdModuleClickBean) {
            AdModuleClickBean bean = (AdModuleClickBean) tag;
            bean.getUrl();
            bean.getId();
            DeepLinkUtils.openUrl(adapter.context, bean.getUrl());
            // The click is reported only after the URL has been handed off, and only on the tagged
            // path.
            AppUtils.sendBannerClick(adapter.pageType, moduleData.getRelated_id(),
                    MessageBuilders.appendModuleType(moduleData, new StringBuilder(), ""), moduleData.getModule_id(),
                    dataBean.getId(), dataBean.getSpecial_id());
        }
    }
}
