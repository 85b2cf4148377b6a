/*
 * Home-screen listener with methods that take home module data and categories, a banner, a team, a
 * filter list with its position, and a time value. It also has a span-change hook and a row/nav
 * click hook, and both do nothing unless a subclass overrides them.
 */
package app.ui.listener2;

import com.lannenix.lannenix.bean.ModuleCategory;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class HomeModuleListener {

    public void bindModules(HomeModuleData result, ModuleCategory recentCategory, ModuleCategory topCategory) {
        throw null;
    }

    public void bindModuleCategory(HomeModuleData responseData , TeamModuleCategory entity){
        throw null;
    }

    public void bindBanner(HomeModuleData.DataBean bannerBean){
        throw null;
    }
    public void showTeam(TeamEntity teamEntity){
        throw null;
    }
    public void showFilters(int position , List<HomeModuleData.FilterBean> filters){
        throw null;
    }
    public void onTimeUpdated(long t){
        throw null;
    }

    /**
     * Receives the previous and new span values. It is empty here, so span changes are ignored by
     * default.
     */
    public void onItemSpanChanged(int oldSpan, int newSpan){

    }

    /**
     * A score-nav tap at navPosition inside the home row at rowPosition; ignored unless a subclass
     * overrides this.
     */
    public void onItemClick(int rowPosition, int navPosition){

    }
}
