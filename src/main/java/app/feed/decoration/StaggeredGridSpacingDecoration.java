/*
 * Adds grid gutters to type 2 rows from items in a two-column staggered grid; any other type, and
 * positions past the list's end, keep the base offsets.
 */
package app.feed.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.community.item.ReleaseSuccessItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import java.util.List;

public class StaggeredGridSpacingDecoration extends ColorItemDecoration {

    public List<ReleaseSuccessItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        if(position >= items.size()){ return; }
        if(items.get(position).viewType != 2){ return; }
        // Example: the left column gets 10dp left and 5dp right, and the right column 5dp left and
        // 10dp right. The gap between columns is then 10dp, matching the outer edges and the 10dp
        // bottom.
        int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 10);
        int doublePadding = (int) AppUtils.dpToPx(parent.getContext(), 5);
        outRect.bottom = intPadding;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The cast requires a StaggeredGridLayoutManager. Span 0 is the left column, and any other
        // span is treated as the right one.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        if(spanIndex == 0) {
            outRect.left = intPadding;
            outRect.right = doublePadding;
        } else {
            outRect.left = doublePadding;
            outRect.right = intPadding;
        }
    }
}
