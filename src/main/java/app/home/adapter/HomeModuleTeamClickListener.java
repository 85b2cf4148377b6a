/*
 * Shows the single team data of a tapped module row through the adapter's banner controller. The
 * row is looked up at click time, and nothing happens when getItemAt returns null.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

public final class HomeModuleTeamClickListener implements View.OnClickListener {
  public final HomeModuleAdapter adapter;
  public final ViewHolder holder;
  @Override
  public final void onClick(View v) {
    HomeModuleItem item = this.adapter.getItemAt(holder.getAdapterPosition());
    if (item != null) {
      this.adapter.bannerController.showTeam(item.getSingleTeamData());
    }
  }

  public HomeModuleTeamClickListener(HomeModuleAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }
}
