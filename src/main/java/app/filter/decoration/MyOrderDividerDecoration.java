/*
 * Adds gaps and grey divider lines between order-detail rows based on each row's type and the next
 * row's type. getItemOffsets reserves either a 10dp gap or a divider-height strip below a row, and
 * onDraw paints the divider drawable only into those strips, leaving the 10dp gaps empty. The last
 * row and rows without an adapter position get nothing, since every rule reads the following item.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.MyOrderDetailItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

import app.display.AppUtils;

public class MyOrderDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public int bottomSpacing;
    public int dividerHeight; //分割线高度
    public List<MyOrderDetailItem> items;


    public MyOrderDividerDecoration(List<MyOrderDetailItem> items) {
        this.items = items;

        // At least 1px: at a density of 1, 0.7dp truncates to 0 and is raised to 1.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.context, 0.7f));
        bottomSpacing = (int) AppUtils.dpToPx(LannenixApplication.context, 10);

        divider = AppUtils.getDrawableById(R.drawable.sp_divider_line_grey);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= -1 || position >= (items.size() - 1)) {
            return;
        }

        int current_type = items.get(position).getType();
        int next_type = items.get(position + 1).getType();

        // A type 1 row gets nothing before a subtype 3 row, a 10dp gap before a type 0 row, and a
        // divider strip otherwise. Type 8 gets the gap only before a type 0 row.
        if (current_type == 1) {
            if (items.get(position + 1).getSubType() == 3) {
                return;
            }
            if (next_type == 0) {
                outRect.bottom = bottomSpacing;
            } else {
                outRect.bottom = dividerHeight;
            }
        } else if (current_type == 6
                || current_type == 11
                || current_type == 9) {
            outRect.bottom = bottomSpacing;
        } else if (current_type == 8) {
            if (next_type == 0) {
                outRect.bottom = bottomSpacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            if (position <= -1 || position >= (items.size() - 1)) {
                continue;
            }

            int current_type = items.get(position).getType();
            int next_type = items.get(position + 1).getType();
            if (current_type == 1) {
                // This is the same condition that gave the row a dividerHeight offset, so the line
                // fills exactly that strip.
                if ((items.get(position + 1).getSubType() != 3) &&
                        next_type != 0) {
                    drawDivider(c, child, parent);
                }
            }
        }
    }

    private void drawDivider(Canvas c, View child, RecyclerView parent) {
        Drawable divider = this.divider;
        int dividerHeight = this.dividerHeight;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = child.getBottom();
        int bottom = top + dividerHeight;
        // Without a drawable the reserved strip stays empty.
        if (divider != null) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
