/*
 * Logs a team tag click, then opens the product detail for the TeamEntity in the clicked view's
 * tag.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class TeamTagClickListener implements View.OnClickListener{
	public final HomeModuleAdapter owner;
	public final int position;
	public final TeamEntity entity;
	
	public TeamTagClickListener(HomeModuleAdapter owner, int position, TeamEntity entity){
		this.owner = owner;
		this.position = position;
		this.entity = entity;
	}
	
	@Override
	public final void onClick(View view){
		// Uses the position captured at construction rather than the holder's current one.
		int position = this.position;
		if(view.getTag() != null && view.getTag() instanceof TeamEntity){
			HomeModuleItem item = owner.getItemAt(position);
			// The log needs the module item and is skipped when it is null, but the detail page
			// still opens. The logged team id comes from the constructor's entity, not from the
			// tag.
			if(item != null){
				AppUtils.sendBannerClick(owner.pageType, item.getHomeModuleData().getRelated_id(), MessageBuilders.appendItemModuleType(item, new StringBuilder(), ""), item.getHomeModuleData().getModule_id(), null, MessageBuilders.appendTeamId(entity, new StringBuilder(), ""));
			}
			TeamEntity tag = (TeamEntity) view.getTag();
			TeamCardBinder.openProductDetail(owner.context2, tag, "Home");
		}
	}
}
