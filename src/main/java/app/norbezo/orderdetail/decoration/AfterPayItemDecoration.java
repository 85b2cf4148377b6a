/*
 * Sets spacing around rows of an after-pay list and paints a divider under one of them, looking up
 * each row's type in the list given to the constructor by layout position. Type 0 rows get 10dp
 * above and a 1dp gap below, and type 3 rows get 10dp above. In onDraw the 1dp gap under the first
 * visible type 0 row is filled white, with a lighter inset strip on top.
 */
package app.norbezo.orderdetail.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.NorbeZoAfterPayItem;

import java.util.List;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

public class AfterPayItemDecoration extends ColorItemDecoration {
    /**
     * Indexed by layout position, so it must hold the same rows, in the same order, as the
     * adapter.
     */
    public final List<NorbeZoAfterPayItem> afterPayItems;

    public AfterPayItemDecoration(List<NorbeZoAfterPayItem> afterPayItems) {
        this.afterPayItems = afterPayItems;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int space = (int) AppUtils.dpToPx(parent.getContext(), 10);

        int itemType = afterPayItems.get(position).getItemType();

        switch (itemType) {
            case 0:
                outRect.top = space;
                outRect.bottom = (int) AppUtils.dpToPx(parent.getContext(), 1);
                break;

            case 3:
                outRect.top = space;
                break;

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildLayoutPosition(child);

            NorbeZoAfterPayItem item = afterPayItems.get(position);

            int itemType = item.getItemType();

            // Only type 0 rows reserved the 1dp gap in getItemOffsets, so only they get a line.
            if (itemType != 0) {
                continue;
            }

            int left = child.getLeft();
            int top = child.getBottom();
            int right = child.getRight();
            int bottom = child.getBottom() + (int) AppUtils.dpToPx(parent.getContext(), 1);

            setColor(0xffffffff);
            drawRect(c, left, top, right, bottom);

            // The second strip is narrowed by 10dp at each side, so the white fill shows as end
            // caps. For example, if 10dp is 30px, a row spanning 0 to 360 gets a grey strip from
            // 30 to 330.
            left = left + (int) AppUtils.dpToPx(parent.getContext(), 10);
            right = right - (int) AppUtils.dpToPx(parent.getContext(), 10);
            setColor(Color.parseColor("#f9f9f9"));
            drawRect(c, left, top, right, bottom);

            // Stops at the first type 0 row found among the visible children, so later type 0 rows
            // on screen get no line.
            break;
        }
    }
}
