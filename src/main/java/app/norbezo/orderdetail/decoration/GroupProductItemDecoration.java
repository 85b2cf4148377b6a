/*
 * Spaces and paints the rows of a RecyclerView whose rows are the TeamItem entries in items, which
 * must be set, with one entry per adapter position, before layout. getItemOffsets picks each row's
 * gaps from its own type and the next row's type. onDraw paints one rounded white background
 * behind the visible type 1 and 2 rows, then colors some divider gaps.
 */
package app.norbezo.orderdetail.decoration;

import app.display.AppUtils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;

import java.util.List;

import app.ui.base.ColorItemDecoration;
import app.norbezo.comment.model.TeamItem;

public class GroupProductItemDecoration extends ColorItemDecoration {
    public List<TeamItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildLayoutPosition(view);
        TeamItem current = items.get(pos);
        TeamItem next = null;
        if (pos + 1 < items.size())
            next = items.get(pos + 1);
        int margin = (int) AppUtils.dpToPx(parent.getContext(), 10);
        int dividerInset = parent.getResources().getDimensionPixelSize(R.dimen.divider);

        switch (current.itemType) {
            case 0:
                // For example, types [0, 1, 2, 2] give the type 0 row a bottom margin because a
                // type 1 row follows. The type 1 row and the first type 2 row get side margins and
                // a divider-sized bottom gap. The last type 2 row gets only side margins.
                if (next == null || next.itemType == 1 || next.itemType == 2) {
                    outRect.bottom = margin;
                }
                break;
            case 1:
            case 2:
                outRect.left = margin;
                outRect.right = margin;
                if (next != null && next.itemType == 2)
                    outRect.bottom = dividerInset;

                break;
            case 5:
            case 6:
                if (next == null)
                    outRect.bottom = margin;
                else if (next.itemType == 7) {
                    // Before a type 7 row, a type 5 or 6 row gets a bottom margin only when that
                    // next row has index 0.
                    if (next.index == 0)
                        outRect.bottom = margin;
                }
                break;
            case 8:
                outRect.bottom = dividerInset;
                break;
            case 9:
                // A type 9 row followed by another 9 or by a 10 gets only a divider gap. Before
                // any other type, or at the end of the list, it gets a full margin.
                if (next != null && (next.itemType == 10 || next.itemType == 9)) {
                    outRect.bottom = dividerInset;
                } else {
                    outRect.bottom = margin;
                }
                break;
            case 10:
            case 11:
                outRect.bottom = margin;
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int pos;
        int itemType;
        View child;
        int margin = (int) AppUtils.dpToPx(parent.getContext(), 10);
        int dividerInset = parent.getResources().getDimensionPixelSize(R.dimen.divider);
        // Both bounds start at -1. If no type 1 or 2 row is visible they stay equal, and no
        // background is drawn.
        int colorTop = -1;
        int colorBottom = -1;
        // bounds of the visible items of type 1 and 2, which share one rounded white background
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            itemType = items.get(position).itemType;
            if (itemType == 1) {
                colorTop = child.getTop();
                colorBottom = Math.max(colorBottom, child.getBottom());
            } else if (itemType == 2) {
                int top = child.getTop();
                colorBottom = child.getBottom();
                // Each type 2 row moves colorBottom to its own bottom, so the last type 2 child in
                // child order ends the background.
                if (colorTop < 0 || top < colorTop) {
                    colorTop = top;
                }
            }

        }
        setColor(Color.WHITE);
        int radius = (int) AppUtils.dpToPx(parent.getContext(), 7);
        if (colorTop != colorBottom)
            drawRoundRect(c, margin, colorTop, parent.getWidth() - margin, colorBottom, radius, radius);
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            pos = parent.getChildLayoutPosition(child);
            TeamItem current = items.get(pos);
            TeamItem next = null;
            if (pos + 1 < items.size())
                next = items.get(pos + 1);
            itemType = current.itemType;
            if (itemType == 1 || itemType == 2) {

                if (next != null && next.itemType == 2) {
                    setColor(androidx.core.content.ContextCompat.getColor(parent.getContext(), R.color.bg_base));
                    // Fills the divider gap between two group rows with the base color, inset by
                    // the margin on each side so it stays inside the white background.
                    drawRect(c, child.getLeft() + margin, child.getBottom(), child.getRight() - margin, child.getBottom() + dividerInset);
                }
            } else if (itemType == 8 || itemType == 9) {
                if (next != null && (next.itemType == 10 || next.itemType == 9)) {
                    setColor(Color.WHITE);
                    drawRect(c, child.getLeft(), child.getBottom(), child.getLeft() + margin, child.getBottom() + dividerInset);
                    drawRect(c, child.getRight() - margin, child.getBottom(), child.getRight(), child.getBottom() + dividerInset);
                }
            }
        }


    }

}
