/*
 * Handles a tap on a category menu row. It jumps the category grid to the first row of the tapped
 * category and marks that category as selected.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.fragment.HomeInternalCategoryFrag;

/**
 * @description 类目菜单点击事件
 */
public class HomeCategoryClickListener implements View.OnClickListener {

    private final HomeCategoryAdapter parent;

    private final ViewHolder holder;

    public HomeCategoryClickListener(HomeCategoryAdapter parent, ViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // This can be -1 while the holder is being removed or rebound; the check below ignores
        // such clicks.
        final int position = holder.getAdapterPosition();
        final HomeInternalCategoryFrag fragment = parent.fragment;
        // Tapping the row that is already selected does nothing.
        if (position >= 0 && position != fragment.selectedIndex) {
            // Stopping any running fling first keeps it from carrying the grid past the jump
            // target.
            fragment.rv_category.stopScroll();
            ((GridLayoutManager) fragment.rv_category.getLayoutManager()).scrollToPositionWithOffset
                    (fragment.categoryStartPositions.get(position), 0);
            // Selection is changed only after the grid has been positioned.
            HomeInternalCategoryFrag.selectCategory(fragment, position);
        }
    }
}
