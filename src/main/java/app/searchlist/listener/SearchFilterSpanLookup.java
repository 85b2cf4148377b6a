/*
 * Supplies span sizes for the search filter grid from the item type of each entry in the
 * fragment's filterItems list.
 */
package app.searchlist.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.searchList.SearchFilterFrag;

public class SearchFilterSpanLookup extends GridLayoutManager.SpanSizeLookup {

  public final SearchFilterFrag frag;

  public SearchFilterSpanLookup(SearchFilterFrag frag) {
    this.frag = frag;
  }

  // Items of type 1 take one span, everything else the full row
  @Override public int getSpanSize(int position) {
    // Out-of-range positions, such as -1 or filterItems.size(), get the full-row span of 2 rather
    // than throwing.
    if (position > -1
        && position < frag.filterItems.size()
        && frag.filterItems.get(position).getItemType() == 1) {
      return 1;
    } else {
      return 2;
    }
  }
}
