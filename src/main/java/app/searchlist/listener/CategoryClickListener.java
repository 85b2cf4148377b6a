/*
 * Handles taps in the category filter list, where a group title row (type 0) is followed by its
 * item rows (type 1). A title tap collapses or expands its group; an item tap toggles that filter
 * in the fragment's selectedBlocks map and flags a pending change.
 */
package app.searchlist.listener;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import com.lannenix.lannenix.bean.response.CategoryItem;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.fragment.searchList.AllCategoryFrag;

import app.ui.listener2.ActionIndexListener;

public class CategoryClickListener extends ActionIndexListener {

  public final AllCategoryFrag frag;

  public CategoryClickListener(AllCategoryFrag frag) {
    this.frag = frag;
  }

  @Override public void setSelectedIndex(int selectedIndex) {
    CategoryItem item = frag.categoryItems.get(selectedIndex);
    if (item.getItemType() == 0) {
      // Group title: toggle expanded state and resize the group's following items
      int newGroupStatus = item.getGroupTitleStatus() == 1 ? 2 : 1;
      // Status 1 shows the group's rows at WRAP_CONTENT, and status 2 hides them at height 0.
      int newHeight = newGroupStatus == 1 ? WRAP_CONTENT : 0;
      item.setGroupTitleStatus(newGroupStatus);
      int index = selectedIndex + 1;
      while (index < frag.categoryItems.size()
          && frag.categoryItems.get(index).getItemType() == 1
          && frag.categoryItems.get(index).getGroupId() == item.getGroupId()) {
        frag.categoryItems.get(index).setCategoryItemHeight(newHeight);
        index++;
      }
      // The walk ends at the first row outside this group, so the range spans the title and its
      // items. For example, a title at 4 with items 5 to 7 ends at index 8, which refreshes 4 rows
      // starting from 4.
      frag.adapter.notifyItemRangeChanged(selectedIndex, index - selectedIndex);
    } else {
      frag.pendingApply = true;
      SearchListBean.FilterBlock filterBlock =
          frag.categoryItems.get(selectedIndex).getCategoryItem();
      if (filterBlock.getSelected() == 1) {
        frag.selectedBlocks.remove(filterBlock.getId());
        filterBlock.setSelected(0);
      } else {
        frag.selectedBlocks.put(filterBlock.getId(), filterBlock);
        filterBlock.setSelected(1);
      }
      frag.adapter.notifyItemChanged(selectedIndex);
    }
  }
}
