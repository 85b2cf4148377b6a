/*
 * Opens one promotion entry's url with the context of the holder's item view, then logs the click.
 * sendBannerClick receives the owner's bgColor as its first argument, the module's related id, the
 * module type text built by appendItemModuleType into a fresh builder, the module id, and the
 * entry's own id and special id.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class ModuleItemClickListener implements View.OnClickListener{
	public final FeaturedPromotionAdapter owner;
	public final FeaturedPromotionAdapter.FeaturedPromotionHolder holder;
	public final HomeModuleData.DataBean bean;
	
	public ModuleItemClickListener(FeaturedPromotionAdapter owner, FeaturedPromotionAdapter.FeaturedPromotionHolder holder, HomeModuleData.DataBean bean){
		this.owner = owner;
		this.holder = holder;
		this.bean = bean;
	}
	
	@Override
	public final void onClick(View view){
		DeepLinkUtils.openUrl(holder.itemView.getContext(), bean.getUrl());
		String bgColor = owner.bgColor;
		String relatedId = owner.moduleItem.getHomeModuleData().getRelated_id();
		StringBuilder builder = new StringBuilder();
		AppUtils.sendBannerClick(bgColor, relatedId, MessageBuilders.appendItemModuleType(owner.moduleItem, builder, ""), owner.moduleItem.getHomeModuleData().getModule_id(), bean.getId(), bean.getSpecial_id());
	}
}
