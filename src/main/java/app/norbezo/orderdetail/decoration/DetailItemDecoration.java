/*
 * Adds gaps between order-detail rows by their type and pads the list end, reading types from
 * detailItems by layout position. Types 1, 4 and 6 get 10dp above, and type 7 gets 10dp above and
 * below. A last row not of type 8 gets 21dp below, and onDraw paints the top 11dp of that gap
 * white.
 */
package app.norbezo.orderdetail.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import java.util.List;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

public class DetailItemDecoration extends ColorItemDecoration {
    /**
     * Set before layout; getItemOffsets reads it without a null check.
     */
    public List<NorbeZoOrderDetailItem> detailItems;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int space = (int) AppUtils.dpToPx(parent.getContext(), 10);

        int type = detailItems.get(position).getType();

        switch (type) {
            case 1:
            case 4:
            case 6:
                outRect.top = space;
                break;

            case 7:
                outRect.top = space;
                outRect.bottom = space;
                break;
        }

        // A type 8 last row keeps its switch offsets and gets neither this padding nor the white
        // fill in onDraw.
        if (detailItems.size() - 1 == position && detailItems.get(position).getType() != 8) {
            outRect.bottom = (int) AppUtils.dpToPx(parent.getContext(), 11 + 10);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        View lastChild = parent.getChildAt(parent.getChildCount() - 1);
        int lastChildPos = parent.getChildLayoutPosition(lastChild);

        // getChildLayoutPosition gives -1 for a child with no layout position, which the >= 0
        // check skips.
        if (detailItems != null && lastChildPos >= 0 && detailItems.size() - 1 == lastChildPos && detailItems.get(lastChildPos).getType() != 8) {
            setColor(Color.WHITE);
            drawRect(c, lastChild.getLeft(), lastChild.getBottom(), lastChild.getRight(), lastChild.getBottom() + (int) AppUtils.dpToPx(parent.getContext(), 11));
        }
    }
}
