/*
 * Tapping a team category passes the module and the category captured at bind time to the home
 * adapter's banner controller through bindModuleCategory. The tap itself only forwards these
 * values.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.response.HomeModuleData;

public final class TeamCategoryClickListener implements View.OnClickListener {
	public final HomeModuleAdapter holder;
	public final HomeModuleData module;
	public final TeamModuleCategory category;

	public TeamCategoryClickListener(HomeModuleAdapter teamCategoryHolder, HomeModuleData module, TeamModuleCategory category) {
		this.holder = teamCategoryHolder;
		this.module = module;
		this.category = category;
	}

	@Override
	public final void onClick(View view) {
		holder.bannerController.bindModuleCategory(module, category);
	}
}
