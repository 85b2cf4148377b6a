/*
 * Adds spacing around two-column items of a HomeMultiItem list. Items of type 2 get a 10dp bottom
 * gap and split the horizontal space by column, while other types and positions past the end of
 * the list keep zero offsets.
 */
package app.ui.decoration;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;
import app.ui.model.HomeMultiItem;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 双列列表item分割线
 */
public class GridSpacingItemDecoration extends ColorItemDecoration {
    public List<HomeMultiItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // items must be assigned before the first layout pass, and positions beyond its end get no
        // offset.
        if (position >= items.size()) {
            return;
        }
        HomeMultiItem multiItem = items.get(position);
        if (multiItem.type != 2) {
            return;
        }
        int largeBottom = (int) AppUtils.dpToPx(parent.getContext(), 10.0F);
        int smallMargin = (int) AppUtils.dpToPx(parent.getContext(), 5.0F);

        outRect.bottom = largeBottom;

        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view
                .getLayoutParams();
        // With two columns, the outer edges get 10dp and the gap between columns gets 5dp plus
        // 5dp, so all three gaps are 10dp.
        if (lp.getSpanIndex() == 0) {
            // left
            outRect.left = largeBottom;
            outRect.right = smallMargin;
        } else {
            // right
            outRect.left = smallMargin;
            outRect.right = largeBottom;
        }
    }

}
