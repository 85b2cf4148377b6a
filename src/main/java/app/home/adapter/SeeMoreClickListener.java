/*
 * Opens a home module's see-more link and logs the click, looking the module up by the holder's
 * current adapter position.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

public final class SeeMoreClickListener implements View.OnClickListener{
	public final HomeModuleAdapter owner;
	public final ViewHolder holder;
	
	public SeeMoreClickListener(HomeModuleAdapter owner, ViewHolder holder){
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view){
		HomeModuleItem item = owner.getItemAt(holder.getAdapterPosition());
		// A null item skips both the navigation and the log.
		if(item != null){
			DeepLinkUtils.openUrl(owner.context2, item.getSeeMoreLink());
			// Unlike entry clicks, no entry id or special id is sent.
			AppUtils.sendBannerClick(owner.pageType, item.getHomeModuleData().getRelated_id(), MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""), item.getHomeModuleData().getModule_id(), null, null);
		}
	}
}
