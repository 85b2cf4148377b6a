/*
 * Lays out and paints shop-detail rows as up to two white rounded cards on the list background,
 * with each row's type and card index taken from dividerItems by layout position. getItemOffsets
 * sets side insets and bottom gaps per type, often depending on the next item's type. onDraw first
 * gathers the vertical span of card 0 and card 1 from the visible children and draws each span as
 * a rounded rectangle inset 10dp from the list sides. It then paints thin strips in the gaps
 * between rows. Because the cards are drawn in onDraw, they sit beneath the row views.
 */
package app.norbezo.orderdetail.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;

import java.util.List;

import app.norbezo.comment.model.ShopDetailItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

public class DividerDecoration extends ColorItemDecoration {
    /**
     * Parallel to the adapter data by layout position; itemType picks the spacing rule and index
     * says which card a row belongs to.
     */
    public List<ShopDetailItem> dividerItems;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int postion = parent.getChildLayoutPosition(view);
        ShopDetailItem item = dividerItems.get(postion);
        ShopDetailItem nextItem = null;

        int nextPos = postion + 1;

        // nextItem stays null for the last row, which several cases treat as the end of a card.
        if (nextPos < dividerItems.size()) {
            nextItem = dividerItems.get(nextPos);
        }

        int space = (int) AppUtils.dpToPx(parent.getContext(), 10);
        int divider = parent.getResources().getDimensionPixelSize(R.dimen.divider);

        switch (item.itemType) {
            case 1:
                if (item.index == 0) {
                    outRect.left = space;
                    outRect.right = space;
                }

                break;

            case 2:
                // For example, a type 2 row followed by type 5 or by nothing gets a 10dp bottom.
                // Followed by type 2 or 3, it gets 0 here and then the divider height below,
                // leaving a thin gap that onDraw fills.
                if (nextItem != null && !(nextItem.itemType == 3 || nextItem.itemType == 2)) {
                    outRect.bottom = space;
                } else if (nextItem == null) {
                    outRect.bottom = space;
                }

                // Type 2 rows are always inset 10dp at both sides, matching the card drawn behind
                // them.
                outRect.left = space;
                outRect.right = space;

                if (nextItem != null && (nextItem.itemType == 2 || nextItem.itemType == 3)) {
                    outRect.bottom += divider;
                }

                break;

            case 3:
                if (item.index == 0) {
                    outRect.left = space;
                    outRect.right = space;
                }
                // Falls through to the type 5 case, so type 3 ends with the same 10dp bottom.
                outRect.bottom = space;
                // falls through

            case 5:
                outRect.bottom = space;
                break;

            case 6:
                if (item.index == 1) {
                    outRect.left = space;
                    outRect.right = space;
                }

                break;

            case 7:
                // Falls through, so this value is replaced by the type 8 choice below: a type 7
                // row ends up with the divider height when the next row is type 3 or 8, and with
                // 10dp otherwise.
                outRect.bottom = divider;
                // falls through

            case 8:
                if (nextItem != null && (nextItem.itemType == 3 || nextItem.itemType == 8)) {
                    outRect.bottom = divider;
                } else {
                    outRect.bottom = space;
                }
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int space = (int) AppUtils.dpToPx(parent.getContext(), 10);
        int divider = parent.getResources().getDimensionPixelSize(R.dimen.divider);

        // Spans of card 0 and card 1 among the visible rows; a span left at 0 to 0 means that card
        // is not drawn.
        int top0 = 0;
        int bottom0 = 0;
        int top1 = 0;
        int bottom1 = 0;

        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildLayoutPosition(child);
            ShopDetailItem item = dividerItems.get(position);

            switch (item.itemType) {
                case 1:
                    if (item.index == 0) {
                        top0 = child.getTop();
                        bottom0 = child.getBottom();
                    }

                    break;

                case 2:
                    int childTop = child.getTop();
                    int childBottom = child.getBottom();

                    if (item.index == 0) {
                        // Keeps the smaller top, so a type 1 header already seen stays the card's
                        // top. With no header visible, top0 stays 0, or goes above it when the row
                        // is scrolled partly off screen.
                        top0 = childTop < top0 ? childTop : top0;
                        // The bottom follows each later row, so it ends at the lowest visible row
                        // of the card.
                        bottom0 = childBottom;
                    }

                    if (item.index == 1) {
                        top1 = childTop < top1 ? childTop : top1;
                        bottom1 = childBottom;
                    }

                    break;

                case 6:
                    if (item.index == 1) {
                        top1 = child.getTop();
                        bottom1 = child.getBottom();
                    }
                    break;

                case 3:
                    if (item.index == 0) {
                        // A type 3 row extends card 0 down without moving its top.
                        bottom0 = child.getBottom();
                    }
                    break;

            }
        }

        setColor(Color.WHITE);
        int corner = (int) AppUtils.dpToPx(parent.getContext(), 7);

        // For example, rows spanning 120 to 600 on a 1080px-wide list, with 10dp as 30px, give a
        // card from x 30 to 1050.
        if (top0 != bottom0) {
            drawRoundRect(c, space, top0, parent.getWidth() - space, bottom0, corner, corner);
        }

        if (top1 != bottom1) {
            drawRoundRect(c, space, top1, parent.getWidth() - space, bottom1, corner, corner);
        }

        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int childPos = parent.getChildLayoutPosition(child);
            ShopDetailItem item = dividerItems.get(childPos);
            ShopDetailItem nextItem = null;

            int nextPos = childPos + 1;

            if (nextPos < dividerItems.size()) {
                nextItem = dividerItems.get(nextPos);
            }

            switch (item.itemType) {
                case 2:
                    if (nextItem != null && (nextItem.itemType == 2 || nextItem.itemType == 3)) {
                        setColor(ContextCompat.getColor(parent.getContext(), R.color.bg_base));
                        // Fills the divider-high gap reserved in getItemOffsets with the base
                        // colour, inset to the card width, so adjacent type 2 rows look split by a
                        // line.
                        drawRect(c, child.getLeft() + space, child.getBottom(), child.getRight() - space, child.getBottom() + divider);
                    }
                    break;

                case 7:
                    setColor(Color.WHITE);
                    // White strips 10dp wide at both ends of the gap under the row.
                    drawRect(c, child.getLeft(), child.getBottom(), child.getLeft() + space, child.getBottom() + divider);
                    drawRect(c, child.getRight() - space, child.getBottom(), child.getRight(), child.getBottom() + divider);
                    break;

                case 8:
                    if (nextItem != null && (nextItem.itemType == 3 || nextItem.itemType == 8)) {
                        setColor(Color.WHITE);
                        drawRect(c, child.getLeft(), child.getBottom(), child.getLeft() + space, child.getBottom() + divider);
                        drawRect(c, child.getRight() - space, child.getBottom(), child.getRight(), child.getBottom() + divider);
                    }
                    break;
            }
        }
    }
}
