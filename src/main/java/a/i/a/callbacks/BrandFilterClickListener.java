/*
 * Decides, when the brand detail filter drawer closes, whether the category filter changed. If the
 * user confirmed, it joins the applied ids (selectedCategoryIds) and the currently checked type-1
 * items into comma lists and compares them. On a difference it stores the new list in cateIds,
 * reloads the all-products page from page 1, switches the pager to it and updates the filter icon.
 * When nothing was reloaded and isInitialized is set, every type-1 item's check is reset to match
 * the applied ids, discarding unconfirmed toggles.
 */
package a.i.a.callbacks;

import app.display.AppUtils;
import app.ui.listener2.DrawerStateListener;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.bean.response.BrandDetailCategoryItem;
import com.lannenix.lannenix.fragment.brandDetail.BrandDetailFrag;

public class BrandFilterClickListener extends DrawerStateListener {

    public final BrandDetailAcy activity;

    public BrandFilterClickListener(BrandDetailAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View v) {
        // Before the brand's categories have loaded there is nothing to compare.
        if (activity.isFilterConfirmed && activity.categoryItems != null) {
            //已确认筛选，检查选中的分类是否发生改变
            final StringBuilder builder = new StringBuilder();
            // Example: applied ids [3, 7] join to "3,7," and become "3,7" once the trailing comma
            // is cut.
            for (int i = 0; i < activity.selectedCategoryIds.size(); i++) {
                builder.append(activity.selectedCategoryIds.get(i));
                builder.append(",");
            }
            if (AppUtils.isNotBlank(builder.toString())) {//去掉最后一个逗号
                builder.deleteCharAt(builder.length() - 1);
            }
            // checkedCategoryIds is rebuilt from scratch from the current checkbox state.
            activity.checkedCategoryIds.clear();
            final StringBuilder idBuilder = new StringBuilder();
            for (int j = 0; j < activity.categoryItems.size(); j++) {
                // Only items whose type is 1 take part in the filter; all others are skipped.
                if (activity.categoryItems.get(j).getItemType() == 1
                        && activity.categoryItems.get(j).isChecked()) {
                    activity.checkedCategoryIds.add(activity.categoryItems.get(j).getItemId());
                    idBuilder.append(activity.categoryItems.get(j).getItemId());
                    idBuilder.append(",");
                }
            }
            if (AppUtils.isNotBlank(idBuilder.toString())) {//去掉最后一个逗号
                idBuilder.deleteCharAt(idBuilder.length() - 1);
            }
            boolean refreshAllProduct = false;
            // The comparison is on the joined strings, so the same ids in a different order would
            // count as a change.
            if (builder.toString().equals(idBuilder.toString())) {
                //两次没变化，不刷新
                refreshAllProduct = false;
            } else {
                //两次有变化，需要刷新
                refreshAllProduct = true;
                activity.cateIds = idBuilder.toString();
                activity.selectedCategoryIds.clear();
                activity.selectedCategoryIds.addAll(activity.checkedCategoryIds);
            }
            if (refreshAllProduct) {
                //筛选条件发生变化，重新请求全部的数据
                BrandDetailFrag fragment = (BrandDetailFrag) activity.fragments.get(activity.allProductIndex);
                // Resetting page to 1 makes the reload start from the first page with the new
                // filter.
                fragment.page = 1;
                fragment.categoryIds = activity.cateIds;
                // If the fragment has no view yet, only its fields are set and no reload is
                // started now.
                if (fragment.rootView != null) {
                    fragment.reloadContent();
                }
                //滚动到全部标签页，显示刚刷新的内容
                activity.mvp.setCurrentItem(activity.allProductIndex);
                activity.isFilterConfirmed = false;
                // An empty cateIds means every category was unchecked, so the unchecked icon is
                // shown again.
                if (AppUtils.isNotBlank(activity.cateIds)) {
                    //有选中的筛选项，显示选中图标
                    activity.iv_filter.setImageResource(R.mipmap.list_filter_checked);
                    activity.tv_filter.setSelected(true);
                } else {
                    activity.iv_filter.setImageResource(R.mipmap.list_filter_unchecked_white);
                    activity.tv_filter.setSelected(false);
                }
                // isFilterConfirmed was already cleared above; returning skips only the checkbox
                // reset, and the checks already match the applied ids.
                return;
            }
        }
        if (activity.isInitialized) {
            //恢复到初始状态
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < activity.selectedCategoryIds.size(); i++) {
                builder.append(activity.selectedCategoryIds.get(i));
                builder.append(",");
            }
            // The leading comma gives every id a comma on each side: [3, 7] becomes ",3,7,".
            String ids = "," + builder.toString();
            for (int i = 0; i < activity.categoryItems.size(); i++) {
                BrandDetailCategoryItem item = activity.categoryItems.get(i);
                if (item.getItemType() == 1) {
                    // Each id in ids is enclosed by commas, so the match looks for the id between
                    // commas.
                    if (ids.contains("," + item.getItemId() + ",")) {
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                }
            }
            activity.categoryAdapter.notifyDataSetChanged();
            // Clearing the flag means the next close needs no reset unless items are toggled
            // again.
            activity.isInitialized = false;
        }
        // Every close that reaches this point leaves the confirmation cleared, so the next close
        // compares only if confirmed again.
        activity.isFilterConfirmed = false;
    }

}
