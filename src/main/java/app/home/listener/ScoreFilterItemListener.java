/*
 * Handles a tap on an option inside the score filter popup. The listener is built for one nav
 * position and its option list. A new choice becomes the only selected option, its name is shown
 * on that nav item, and its id is stored in the fragment's paramMap under the nav's parameter. It
 * then requests banner/ajax.php for the filtered module with the common parameters plus all stored
 * filters, and ModuleDataCallback puts the results into the list. The popup is dismissed in every
 * case, including a tap on the option that is already selected.
 */
package app.home.listener;

import android.view.View;

import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选项目点击监听器
 * 处理筛选条件的切换
 */
public final class ScoreFilterItemListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final HomeInternalFrag fragment;
    /**
     * The options of one nav, read as IdName entries whose selected flag is 0 or 1.
     */
    public final List items;
    /**
     * Index of the nav item in scoreNavItem that these options belong to; this is separate from
     * the tapped option's position argument.
     */
    public final int position;

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        List<IdName> data = this.items;
        int navPosition = this.position;
        // 跳过已经选中的项目
        if (data.get(position).getSelected() != 1) {
            // 取消之前的选中状态
            for (IdName idName : data) {
                // Clearing every flag first leaves a single selected option; for example, tapping
                // option 2 while option 0 was selected leaves only option 2 at 1.
                idName.setSelected(0);
            }
            // 设置新的选中状态
            data.get(position).setSelected(1);
            String selectedName = data.get(position).getName();
            // 更新导航项显示的名称
            ((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(fragment.scoreNavItem, navPosition)).setName(selectedName);
            fragment.scoreNavAdapter.notifyDataSetChanged();
            fragment.loadMoreAdapter.notifyDataSetChanged();

            // 从moduleData中获取必要参数
            HomeModuleData moduleData = fragment.scoreNavItem.getHomeModuleData();
            String relatedId = moduleData.getRelated_id();
            String relatedModuleId = moduleData.getRelated_module_id();

            // 更新筛选参数
            String filterParam = ((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(fragment.scoreNavItem, navPosition)).getParameter();
            String filterValue = data.get(position).getId();
            // paramMap holds one value per nav parameter. Choosing again in the same nav
            // overwrites the earlier value, and choices made in other navs stay.
            fragment.paramMap.put(filterParam, filterValue);

            // 请求筛选后的模块数据
            if (!(fragment.loadingDialog != null && fragment.loadingDialog.isShowing())) {
                // showLoading runs only when there is no dialog or the existing one is not
                // showing.
                fragment.showLoading();
            }
            Map params = AppUtils.getCommonParams();
            HashMap hashMap = (HashMap) params;
            hashMap.put("action", "ajax_module");
            hashMap.put("related_type", "event");
            hashMap.put("related_id", relatedId);
            hashMap.put("module_id", relatedModuleId);
            hashMap.put("is_score_filter", "1");
            // putAll runs last, so a stored filter whose key matches a fixed key such as action
            // would replace that value.
            hashMap.putAll(fragment.paramMap);
            DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, fragment, new ModuleDataCallback(fragment, new ModuleDataTypeToken(fragment).getType()));
        }
        // This also runs for a tap on the current option, so reselecting it just closes the popup
        // without a request.
        fragment.filterPopup.dismiss();
    }

    public ScoreFilterItemListener(HomeInternalFrag fragment, List items, int position) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
    }
}
