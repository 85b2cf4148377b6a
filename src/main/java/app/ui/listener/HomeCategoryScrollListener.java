/*
 * Keeps a category menu in step with a grid list. After each scroll it reads the first visible
 * item and maps it to its menu position. It selects that category on the fragment only when it
 * differs from the current one.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.fragment.HomeInternalCategoryFrag;

public class HomeCategoryScrollListener extends RecyclerView.OnScrollListener {

    public final HomeInternalCategoryFrag fragment;
    public final GridLayoutManager layoutManager;

    /**
     * constructor.
     */
    public HomeCategoryScrollListener(HomeInternalCategoryFrag frag, GridLayoutManager layoutManager) {
        this.fragment = frag;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This is -1 (RecyclerView.NO_POSITION) when no item is shown, and that case is skipped.
        int anchor = layoutManager.findFirstVisibleItemPosition();
        if (anchor == RecyclerView.NO_POSITION) {
            return;
        }
        // The anchor position indexes categoryItems directly, so that list must follow adapter
        // order; e.g. anchor 7 with menu position 2 and selectedIndex 1 calls selectCategory with
        // 2.
        int category = fragment.categoryItems.get(anchor).getMenuPosition();
        if (category != fragment.selectedIndex) {
            HomeInternalCategoryFrag.selectCategory(fragment, category);
        }
    }
}
