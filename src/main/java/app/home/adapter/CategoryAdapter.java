/*
 * Renders a two-level category list in which group headings and the entries under them share one
 * list, with each item carrying its own type. Type 0 items bind as a heading with an up or down
 * arrow, type 1 items bind as a selectable entry row, and any other type falls back to a
 * placeholder layout. Clicks on either kind of row go to separate listener objects that receive
 * this adapter and the bound holder. Heading clicks report their position through the public
 * listener field.
 */
package app.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.ui.listener2.ActionIndexListener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.CategoryItem;
import com.lannenix.lannenix.bean.response.SearchListBean;

import java.util.List;

public class CategoryAdapter extends MultiItemCommonAdapter {
    /**
     * Receives the position of a tapped heading and must be assigned before any heading is
     * clicked.
     */
    public ActionIndexListener listener;

    public CategoryAdapter(Context context, List<CategoryItem> datas) {
        super(context, datas, new MultiItemTypeSupport() {
            @Override
            public int getViewType(int position, Object item) {
                return ((CategoryItem) item).getItemType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.item_category_title;
                    case 1:
                        return R.layout.item_category_item;
                    default:
                        return R.layout.item_rv_invalid_layout;
                }
            }
        });
    }

    @Override
    public void convert(app.home.adapter.base.ViewHolder holder, Object dt) {
        CategoryItem data = (CategoryItem) dt;
        if (data.getItemType() == 0) {
            holder.setText(R.id.tv_title_categoryTitleItem, data.getGroupTitle());
            ImageView imageView = holder.getView(R.id.iv_status_categoryTitleItem);
            // Status 1 shows the up arrow; every other value, including 0, shows the down arrow.
            if (data.getGroupTitleStatus() == 1) {
                imageView.setImageResource(R.mipmap.icon_up);
            } else {
                imageView.setImageResource(R.mipmap.icon_down);
            }
            holder.setOnClickListener(R.id.ll_root_categoryTitleItem,
                    new CategoryTitleClickListener2(this, holder));
        } else {
            LinearLayout ll_root = holder.getView(R.id.ll_root_categoryItem);
            // The row height comes from each item rather than from the layout file, so entry rows
            // can differ in height.
            ll_root.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, data.getCategoryItemHeight()));
            SearchListBean.FilterBlock brandItem = data.getCategoryItem();
            holder.setText(R.id.tv_title_categoryItem, brandItem.getName());
            holder.setVisibleFlag(R.id.iv_status_categoryItem, brandItem.getSelected());
            ll_root.setOnClickListener(new BrandCategoryItemClickListener(this, holder));
        }
    }
}
