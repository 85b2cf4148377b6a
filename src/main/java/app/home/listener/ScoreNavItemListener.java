/*
 * Opens the score filter popup for a tapped nav item. The tapped position becomes the nav
 * adapter's selected position before the redraw, and that nav's option list and position are
 * passed to showScorePopup.
 */
package app.home.listener;

import app.ui.util.MessageBuilders;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

import java.util.List;

/**
 * 筛选导航项点击监听器
 * 显示筛选弹窗
 */
public final class ScoreNavItemListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final HomeInternalFrag fragment;


    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // 设置选中状态
        fragment.scoreNavAdapter.selectedPosition = position;
        // Notifying before the popup opens redraws the list with the new selection.
        fragment.scoreNavAdapter.notifyDataSetChanged();
        // 获取筛选列表并显示弹窗
        List itemList = ((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(fragment.scoreNavItem, position)).getList();
        fragment.showScorePopup(itemList, position);
    }

    /** 构造函数 */
    public ScoreNavItemListener(HomeInternalFrag fragment) {
        this.fragment = fragment;
    }
}
