/*
 * Reports the first selection of each home tab. The tab position indexes the fragment's navItems,
 * and a nav with a positive id and no record yet is sent as a block_clicks action and then marked
 * as recorded, so later selections of it send nothing. Reselect and unselect do nothing.
 */
package app.home.listener;

import app.display.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.bean.response.HomeFragData;
import com.lannenix.lannenix.fragment.home.HomeFrag;

/**
 * 首页Tab监听器
 * 记录用户点击Tab的行为
 */
public class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HomeFrag fragment;

    /** 构造函数，持有Fragment引用 */
    public HomeTabSelectedListener(HomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 首次点击时上报统计
        try {
            HomeFrag frag = this.fragment;
            if (AppUtils.isNotEmpty(frag.navItems)) {
                // The position is used directly as a list index; an out-of-range index throws, and
                // that exception, like any other here, is swallowed by the empty catch.
                int pos = tab.getPosition();
                HomeFragData.NavBean nav = frag.navItems.get(pos);
                // 如果是有效的Tab且未记录过，上报block_clicks事件
                if (nav.getId() > 0 && !nav.isHaveRecord()) {
                    AppUtils.submitUnloginAction("block_clicks", "" + nav.getId());
                    nav.setHaveRecord(true);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
