/*
 * Reserves and paints the gaps between items of a RecyclerView driven by a LinearLayoutManager.
 * getItemOffsets gives each item spacing on the side facing the next item. It adds outer gaps at
 * the list ends and on the cross-axis sides when the include*Edge flags ask for them, mirroring
 * the ends for reverse layouts. drawItemDecoration refills offsetRect through getItemOffsets and
 * passes the strips around the child to the inherited drawRect. It shortens the strips running
 * along the child by startInset and endInset.
 */
package app.survey.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ColorItemDecoration;

public class LinearItemDecoration extends ColorItemDecoration {

    /**
     * Gap in pixels between consecutive items, also used for any border whose include flag is set.
     */
    public int spacing;
    public boolean includeLeftEdge;
    public boolean includeTopEdge;
    public boolean includeRightEdge;
    public boolean includeBottomEdge;
    /**
     * Pixels cut from the start and end of the top and bottom strips only; they change what is
     * drawn, not the space reserved.
     */
    public int startInset, endInset;
    public Rect offsetRect;

    public LinearItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Draws nothing unless the layout manager is a LinearLayoutManager; a GridLayoutManager also
     * passes this check, since it extends LinearLayoutManager.
     */
    @Override
    public void drawItemDecoration(Canvas c, View child, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layMan;
        layMan = parent.getLayoutManager();
        if (layMan instanceof LinearLayoutManager == false) return;

        if (offsetRect == null) offsetRect = new Rect();
        getItemOffsets(offsetRect, child, parent, state);

        LinearLayoutManager linearLayMan;
        linearLayMan = (LinearLayoutManager) layMan;
        switch (linearLayMan.getOrientation()) {
            // Vertical: the top and bottom strips also span the side offsets, less the insets, so
            // a divider under a row covers the full decorated width minus startInset and endInset.
            case LinearLayoutManager.VERTICAL -> {
                // left
                drawRect(c,
                        child.getLeft() - offsetRect.left, child.getTop() + (child.getHeight() - child.getHeight()) / 2,
                        child.getLeft(), child.getBottom() + (child.getHeight() - child.getHeight()) / 2);
                // top
                drawRect(c,
                        child.getLeft() - offsetRect.left + startInset, child.getTop() - offsetRect.top,
                        child.getRight() + offsetRect.right - endInset, child.getTop());
                // right
                drawRect(c,
                        child.getRight(), child.getTop() + (child.getHeight() - child.getHeight()) / 2,
                        child.getRight() + offsetRect.right, child.getBottom() + (child.getHeight() - child.getHeight()) / 2);
                // bottom
                drawRect(c,
                        child.getLeft() - offsetRect.left + startInset, child.getBottom(),
                        child.getRight() + offsetRect.right - endInset, child.getBottom() + offsetRect.bottom);
            }
            // Horizontal: the side strips stretch over the top and bottom offsets, while the top
            // and bottom strips stay within the child's width, less the insets.
            case LinearLayoutManager.HORIZONTAL -> {
                // left
                drawRect(c,
                        child.getLeft() - offsetRect.left, child.getTop() - offsetRect.top + (child.getHeight() - child.getHeight()) / 2,
                        child.getLeft(), child.getBottom() + offsetRect.bottom + (child.getHeight() - child.getHeight()) / 2);
                // top
                drawRect(c,
                        child.getLeft() + startInset, child.getTop() - offsetRect.top,
                        child.getRight() - endInset, child.getTop());
                // right
                drawRect(c,
                        child.getRight(), child.getTop() - offsetRect.top + (child.getHeight() - child.getHeight()) / 2,
                        child.getRight() + offsetRect.right, child.getBottom() + offsetRect.bottom + (child.getHeight() - child.getHeight()) / 2);
                // bottom
                drawRect(c,
                        child.getLeft() + startInset, child.getBottom(),
                        child.getRight() - endInset, child.getBottom() + offsetRect.bottom);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Whatever the superclass writes into outRect stays when the layout-manager or adapter
        // check fails, because both return before any side is set.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layMan;
        layMan = parent.getLayoutManager();
        if (layMan instanceof LinearLayoutManager == false) return;
        RecyclerView.Adapter adapter;
        adapter = parent.getAdapter();
        if (adapter == null) return;

        LinearLayoutManager gridLayMan;
        gridLayMan = (LinearLayoutManager) layMan;
        int orientation;
        orientation = gridLayMan.getOrientation();
        boolean reverse;
        reverse = gridLayMan.getReverseLayout();
        int pos, itemCount;
        pos = parent.getChildLayoutPosition(view);
        // pos + 1 == itemCount marks the last adapter item below.
        itemCount = adapter.getItemCount();
        switch (orientation) {
            case LinearLayoutManager.HORIZONTAL -> {
                // Without reverse, position 0 gets a left gap only with includeLeftEdge, and every
                // item gets a right gap except the last when includeRightEdge is off. In reverse,
                // position 0 sits at the right, so the same rule is mirrored.
                if (reverse) {
                    outRect.left = pos + 1 == itemCount && includeLeftEdge == false ? 0 : spacing;
                    outRect.top = includeTopEdge ? spacing : 0;
                    outRect.right = pos == 0 && includeRightEdge ? spacing : 0;
                    outRect.bottom = includeBottomEdge ? spacing : 0;
                } else {
                    outRect.left = pos == 0 && includeLeftEdge ? spacing : 0;
                    outRect.top = includeTopEdge ? spacing : 0;
                    outRect.right = pos + 1 == itemCount && includeRightEdge == false ? 0 : spacing;
                    outRect.bottom = includeBottomEdge ? spacing : 0;
                }
            }
            case LinearLayoutManager.VERTICAL -> {
                // Reversal puts position 0 at the bottom, so the top gap faces the next item and
                // is dropped only for the last item when includeTopEdge is off.
                if (reverse) {
                    outRect.left = includeLeftEdge ? spacing : 0;
                    outRect.top = pos + 1 == itemCount && includeTopEdge == false ? 0 : spacing;
                    outRect.right = includeRightEdge ? spacing : 0;
                    outRect.bottom = pos == 0 && includeBottomEdge ? spacing : 0;
                } else {
                    outRect.left = includeLeftEdge ? spacing : 0;
                    // Example, 3 items, spacing 8, no edge flags: bottoms are 8, 8, 0 and every
                    // top is 0, so items sit 8 apart with no outer gap.
                    outRect.top = pos == 0 && includeTopEdge ? spacing : 0;
                    outRect.right = includeRightEdge ? spacing : 0;
                    outRect.bottom = pos + 1 == itemCount && includeBottomEdge == false ? 0 : spacing;
                }
            }
        }
    }
}
