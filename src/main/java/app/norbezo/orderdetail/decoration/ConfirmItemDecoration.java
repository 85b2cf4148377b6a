/*
 * Spaces the rows of an order-confirm list by item type and pads the end of the list, reading
 * types from confirmItems by layout position. Type 3 rows get 10dp above, type 4 rows get 10dp
 * below, and the last row gets 22dp below, of which onDraw paints the top 12dp white.
 */
package app.norbezo.orderdetail.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.NorbeZoOrderConfirmItem;

import java.util.List;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

public class ConfirmItemDecoration extends ColorItemDecoration {
    /**
     * Must be set before the first layout, since getItemOffsets reads it with no null check.
     */
    public List<NorbeZoOrderConfirmItem> confirmItems;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int space = (int) AppUtils.dpToPx(parent.getContext(), 10);

        int itemType = confirmItems.get(position).getItemType();

        switch (itemType) {
            case 3:
                outRect.top = space;
                break;

            case 4:
                outRect.bottom = space;
                break;
        }

        // Replaces any bottom set by the switch, so a last row of type 4 gets 22dp, not 10dp.
        if (confirmItems.size() - 1 == position) {
            outRect.bottom = (int) AppUtils.dpToPx(parent.getContext(), 12 + 10);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getChildCount() == 0) {
            return;
        }
        View lastChild = parent.getChildAt(parent.getChildCount() - 1);
        int lastChildPos = parent.getChildLayoutPosition(lastChild);

        if (confirmItems != null && confirmItems.size() - 1 == lastChildPos) {
            setColor(0xffffffff);
            drawRect(c, lastChild.getLeft(), lastChild.getBottom(), lastChild.getRight(), lastChild.getBottom() + (int) AppUtils.dpToPx(parent.getContext(), 12));
        }
    }
}
