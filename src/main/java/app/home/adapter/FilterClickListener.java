/*
 * Makes one filter the only selected one among its siblings, then asks the banner controller to
 * redraw that list of filters for the clicked row.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.Iterator;
import java.util.List;

// 过滤器选择
// 同级之间只能选中一个
public final class FilterClickListener implements View.OnClickListener {
    public final HomeModuleAdapter adapter;
    public final HomeModuleData.FilterBean filterBean;
    public final List filters;
    public final ViewHolder holder;

    public final void onClick(View view) {
        // Clicking the filter that is already selected changes nothing and triggers no redraw.
        if (filterBean.getIs_selected() != 1) {
            Iterator iterator = filters.iterator();
            // Every sibling, including the clicked one, is reset first, so exactly one filter ends
            // up with a flag of 1.
            while (iterator.hasNext()) {
                HomeModuleData.FilterBean next = (HomeModuleData.FilterBean) iterator.next();
                next.setIs_selected(0);
            }
            filterBean.setIs_selected(1);
            adapter.bannerController
                    .showFilters(holder.getLayoutPosition(), filters);
        }
    }

    public FilterClickListener(HomeModuleAdapter adapter, HomeModuleData.FilterBean filterBean, List filters, ViewHolder holder) {
        this.adapter = adapter;
        this.filterBean = filterBean;
        this.filters = filters;
        this.holder = holder;
    }
}
