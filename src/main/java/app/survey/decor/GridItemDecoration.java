/*
 * Reserves and paints gaps around the items of a RecyclerView laid out by a GridLayoutManager.
 * getItemOffsets asks the SpanSizeLookup for each item's span index, span size and span group. It
 * splits spacing across spans with leftOffset/rightOffset or topOffset/bottomOffset, and sets
 * scroll-axis gaps by span group, mirrored for reverse layouts. drawItemDecoration reruns
 * getItemOffsets into the shared offsetRect and hands the four strips around the child to the
 * inherited drawRect. The public fields are read on every call, so changes take effect on the next
 * one.
 */
package app.survey.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ColorItemDecoration;

public class GridItemDecoration extends ColorItemDecoration {

    /**
     * Gap in pixels between neighbouring items, and at any outer border whose include flag is set.
     */
    public int spacing;
    /**
     * Edge flags: each adds spacing along that outer border and also changes how the span helpers
     * divide spacing between columns or rows.
     */
    public boolean includeLeftEdge;
    public boolean includeTopEdge;
    public boolean includeRightEdge;
    public boolean includeBottomEdge;
    /**
     * Scratch rectangle created on the first draw and refilled for each child.
     */
    public Rect offsetRect;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Draws nothing unless the layout manager is a GridLayoutManager; recomputing offsets here
     * keeps the strips the same size as the gaps getItemOffsets reserves.
     */
    @Override
    public void drawItemDecoration(Canvas c, View child, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layMan;
        layMan = parent.getLayoutManager();
        if (layMan instanceof GridLayoutManager == false) return;

        if (offsetRect == null) offsetRect = new Rect();
        getItemOffsets(offsetRect, child, parent, state);

        GridLayoutManager gridLayMan;
        gridLayMan = (GridLayoutManager) layMan;
        switch (gridLayMan.getOrientation()) {
            // Horizontal: the side strips stretch over the top and bottom offsets to cover the
            // corners, while the top and bottom strips stay within the child's width, so no corner
            // is painted twice.
            case GridLayoutManager.HORIZONTAL -> {
                // left
                drawRect(c, child.getLeft() - offsetRect.left, child.getTop() - offsetRect.top, child.getLeft(), child.getBottom() + offsetRect.bottom);
                // top
                drawRect(c, child.getLeft(), child.getTop() - offsetRect.top, child.getRight(), child.getTop());
                // right
                drawRect(c, child.getRight(), child.getTop() - offsetRect.top, child.getRight() + offsetRect.right, child.getBottom() + offsetRect.bottom);
                // bottom
                drawRect(c, child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsetRect.bottom);
            }
            case GridLayoutManager.VERTICAL -> {
                // left
                drawRect(c, child.getLeft() - offsetRect.left, child.getTop(), child.getLeft(), child.getBottom());
                // top
                drawRect(c, child.getLeft() - offsetRect.left, child.getTop() - offsetRect.top, child.getRight() + offsetRect.right, child.getTop());
                // right
                drawRect(c, child.getRight(), child.getTop(), child.getRight() + offsetRect.right, child.getBottom());
                // bottom
                drawRect(c, child.getLeft() - offsetRect.left, child.getBottom(), child.getRight() + offsetRect.right, child.getBottom() + offsetRect.bottom);
            }
        }
    }

    /**
     * Leaves outRect untouched without a GridLayoutManager or an adapter. Otherwise all four sides
     * are written. On the scroll axis each span group gets spacing on the side facing the next
     * group, and the outer gaps of the first and last groups follow the edge flags.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layMan;
        layMan = parent.getLayoutManager();
        if (layMan instanceof GridLayoutManager == false) return;
        RecyclerView.Adapter adapter;
        adapter = parent.getAdapter();
        if (adapter == null) return;

        GridLayoutManager gridLayMan;
        gridLayMan = (GridLayoutManager) layMan;
        int orientation;
        orientation = gridLayMan.getOrientation();
        boolean reverse;
        reverse = gridLayMan.getReverseLayout();
        GridLayoutManager.SpanSizeLookup lookup;
        lookup = gridLayMan.getSpanSizeLookup();
        int pos, itemCount;
        pos = parent.getChildLayoutPosition(view);
        itemCount = adapter.getItemCount();
        int span, spanIndex, spanSize, spanGroupIndex, lastSpanGroupIndex;
        span = gridLayMan.getSpanCount();
        switch (orientation) {
            case GridLayoutManager.VERTICAL -> {
                if (reverse) {
                    spanIndex = lookup.getSpanIndex(pos, span);
                    spanSize = lookup.getSpanSize(pos);
                    spanGroupIndex = lookup.getSpanGroupIndex(pos, span);
                    // An item is in the last group when its group matches that of the final
                    // adapter position: with single-span items and spanCount 3, seven items form
                    // groups 0 to 2 and only position 6 is in group 2.
                    lastSpanGroupIndex = lookup.getSpanGroupIndex(itemCount - 1, span);

                    outRect.left = leftOffset(span, spanIndex);
                    // Reversal puts group 0 at the bottom, so the top gap faces the next row and
                    // is dropped only for the last group when includeTopEdge is off.
                    outRect.top = spanGroupIndex == lastSpanGroupIndex && includeTopEdge == false ? 0 : spacing;
                    outRect.right = rightOffset(span, spanIndex, spanSize);
                    outRect.bottom = spanGroupIndex == 0 && includeBottomEdge ? spacing : 0;
                } else {
                    spanIndex = lookup.getSpanIndex(pos, span);
                    spanSize = lookup.getSpanSize(pos);
                    spanGroupIndex = lookup.getSpanGroupIndex(pos, span);
                    lastSpanGroupIndex = lookup.getSpanGroupIndex(itemCount - 1, span);

                    outRect.left = leftOffset(span, spanIndex);
                    // Example, spacing 16 and no edge flags: every top is 0 and every row but the
                    // last gets a bottom of 16, so rows sit 16 apart with no outer gap.
                    outRect.top = spanGroupIndex == 0 && includeTopEdge ? spacing : 0;
                    outRect.right = rightOffset(span, spanIndex, spanSize);
                    outRect.bottom = spanGroupIndex == lastSpanGroupIndex && includeBottomEdge == false ? 0 : spacing;
                }
            }
            case GridLayoutManager.HORIZONTAL -> {
                if (reverse) {
                    spanIndex = lookup.getSpanIndex(pos, span);
                    spanSize = lookup.getSpanSize(pos);
                    spanGroupIndex = lookup.getSpanGroupIndex(pos, span);
                    lastSpanGroupIndex = lookup.getSpanGroupIndex(itemCount - 1, span);

                    // Reversal puts group 0 at the right, so every column gets a left gap except
                    // the last one when includeLeftEdge is off.
                    outRect.left = spanGroupIndex == lastSpanGroupIndex && includeLeftEdge == false ? 0 : spacing;
                    outRect.top = topOffset(span, spanIndex);
                    outRect.right = spanGroupIndex == 0 && includeRightEdge ? spacing : 0;
                    outRect.bottom = bottomOffset(span, spanIndex, spanSize);
                } else {
                    spanIndex = lookup.getSpanIndex(pos, span);
                    spanSize = lookup.getSpanSize(pos);
                    spanGroupIndex = lookup.getSpanGroupIndex(pos, span);
                    lastSpanGroupIndex = lookup.getSpanGroupIndex(itemCount - 1, span);

                    outRect.left = spanGroupIndex == 0 && includeLeftEdge ? spacing : 0;
                    outRect.top = topOffset(span, spanIndex);
                    outRect.right = spanGroupIndex == lastSpanGroupIndex && includeRightEdge == false ? 0 : spacing;
                    outRect.bottom = bottomOffset(span, spanIndex, spanSize);
                }
            }
        }
    }

    /**
     * Divides spacing across the spans of a horizontal grid so each row gives up the same height.
     * With both top and bottom flags, spanCount 3 and spacing 30, span indexes 0 to 2 get tops 30,
     * 20, 10 and bottoms 10, 20, 30. That leaves 30 between rows and at both borders. With only
     * one flag set, that side gets the whole spacing.
     */
    public final int topOffset(int spanCount, int spanIndex) {
        int offset;
        if (includeTopEdge) {
            offset = includeBottomEdge ? (spanCount - spanIndex) * spacing / spanCount : spacing;
        } else {
            offset = includeBottomEdge ? 0 : spanIndex * spacing / spanCount;
        }
        return offset;
    }

    /**
     * spanSize widens the slice for items covering several spans: with no flags, spanCount 3,
     * spacing 30 and an item at span 0 of size 2, the bottom is (3 - 0 - 2) * 30 / 3 = 10.
     */
    public final int bottomOffset(int spanCount, int spanIndex, int spanSize) {
        int offset;
        if (includeBottomEdge) {
            offset = includeTopEdge ? (spanIndex + spanSize) * spacing / spanCount : spacing;
        } else {
            offset = includeTopEdge ? 0 : (spanCount - spanIndex - spanSize) * spacing / spanCount;
        }
        return offset;
    }

    /**
     * Vertical-grid version of topOffset. With no flags, spanCount 3 and spacing 30, lefts are 0,
     * 10, 20 and rights 20, 10, 0, so each column gives up 20 and the inner gaps are 30. Division
     * truncates: spacing 10 over 3 spans gives 3 at span index 1.
     */
    public final int leftOffset(int spanCount, int spanIndex) {
        int offset;
        if (includeLeftEdge) {
            offset = includeRightEdge ? (spanCount - spanIndex) * spacing / spanCount : spacing;
        } else {
            offset = includeRightEdge ? 0 : spanIndex * spacing / spanCount;
        }
        return offset;
    }

    /**
     * A full-width item at span 0 with both flags gets (0 + spanCount) * spacing / spanCount, the
     * whole spacing, on its right.
     */
    public final int rightOffset(int spanCount, int spanIndex, int spanSize) {
        int offset;
        if (includeRightEdge) {
            offset = includeLeftEdge ? (spanIndex + spanSize) * spacing / spanCount : spacing;
        } else {
            offset = includeLeftEdge ? 0 : (spanCount - spanIndex - spanSize) * spacing / spanCount;
        }
        return offset;
    }
}
