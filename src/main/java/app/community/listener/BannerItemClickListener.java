/*
 * Click handler for one community banner image. It opens the bound item's URL through
 * DeepLinkUtils, using the hosting fragment's activity as the context.
 */
package app.community.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.bean.response.HomeModuleData;

public final class BannerItemClickListener implements View.OnClickListener {
    public final CommunityBannerAdapter adapter;
    public final HomeModuleData.DataBean bean;

    public BannerItemClickListener(CommunityBannerAdapter communityBannerAdapter, HomeModuleData.DataBean dataBean) {
        this.adapter = communityBannerAdapter;
        // A new instance is created on every bind, so the bean is always the item currently shown
        // in that view.
        this.bean = dataBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeepLinkUtils.openUrl(this.adapter.fragment.activity, this.bean.getUrl());
    }
}
