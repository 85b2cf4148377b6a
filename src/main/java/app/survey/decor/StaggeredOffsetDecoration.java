/*
 * Reserves and paints gaps around items of a RecyclerView using a StaggeredGridLayoutManager,
 * reserving nothing for the item at layout position 0. getItemOffsets reads each child's span
 * index and full-span flag from its LayoutParams. The *SpanOffset helpers split spacing across
 * spans on the cross axis. On the scroll axis, index-based helpers choose the gaps:
 * leftOffset/rightOffset for horizontal layouts, topOffset/bottomOffset for vertical ones.
 * drawItemDecoration refills the shared offsetRect and passes the four strips around the child to
 * the inherited drawRect.
 */
package app.survey.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.base.ColorItemDecoration;

public class StaggeredOffsetDecoration extends ColorItemDecoration {

    /**
     * Gap in pixels between neighbouring items and at any border whose include flag is set.
     */
    public int spacing;
    /**
     * Edge flags: each decides spacing along one outer border and also changes how the helpers
     * share spacing between neighbours.
     */
    public boolean includeLeftEdge;
    public boolean includeTopEdge;
    public boolean includeRightEdge;
    public boolean includeBottomEdge;
    public Rect offsetRect;

    public StaggeredOffsetDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void drawItemDecoration(Canvas c, View child, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layMan;
        layMan = parent.getLayoutManager();
        if (layMan instanceof StaggeredGridLayoutManager == false) return;

        // The Rect is reused for every child, cleared and refilled by getItemOffsets before drawing.
        if (offsetRect == null) offsetRect = new Rect();
        // Clearing matters for layout position 0: getItemOffsets returns before writing, so that
        // child's strips have zero thickness.
        offsetRect.setEmpty();
        getItemOffsets(offsetRect, child, parent, state);

        StaggeredGridLayoutManager staggeredGridLayMan;
        staggeredGridLayMan = (StaggeredGridLayoutManager) layMan;
        switch (staggeredGridLayMan.getOrientation()) {
            // Horizontal: the side strips stretch over the top and bottom offsets to cover the
            // corners; the top and bottom strips stay within the child's width.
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
            // Vertical: the top and bottom strips cover the corners, and the side strips span only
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
     * Leaves outRect untouched for other layout managers, when no adapter is set, and for layout
     * position 0 or below. The LayoutParams cast relies on the child carrying
     * StaggeredGridLayoutManager.LayoutParams, as children of this layout manager do.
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
        // Positions are shifted down by one, so layout position 1 becomes index 0 and positions 1
        // to spanCount form the leading line for the scroll-axis helpers.
        pos = parent.getChildLayoutPosition(view) - 1;
        if (pos < 0) return;
        int span, spanIndex, spanSize;
        span = staggeredGridLayMan.getSpanCount();
        switch (orientation) {
            case StaggeredGridLayoutManager.HORIZONTAL -> {
                if (reverse) {
                    // Full-span items cover every span; the span helpers treat every other item
                    // as one span wide.
                    spanIndex = lp.getSpanIndex();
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
     * Leading gap on the scroll axis; index - spanCount < 0 marks the first spanCount indexes as
     * the leading line. Without reverse, with both flags, spanCount 2 and spacing 12, indexes 0
     * and 1 get 12 and later ones 0. The item to their left already reserves 12 on its right. With
     * reverse set, the result depends on includeLeftEdge alone.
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
     * Trailing gap on the scroll axis. Without reverse it is spacing exactly when includeRightEdge
     * is set. With reverse and both flags, index 0 sits at the right, so indexes below spanCount
     * get spacing and later ones 0.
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
            // With reverse and no edge flags, spanCount 2 and spacing 12: indexes 0 and 1 get 0
            // and later indexes get 12.
            offset = reverse ? index - spanCount >= 0 || includeLeftEdge ? spacing : 0 : 0;
        }
        return offset;
    }

    /**
     * Vertical counterpart of leftOffset using the top and bottom flags; the single | evaluates
     * both comparisons but gives the same result as || here.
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
     * includeBottomEdge is set. So with no flags, row gaps come from topOffset giving spacing to
     * indexes from spanCount on.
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
     * Divides spacing across the spans of a horizontal layout so each span gives up the same
     * height: with both top and bottom flags, spanCount 3 and spacing 30, tops are 30, 20, 10 and
     * bottoms 10, 20, 30.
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
     * A full-span item has spanSize equal to spanCount; with no flags, spanCount 3 and spanIndex
     * 0, its bottom is (3 - 0 - 3) * 30 / 3 = 0.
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
     * Vertical-layout version: with no flags, spanCount 2 and spacing 12, lefts are 0 and 6 and
     * rights 6 and 0, leaving 12 between the two columns.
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
     * Integer division truncates: spacing 10 over spanCount 3 gives (3 - 0 - 1) * 10 / 3 = 6 at
     * span index 0 without flags.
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
