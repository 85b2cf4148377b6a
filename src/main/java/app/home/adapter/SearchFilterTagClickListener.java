/*
 * Flips the tapped block's selected flag and redraws the tags. It then adds or removes the block
 * in one of the search filter fragment's SparseArray maps, keyed by block id.
 */
package app.home.adapter;

import android.util.SparseArray;
import android.view.View;

import com.lannenix.lannenix.bean.response.SearchFilterItem;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.fragment.searchList.SearchFilterFrag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.searchlist.listener.SearchFilterListener;

/**
 * Toggles one filter block and records it in the drawer's map of its section (the basic nav's,
 * before any title, is the price map), which the drawer reads when it closes.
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
		SearchListBean.FilterBlock block = filter.getFilterBlocks().get(position);
		int selected;
		if(filter.getFilterBlocks().get(position).getSelected() == 1){
			selected = 0;
		} else {
			selected = 1;
		}
		block.setSelected(selected);
		tagAdapter.notifyDataChanged();
		// tagAdapter must be a FilterBlockAdapter whose owner's callback is a
		// SearchFilterListener, or these casts fail.
		SearchFilterFrag frag = ((SearchFilterListener)((FilterBlockAdapter)tagAdapter).owner.callback).frag;
		// The first list entry has no title, so positions shift by one. A filter at index 3 gives
		// 2, and a filter at index 0 gives -1, which selects the price map.
		int title = frag.filterItems.indexOf(filter) - 1;
		SparseArray<SearchListBean.FilterBlock> blocks = title < 0 ? frag.priceBlocks : title == frag.brandIndex ? frag.brandBlocks
				: title == frag.categoryIndex ? frag.categoryBlocks : frag.efficacyBlocks;
		// Keying by id means a block with a repeated id replaces the earlier one.
		if(selected == 1) blocks.put(block.getId(), block); else blocks.remove(block.getId());
		return true;
	}
}
