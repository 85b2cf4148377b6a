package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.SearchFilterItem;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Toggles one filter block. Here the tag adapter is refreshed, but no query change is reported.
 */
public final class SearchFilterTagClickListener implements TagFlowLayout.OnTagClickListener{
	public final SearchFilterItem filter;
	public final TagAdapter tagAdapter;
	
	public SearchFilterTagClickListener(SearchFilterItem filter, TagAdapter tagAdapter){
		this.filter = filter;
		this.tagAdapter = tagAdapter;
	}
	
	@Override
	public final boolean onTagClick(View view, int position, FlowLayout parent){
		SearchFilterItem filter = this.filter;
		TagAdapter tagAdapter = this.tagAdapter;
		SearchListBean.FilterBlock block = (SearchListBean.FilterBlock)filter.getFilterBlocks().get(position);
		int selected;
		// Only a value of exactly 1 counts as selected. Any other value becomes 1.
		if(((SearchListBean.FilterBlock)filter.getFilterBlocks().get(position)).getSelected() == 1){
			selected = 0;
		} else {
			selected = 1;
		}
		block.setSelected(selected);
		tagAdapter.notifyDataChanged();
		return true;
	}
}
