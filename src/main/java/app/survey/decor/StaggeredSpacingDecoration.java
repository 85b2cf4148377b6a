/*
 * Reserves and paints gaps around items of a RecyclerView using a StaggeredGridLayoutManager.
 * getItemOffsets reads the child's span index and full-span flag from its LayoutParams. It splits
 * spacing across spans with the *SpanOffset helpers and sets the scroll-axis gaps from the raw
 * layout position with leftOffset/rightOffset or topOffset/bottomOffset. drawItemDecoration reuses
 * offsetRect, refills it through getItemOffsets and hands the four strips around the child to the
 * inherited drawRect.
 */
package app.survey.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.base.ColorItemDecoration;

public class StaggeredSpacingDecoration extends ColorItemDecoration {

    /**
     * Gap width in pixels between neighbours and at each border whose include flag is set.
     */
    public int spacing;
    /**
     * Edge flags: each turns on spacing at one outer border and changes how the helpers split
     * spacing between neighbouring items.
     */
    public boolean includeLeftEdge;
    public boolean includeTopEdge;
    public boolean includeRightEdge;
    public boolean includeBottomEdge;
    public Rect offsetRect;

    public StaggeredSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void drawItemDecoration(Canvas c, View child, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layMan;
        layMan = parent.getLayoutManager();
        if (layMan instanceof StaggeredGridLayoutManager == false) return;

        // Created on the first draw and reused for every later child.
        if (offsetRect == null) offsetRect = new Rect();
        getItemOffsets(offsetRect, child, parent, state);

        StaggeredGridLayoutManager staggeredGridLayMan;
        staggeredGridLayMan = (StaggeredGridLayoutManager) layMan;
        switch (staggeredGridLayMan.getOrientation()) {
            // Horizontal: the side strips extend over the top and bottom offsets to fill the
            // corners, and the top and bottom strips stay within the child's width.
            case StaggeredGridLayoutManager.HORIZONTAL -> {
                // left
                drawRect(c, child.getLeft() - offsetRect.left, child.getTop() - offsetRect.top, child.getLeft(), child.getBottom() + offsetRect.bottom);
                // top
                drawRect(c, child.getLeft(), child.getTop() - offsetRect.top, child.getRight(), child.getTop());
                // right
                drawRect(c, child.getRight(), child.getTop() - offsetRect.top, child.getRight() + offsetRect.right, child.getBottom() + offsetRect.bottom);
                // bottom
                drawRect(c, child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsetRect.bottom);
            }
            // Vertical: the top and bottom strips take the corners, and the side strips cover only
            // the child's height.
            case StaggeredGridLayoutManager.VERTICAL -> {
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
     * Leaves outRect untouched when the layout manager is not staggered or no adapter is set. The
     * LayoutParams cast relies on the child carrying StaggeredGridLayoutManager.LayoutParams, as
     * children of this layout manager do.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layMan;
        layMan = parent.getLayoutManager();
        if (layMan instanceof StaggeredGridLayoutManager == false) return;
        RecyclerView.Adapter adapter;
        adapter = parent.getAdapter();
        if (adapter == null) return;

        StaggeredGridLayoutManager staggeredGridLayMan;
        staggeredGridLayMan = (StaggeredGridLayoutManager) layMan;
        int orientation;
        orientation = staggeredGridLayMan.getOrientation();
        boolean reverse;
        reverse = staggeredGridLayMan.getReverseLayout();
        StaggeredGridLayoutManager.LayoutParams lp;
        lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int pos;
        // The raw layout position feeds the scroll-axis helpers, so positions 0 to spanCount - 1
        // count as the leading line.
        pos = parent.getChildLayoutPosition(view);
        int span, spanIndex, spanSize;
        span = staggeredGridLayMan.getSpanCount();
        switch (orientation) {
            // Horizontal: x is the scroll axis, so left and right come from the position-based
            // helpers while top and bottom split spacing across the spans.
            case StaggeredGridLayoutManager.HORIZONTAL -> {
                if (reverse) {
                    spanIndex = lp.getSpanIndex();
                    // Full-span items cover every span; the span helpers treat every other item as
                    // a single span.
                    spanSize = lp.isFullSpan() ? span : 1;

                    outRect.left = leftOffset(pos, span, true);
                    outRect.top = topSpanOffset(span, spanIndex);
                    outRect.right = rightOffset(pos, span, true);
                    outRect.bottom = bottomSpanOffset(span, spanIndex, spanSize);
                } else {
                    spanIndex = lp.getSpanIndex();
                    spanSize = lp.isFullSpan() ? span : 1;

                    outRect.left = leftOffset(pos, span, false);
                    outRect.top = topSpanOffset(span, spanIndex);
                    outRect.right = rightOffset(pos, span, false);
                    outRect.bottom = bottomSpanOffset(span, spanIndex, spanSize);
                }
            }
            case StaggeredGridLayoutManager.VERTICAL -> {
                if (reverse) {
                    spanIndex = lp.getSpanIndex();
                    spanSize = lp.isFullSpan() ? span : 1;

                    outRect.left = leftSpanOffset(span, spanIndex);
                    outRect.top = topOffset(pos, span, true);
                    outRect.right = rightSpanOffset(span, spanIndex, spanSize);
                    outRect.bottom = bottomOffset(pos, span, true);
                } else {
                    spanIndex = lp.getSpanIndex();
                    spanSize = lp.isFullSpan() ? span : 1;

                    outRect.left = leftSpanOffset(span, spanIndex);
                    outRect.top = topOffset(pos, span, false);
                    outRect.right = rightSpanOffset(span, spanIndex, spanSize);
                    outRect.bottom = bottomOffset(pos, span, false);
                }
            }
        }
    }

    /**
     * Leading gap on the scroll axis. Without reverse, with both flags, spanCount 3 and spacing
     * 10, positions 0 to 2 get 10 and later positions 0, because the item to their left already
     * reserves 10 on its right. With reverse, only includeLeftEdge matters.
     */
    public final int leftOffset(int index, int spanCount, boolean reverse) {
        int offset;
        if (includeLeftEdge) {
            if (reverse) {
                offset = spacing;
            } else {
                offset = index - spanCount >= 0 && includeRightEdge ? 0 : spacing;
            }
        } else {
            offset = reverse ? 0 : index - spanCount >= 0 && includeRightEdge == false ? spacing : 0;
        }
        return offset;
    }

    /**
     * Trailing gap on the scroll axis: without reverse it is spacing exactly when includeRightEdge
     * is set. With reverse and both flags, position 0 is at the right, so positions below
     * spanCount get spacing and later ones 0.
     */
    public final int rightOffset(int index, int spanCount, boolean reverse) {
        int offset;
        if (includeRightEdge) {
            if (reverse) {
                offset = index - spanCount < 0 || includeLeftEdge == false ? spacing : 0;
            } else {
                offset = spacing;
            }
        } else {
            // With reverse and no flags, spanCount 3 and spacing 10: positions 0 to 2 get 0 and
            // every later position gets 10.
            offset = reverse ? index - spanCount >= 0 || includeLeftEdge ? spacing : 0 : 0;
        }
        return offset;
    }

    /**
     * Vertical counterpart of leftOffset. The single | still yields the OR of two plain
     * comparisons, so the result matches ||. Example without reverse and with no flags: positions
     * below spanCount get 0 and later ones get spacing.
     */
    public final int topOffset(int index, int spanCount, boolean reverse) {
        int offset;
        if (includeTopEdge) {
            if (reverse) {
                offset = spacing;
            } else {
                offset = index - spanCount < 0 | includeBottomEdge == false ? spacing : 0;
            }
        } else {
            offset = reverse ? 0 : index - spanCount >= 0 && includeBottomEdge == false ? spacing : 0;
        }
        return offset;
    }

    /**
     * Vertical counterpart of rightOffset: without reverse it is spacing exactly when
     * includeBottomEdge is set, otherwise 0.
     */
    public final int bottomOffset(int index, int spanCount, boolean reverse) {
        int offset;
        if (includeBottomEdge) {
            if (reverse) {
                offset = index - spanCount < 0 | includeTopEdge == false ? spacing : 0;
            } else {
                offset = spacing;
            }
        } else {
            offset = reverse ? index - spanCount >= 0 || includeTopEdge ? spacing : 0 : 0;
        }
        return offset;
    }

    /**
     * Divides spacing across the rows of a horizontal layout so each span gives up the same
     * height: both top and bottom flags, spanCount 3, spacing 30 give tops 30, 20, 10 and bottoms
     * 10, 20, 30.
     */
    public final int topSpanOffset(int spanCount, int spanIndex) {
        int offset;
        if (includeTopEdge) {
            offset = includeBottomEdge ? (spanCount - spanIndex) * spacing / spanCount : spacing;
        } else {
            offset = includeBottomEdge ? 0 : spanIndex * spacing / spanCount;
        }
        return offset;
    }

    /**
     * spanSize is spanCount for full-span items, so with no flags and spanIndex 0 the bottom is (3
     * - 0 - 3) * 30 / 3 = 0.
     */
    public final int bottomSpanOffset(int spanCount, int spanIndex, int spanSize) {
        int offset;
        if (includeBottomEdge) {
            offset = includeTopEdge ? (spanIndex + spanSize) * spacing / spanCount : spacing;
        } else {
            offset = includeTopEdge ? 0 : (spanCount - spanIndex - spanSize) * spacing / spanCount;
        }
        return offset;
    }

    /**
     * Column split for vertical layouts: with no flags, spanCount 2 and spacing 12, lefts are 0
     * and 6 and rights 6 and 0, so the inner gap is 12.
     */
    public final int leftSpanOffset(int spanCount, int spanIndex) {
        int offset;
        if (includeLeftEdge) {
            offset = includeRightEdge ? (spanCount - spanIndex) * spacing / spanCount : spacing;
        } else {
            offset = includeRightEdge ? 0 : spanIndex * spacing / spanCount;
        }
        return offset;
    }

    /**
     * Division truncates: no flags, spanCount 3, spacing 10 and span index 0 give (3 - 0 - 1) * 10
     * / 3 = 6.
     */
    public final int rightSpanOffset(int spanCount, int spanIndex, int spanSize) {
        int offset;
        if (includeRightEdge) {
            offset = includeLeftEdge ? (spanIndex + spanSize) * spacing / spanCount : spacing;
        } else {
            offset = includeLeftEdge ? 0 : (spanCount - spanIndex - spanSize) * spacing / spanCount;
        }
        return offset;
    }
}
