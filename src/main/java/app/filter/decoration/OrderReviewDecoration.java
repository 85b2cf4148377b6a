/*
 * Sets the gap under each row of an order review list from the row's type and the row below it,
 * and paints a grey thin line into some of those gaps. Items are read by adapter position, so the
 * list must line up with the adapter. Only rows of types 2, 3, 4, 7, 9 and 11 that have a next row
 * are given offsets; every other row keeps outRect as it was passed in. onDraw draws its line in
 * exactly the type-3 cases where getItemOffsets reserved dividerHeight.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.bean.response.order.OrderReviewItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

/*
* 订单评价列表的分割线
* */

public class OrderReviewDecoration extends RecyclerView.ItemDecoration {

    public List<OrderReviewItem> items;
    public int dividerHeight;
    public int spacing;//10dp
    public int smallSpacing;//5dp
    public Paint paint;

    public OrderReviewDecoration(List<OrderReviewItem> items) {
        this.items = items;
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.7f));
        spacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 10);
        smallSpacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 5);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFE2E2E2);
    }

    /**
     * The gap is chosen from the item passed in: 5dp when it is type 8 with subtype 1, and 10dp
     * for anything else. Callers pass the row below, so the next row decides the spacing.
     */
    public final void setBottomOffset(Rect outRect, OrderReviewItem item) {
        if (item.getType() == 8 && item.getSubType() == 1) {
            outRect.set(0, 0, 0, smallSpacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        if (pos >= 0 && pos < (items.size() - 1)) {
            OrderReviewItem thisItem = items.get(pos);
            OrderReviewItem belowItem = items.get(pos + 1);
            int thisType = thisItem.getType();
            switch (thisType) {
                case 2:
                case 4:
                case 7:
                case 9:
                case 11:
                    // 间隔大小由下一项决定
                    setBottomOffset(outRect, items.get(pos + 1));
                    break;
                // Below a type-3 row there are three cases. A thin divider is used when the next
                // row is type 10, or type 3 with a subtype other than 3. No offset is set when the
                // next row is type 9, or type 3 with subtype 3. Any other next type goes through
                // setBottomOffset.
                case 3:
                    if (belowItem.getType() == 3 || belowItem.getType() == 9 || belowItem.getType() == 10) {
                        if ((belowItem.getType() != 3 || belowItem.getSubType() == 3) && belowItem.getType() != 10) {
                            return;
                        }
                        outRect.set(0, 0, 0, dividerHeight);
                    } else {
                        setBottomOffset(outRect, items.get(pos + 1));
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos >= 0 && pos < (items.size() - 1)) {
                OrderReviewItem thisItem = items.get(pos);
                OrderReviewItem belowItem = items.get(pos + 1);
                int thisType = thisItem.getType();
                // && binds tighter than ||, so this means a type-3 row above either a type-3 row
                // whose subtype is not 3, or a type-10 row. These are the same cases that received
                // dividerHeight.
                if (thisType == 3 &&
                        (belowItem.getType() == 3 && belowItem.getSubType() != 3 || belowItem.getType() == 10)) {
                    c.drawRect(parent.getPaddingLeft(), view.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), view.getBottom() + dividerHeight, paint);
                }
            }
        }
    }
}
