package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.FilterIdName;
import com.lannenix.lannenix.bean.ProductListFilterItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates the selection of a filter's tags, then reports that filter's id through onQueryChanged.
 */
public final class FilterTagClickListener implements TagFlowLayout.OnTagClickListener{
	public final ProductListFilterItem item;
	public final TagAdapter tagAdapter;
	public final FilterFragment owner;
	
	public FilterTagClickListener(ProductListFilterItem item, TagAdapter tagAdapter, FilterFragment owner){
		this.item = item;
		this.tagAdapter = tagAdapter;
		this.owner = owner;
	}
	
	@Override
	public final boolean onTagClick(View view, int position, FlowLayout parent){
		int type = item.getFilterIdName().getType();
		// Type 1 allows one selected tag and type 2 allows several. Any other type leaves the
		// selection unchanged but still refreshes and reports.
		if(type == 1){
			// single choice: tapping the selected tag clears it, otherwise only the tapped tag stays selected
			if(item.getFilterIdName().getList().get(position).getSelected() == 1){
				item.getFilterIdName().getList().get(position).setSelected(0);
			} else {
				// All tags are cleared first, so exactly one tag ends up selected.
				for(FilterIdName name : item.getFilterIdName().getList()){
					name.setSelected(0);
				}
				item.getFilterIdName().getList().get(position).setSelected(1);
			}
		} else if(item.getFilterIdName().getType() == 2){
			// multiple choice: toggle the tapped tag
			item.getFilterIdName().getList().get(position)
					.setSelected(item.getFilterIdName().getList().get(position).getSelected() != 1 ? 1 : 0);
		}
		// notifyDataChanged() is called after the selection changes and before the id is reported.
		tagAdapter.notifyDataChanged();
		Function1<? super String, Unit> onQueryChanged = owner.onQueryChanged;
		String id = item.getFilterIdName().getId();
		onQueryChanged.invoke(id);
		return true;
	}
}
