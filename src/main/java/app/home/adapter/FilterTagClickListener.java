package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.FilterIdName;
import com.lannenix.lannenix.bean.ProductListFilterItem;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Updates the selection of a filter's tags, then reports that filter's id through onQueryChanged.
 */
public final class FilterTagClickListener implements TagFlowLayout.b_2{
	public final ProductListFilterItem item;
	public final a.p.c.a.c_2 tagAdapter;
	public final SearchFilterAdapter2 owner;
	
	public FilterTagClickListener(ProductListFilterItem item, a.p.c.a.c_2 tagAdapter, SearchFilterAdapter2 owner){
		this.item = item;
		this.tagAdapter = tagAdapter;
		this.owner = owner;
	}
	
	@Override
	public final boolean I(View view, int position, a.p.c.a.a_2 parent){
		ProductListFilterItem item = this.item;
		a.p.c.a.c_2 tagAdapter = this.tagAdapter;
		SearchFilterAdapter2 owner = this.owner;
		int type = item.getFilterIdName().getType();
		// Type 1 allows one selected tag and type 2 allows several. Any other type leaves the
		// selection unchanged but still refreshes and reports.
		if(type == 1){
			// single choice: tapping the selected tag clears it, otherwise only the tapped tag stays selected
			if(((FilterIdName) item.getFilterIdName().getList().get(position)).getSelected() == 1){
				((FilterIdName) item.getFilterIdName().getList().get(position)).setSelected(0);
			} else {
				// All tags are cleared first, so exactly one tag ends up selected.
				for(FilterIdName name : item.getFilterIdName().getList()){
					name.setSelected(0);
				}
				((FilterIdName) item.getFilterIdName().getList().get(position)).setSelected(1);
			}
		} else if(item.getFilterIdName().getType() == 2){
			// multiple choice: toggle the tapped tag
			((FilterIdName) item.getFilterIdName().getList().get(position))
					.setSelected(((FilterIdName) item.getFilterIdName().getList().get(position)).getSelected() != 1 ? 1 : 0);
		}
		// b() is called after the selection changes and before the id is reported.
		tagAdapter.b();
		l.p.b.l_2 onQueryChanged = owner.onQueryChanged;
		String id = item.getFilterIdName().getId();
		onQueryChanged.d(id);
		return true;
	}
}
