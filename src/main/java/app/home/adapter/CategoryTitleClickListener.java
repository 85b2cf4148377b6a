/*
 * Opens or closes a category title in the search filter list. The clicked row's status flips
 * between 1 and 2. The child rows after the title then get a full or zero height, and the
 * fragment's filter adapter redraws the affected range. All state lives in the fragment's
 * filterItems list, reached through the adapter's callback cast to SearchFilterListener.
 */
package app.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.home.adapter.base.ViewHolder;
import app.searchlist.listener.SearchFilterListener;
import com.lannenix.lannenix.fragment.searchList.SearchFilterFrag;

public class CategoryTitleClickListener implements View.OnClickListener {

    public final SearchFilterAdapter adapter;
    public final ViewHolder holder;

    public CategoryTitleClickListener(SearchFilterAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative adapter position means the holder is not bound to a row, so the tap is
        // ignored.
        if (position >= 0) {
            SearchFilterListener listener = (SearchFilterListener) adapter.callback;
            SearchFilterFrag searchFilterFrag = listener.frag;
            // The range is measured from the title index the row stores, not from the clicked
            // position.
            int categoryTitleIndex = searchFilterFrag.filterItems.get(position).getCategoryTitleIndex();//当前Item所属的二级标题Index
            int openStatus = searchFilterFrag.filterItems.get(position).getCategoryTitleStatus();//标题开关状态
            // Status 1 counts as open. Any other value, including 0, becomes 1, so such a row
            // opens on its first tap.
            int currentStatus = openStatus == 1 ? 2 : 1;
            searchFilterFrag.filterItems.get(position).setCategoryTitleStatus(currentStatus);
            // Child rows start two rows after the title index, past the row of hot blocks, and run
            // while rows have type 1 or 2. For example, title 3 with its "View all" at 5 stops at
            // 6, so 3 rows from 3 are redrawn.
            int affectEndIndex = categoryTitleIndex + 2;
            int newItemHeight;
            // An old status other than 1 means the section was closed and now opens; an old status
            // of 1 closes it.
            if (openStatus != 1) {
                //展开
                newItemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                //收缩
                newItemHeight = 0;
            }
            while (affectEndIndex < searchFilterFrag.filterItems.size() && (searchFilterFrag.filterItems.get(affectEndIndex).getItemType() == 1
                    || searchFilterFrag.filterItems.get(affectEndIndex).getItemType() == 2)) {
                searchFilterFrag.filterItems.get(affectEndIndex).setItemHeight(newItemHeight);
                affectEndIndex++;
            }
            // The range starts at the title row, so that row redraws too. The count runs up to the
            // first row that is not a child.
            searchFilterFrag.filterAdapter.notifyItemRangeChanged(categoryTitleIndex, affectEndIndex - categoryTitleIndex);
        }
    }
}
