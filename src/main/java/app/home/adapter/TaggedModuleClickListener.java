/*
 * Opens the entry stored in the clicked view's tag and logs the click, so one listener can serve
 * several child views. Views whose tag is not a DataBean, including null, do nothing. The log
 * receives the owner's title, the module's related id, the module type text, the module id, and
 * the entry's id and special id.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class TaggedModuleClickListener implements View.OnClickListener{
	public final CoverBannerAdapter owner;
	public final CoverBannerAdapter.CoverHolder holder;
	
	public TaggedModuleClickListener(CoverBannerAdapter owner, CoverBannerAdapter.CoverHolder holder){
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view){
		Object tag = view.getTag();
		if(tag instanceof HomeModuleData.DataBean){
			HomeModuleData.DataBean bean = (HomeModuleData.DataBean) tag;
			DeepLinkUtils.openUrl(holder.itemView.getContext(), bean.getUrl());
			String pageType = owner.title;
			String relatedId = owner.module.getHomeModuleData().getRelated_id();
			StringBuilder builder = new StringBuilder();
			AppUtils.sendBannerClick(pageType, relatedId, MessageBuilders.appendItemModuleType(owner.module, builder, ""), owner.module.getHomeModuleData().getModule_id(), bean.getId(), bean.getSpecial_id());
		}
	}
}
