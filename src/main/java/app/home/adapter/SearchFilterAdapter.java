/*
 * Binds the search filter panel, a list of SearchFilterItem rows whose own item type picks one of
 * five layouts: category titles, hot filter blocks, a view-all row, a min/max price range and a
 * tag group of filter blocks. The entered price range is held on the adapter in minPrice and
 * maxPrice and written back into the edit texts on every bind of the price row. Clicks and text
 * changes go to small listener classes that receive this adapter, and sometimes the holder, to
 * reach that shared state.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.SearchFilterItem;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.view.TextViewPlus;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

public class SearchFilterAdapter extends MultiItemCommonAdapter {
    public SearchFilterAdapter(Context context, List<SearchFilterItem> datas) {
        // The type support maps item types 0 to 4 to layouts and returns the invalid-row layout
        // for any other value, so an unknown type still inflates.
        super(context, datas, new MultiItemTypeSupport() {
            @Override
            public int getItemLayoutId(int itemType) {
                switch (itemType) {
                    case 0:
                        return R.layout.item_search_category_title;
                    case 1:
                        return R.layout.item_search_filter_block;
                    case 2:
                        return R.layout.item_search_filter_view_all;
                    case 3:
                        return R.layout.item_search_price_range;
                    case 4:
                        return R.layout.item_search_filter;
                }
                // 正常不会到达
                return R.layout.item_rv_invalid_layout;
            }

            @Override
            public int getViewType(int position, Object item) {
                // The view type comes straight from the item, so the layout chosen above and the
                // branch taken in convert always agree.
                return ((SearchFilterItem) item).getItemType();
            }

        });
    }

    public Callback callback;

    /**
     * Both start empty, so the price fields are blank until text is entered; they are put back
     * into the fields whenever the price row is bound.
     */
    public String minPrice = "", maxPrice = "";

    public interface Callback {
    }

    @Override
    public void convert(ViewHolder holder, Object it) {
        final SearchFilterItem orderItem = (SearchFilterItem) it;
        switch (orderItem.getItemType()) {
            case 0:
                ((TextView) holder.getView(R.id.tv_title_searchCateGoryTitleItem)).getPaint().setFakeBoldText(true);
                holder.setTextRes(R.id.tv_title_searchCateGoryTitleItem, orderItem.getCategoryTitle());
                // 分组展开状态
                final int status = orderItem.getCategoryTitleStatus();
                final TextViewPlus fontIcon = (TextViewPlus) holder.getView(R.id.tvp_more_searchCateGoryTitleItem);
                // Visibility is reset to VISIBLE first because a recycled row may have been hidden
                // by the else branch.
                fontIcon.setVisibility(View.VISIBLE);
                if (status == 1) {
                    fontIcon.setCompoundDrawableRes(2, R.mipmap.icon_up);
                } else if (status == 2) {
                    fontIcon.setCompoundDrawableRes(2, R.mipmap.icon_down);
                } else {
                    fontIcon.setVisibility(View.GONE);
                }
                fontIcon.setOnClickListener(new CategoryTitleClickListener(this, holder));
                break;
            case 1:
                final FrameLayout rootLayout = (FrameLayout) holder.getView(R.id.fl_root_searchFilterBlock);
                final SearchListBean.FilterBlock filterBlock = orderItem.getHotFilterBlock();
                // Selected value 1 marks the block selected and colors its title with the main
                // color; any other value uses the gray text color.
                holder.setSelectedFlag(R.id.fl_root_searchFilterBlock, filterBlock.getSelected());
                holder.setText(R.id.tv_filterTitle_searchFilterBlock, filterBlock.getName());
                // 处理选中状态颜色
                int titleColor = filterBlock.getSelected() == 1 ? ContextCompat.getColor(context, R.color.main) :
                        ContextCompat.getColor(context, R.color.text_gray_800);
                ((TextView) holder.getView(R.id.tv_filterTitle_searchFilterBlock)).setTextColor(titleColor);
                rootLayout.setOnClickListener(new RefreshClickListener(this, holder));
                break;
            case 3:
                final EditText minPriceEt = (EditText) holder.getView(R.id.et_minPrice_searchPriceRangeItem);
                final EditText maxPriceEt = (EditText) holder.getView(R.id.et_maxPrice_searchPriceRangeItem);
                // The previous watchers are kept in each field's tag under the field's own id and
                // removed before setText, so restoring text does not fire stale watchers and
                // recycled fields do not collect several.
                Object oldMinWatcher = minPriceEt.getTag(R.id.et_minPrice_searchPriceRangeItem);
                if (oldMinWatcher instanceof TextWatcher) {
                    minPriceEt.removeTextChangedListener((TextWatcher) oldMinWatcher);
                }
                Object oldMaxWatcher = maxPriceEt.getTag(R.id.et_maxPrice_searchPriceRangeItem);
                if (oldMaxWatcher instanceof TextWatcher) {
                    maxPriceEt.removeTextChangedListener((TextWatcher) oldMaxWatcher);
                }
                minPriceEt.setText(minPrice);
                maxPriceEt.setText(maxPrice);
                // 光标移动
                DeepLinkUtils.moveCursorToEnd(minPriceEt);
                DeepLinkUtils.moveCursorToEnd(maxPriceEt);
                // New watchers are attached only after the text is set, so writing minPrice and
                // maxPrice back does not trigger them.
                TextWatcher minWatcher = new SearchKeywordWatcher(this);
                TextWatcher maxWatcher = new SearchTextWatcher(this);
                minPriceEt.addTextChangedListener(minWatcher);
                maxPriceEt.addTextChangedListener(maxWatcher);
                minPriceEt.setTag(R.id.et_minPrice_searchPriceRangeItem, minWatcher);
                maxPriceEt.setTag(R.id.et_maxPrice_searchPriceRangeItem, maxWatcher);
                break;
            case 2:
                // The view-all row takes its height from the item and fills the width; the new
                // layout params replace whatever the recycled view had.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        orderItem.getItemHeight());
                ((FrameLayout) holder.getView(R.id.fl_root_searchFilterViewAllItem)).setLayoutParams(layoutParams);
                holder.setOnClickListener(R.id.tvp_viewAll_searchFilterViewAllItem, new SearchFilterClickListener(this, holder));
                break;
            case 4:
                // 获取课展示的 taggroup
                 TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.fl_filter);
                // 适配器获取
                final FilterBlockAdapter tagAdapter = new FilterBlockAdapter(this, orderItem.getFilterBlocks());
                // 绑定适配器
                 TagFlowLayout.OnTagClickListener tagClickListener =
                        new  SearchFilterTagClickListener(orderItem, tagAdapter);
                tagFlowLayout.setOnTagClickListener(tagClickListener);
                tagFlowLayout.setAdapter(tagAdapter);


        }


    }

}
