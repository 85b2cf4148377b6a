/*
 * Indents grouped menu rows and backs each group with a white rounded card. Item index is layout
 * position minus one, so layout position 0 has no entry, and only entries of item type 2 are
 * touched. getItemOffsets insets them 15dp on both sides and adds gaps around group openers and
 * closers. onDraw scans the visible children and paints one card per group from the opener's top
 * to the closer's bottom, 15dp in from each side with a 16dp radius.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ColorItemDecoration;
import com.lannenix.lannenix.bean.UserFragItem;
import app.display.AppUtils;

import java.util.List;

/**
 * @description 用户中心个人页面菜单间距
 */
public class MenuItemSpacingDecoration extends ColorItemDecoration {
    public List<UserFragItem> items;

    public MenuItemSpacingDecoration(List<UserFragItem> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout position 0 maps to -1 and gets no offsets.
        int position = parent.getChildLayoutPosition(view) - 1;
        if (position < 0) {
            return;
        }
        UserFragItem item = items.get(position);
        if (item.getItemType() != 2) {
            return;
        }
        int spacing = (int) AppUtils.dpToPx(parent.getContext(), 6);
        int spacingLeft = (int) AppUtils.dpToPx(parent.getContext(), 15);

        outRect.left = spacingLeft;
        outRect.right = spacingLeft;

        if (item.getMenuType() == 3
                || item.getMenuType() == 12
                || item.getMenuType() == 8) {
            outRect.top = spacing;
            outRect.bottom = 0;
        } else if (item.getMenuType() == 15) {
            outRect.bottom = (int) AppUtils.dpToPx(parent.getContext(), 35);
        } else if (item.getMenuType() == 18
                || item.getMenuType() == 7) {
            outRect.top = 0;
            outRect.bottom = spacing;
        } else {
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int topMargin = (int) AppUtils.dpToPx(parent.getContext(), 15);
        int radius = (int) AppUtils.dpToPx(parent.getContext(), 16);
        // Until an opener is seen the card starts radius above the top edge, so a group whose
        // opener has scrolled away shows no rounded top corners.
        int top = -radius;
        int bottom = 0;
        boolean isStarted = false;
        setColor(Color.WHITE);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);

            int position = parent.getChildLayoutPosition(child) - 1;
            if (position < 0 || position >= items.size()) {
                continue;
            }
            UserFragItem item = items.get(position);
            if (item.getItemType() != 2) {
                continue;
            }
            // Rows that do not close a group extend the card radius past their bottom, so a group
            // still open when the visible rows run out keeps its rounded bottom corners beyond its
            // last row.
            bottom = child.getBottom() + radius;
            if (item.getMenuType() == 3
                    || item.getMenuType() == 12
                    || item.getMenuType() == 8) {
                // Only the first opener of a run sets the top.
                if (!isStarted) {
                    top = child.getTop();
                    isStarted = true;
                }
            } else if (item.getMenuType() == 15
                    || item.getMenuType() == 18
                    || item.getMenuType() == 7) {
                bottom = child.getBottom();
                // A closer ends the card at its own bottom, draws it and resets the state for the
                // next group.
                if (bottom > top) {
                    int left = 0;
                    int right = parent.getWidth();
                    drawRoundRect(c, left + topMargin, top, right - topMargin, bottom, radius, radius);
                    top = -radius;
                    bottom = 0;
                    isStarted = false;
                }
            }
        }
        // Paints a group still open when the loop ends.
        if (bottom > top) {
            int left = 0;
            int right = parent.getWidth();
            drawRoundRect(c, left + topMargin, top, right - topMargin, bottom, radius, radius);
        }
    }
}
