/*
 * Handles taps on a gallery ad item. It first reports the click, then opens the data bean's URL
 * through DeepLinkUtils using the context given at construction. The report takes the page type
 * from the holder's owner adapter, and the related id, module type text and module id from the
 * item's home module data. It also includes the bean's id and special id.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.util.MessageBuilders;

public final class ModuleDataClickListener implements View.OnClickListener {
	public final GalleryAdHolder holder;
	public final HomeModuleItem module;
	public final HomeModuleData.DataBean dataBean;
	public final Context context;

	public ModuleDataClickListener(GalleryAdHolder galleryAdHolder, HomeModuleItem module, HomeModuleData.DataBean dataBean, Context context) {
		this.holder = galleryAdHolder;
		this.module = module;
		this.dataBean = dataBean;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		//data 数据埋点
		AppUtils.sendBannerClick(holder.owner.adapter.pageType,module.getHomeModuleData().getRelated_id(), MessageBuilders.appendItemModuleType(module,new StringBuilder(),""), module.getHomeModuleData().getModule_id(),
				dataBean.getId(),dataBean.getSpecial_id());
		DeepLinkUtils.openUrl(context, dataBean.getUrl());

	}
}
