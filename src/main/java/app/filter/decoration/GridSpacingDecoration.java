/*
 * Adds gaps around grid items whose span size is 2, treating the grid as 6 spans with three such
 * items per row, and a top gap above each of them. Items of any other span size get no offsets
 * from here.
 */
package app.filter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.rebuild.LannenixApplication;

/**
 * 网格列表中占两格的项的间隔
 */

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {


    public final int spacing;

    public GridSpacingDecoration() {
        spacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 10);
    }

    //按6格计算起始位置，每行三项，首、中、尾的左右间隔不同
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The list must use a GridLayoutManager, or this cast fails.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (gridLayoutManager.getSpanSizeLookup().getSpanSize(position) == 2) {
            // Worked example at 30px spacing: the first column gets 30/10, the middle 20/20 and
            // the last 10/30. Each item gives up 40px, so all three keep equal widths. Span
            // indices other than 0, 2 and 4 leave left and right unchanged.
            int num = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, 6);
            if (num == 0) { //first
                outRect.left = spacing;
                outRect.right = outRect.left / 3;
            } else if (num == 2) { //middle
                outRect.left = spacing / 3 * 2;
                outRect.right = outRect.left;
            } else if (num == 4) { //last
                outRect.left = spacing / 3;
                outRect.right = spacing;
            }
            outRect.top = spacing;
        }
    }
}
