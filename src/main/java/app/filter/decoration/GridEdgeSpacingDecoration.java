/*
 * Adds edge-aware spacing to single-span items of a two-column grid: the column at span index 0
 * gets the full spacing on its outer left and half toward the middle, the other column the mirror
 * image, so two halves meet in one full gap equal to the outer edges, and each such item also gets
 * the full spacing below.
 */
package app.filter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.display.AppUtils;

public class GridEdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Spacing in dp; it is converted to pixels on every offset call.
     */
    public final float spacing;

    public GridEdgeSpacingDecoration(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        int itemPosition = parent.getChildAdapterPosition(view);

        // Items wider than one span get no offsets at all.
        if (lm.getSpanSizeLookup().getSpanSize(itemPosition) != 1) {
            return;
        }

        if (lm.getSpanSizeLookup().getSpanIndex(itemPosition, 2) == 0) {
            outRect.left = (int) AppUtils.dpToPx(LannenixApplication.context, spacing);
            outRect.right = (int) AppUtils.dpToPx(LannenixApplication.context, spacing / 2f);
        } else {
            outRect.left = (int) AppUtils.dpToPx(LannenixApplication.context, spacing / 2f);
            outRect.right = (int) AppUtils.dpToPx(LannenixApplication.context, spacing);
        }

        outRect.bottom = (int) AppUtils.dpToPx(LannenixApplication.context, spacing);
    }
}
