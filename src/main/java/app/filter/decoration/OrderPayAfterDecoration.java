/*
 * Spaces and divides the rows of an order-paid list by each item's type and the type of the item
 * below it. getItemOffsets reserves either a thin divider height or a larger section gap under a
 * row. onDraw paints the divider drawable only into the thin gaps and leaves section gaps
 * unpainted. The two switches must stay in step, because a type given a divider in onDraw without
 * a matching offset would be drawn into space that was never reserved. The item at the last
 * position gets a thin divider in both methods.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.order.OrderPayAfterItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

/**
 * 订单支付后RecycleView 分割线
 */

public class OrderPayAfterDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by adapter position, so it must hold the adapter's items in the same order, or the
     * type lookups below pick the wrong rows.
     */
    public List<OrderPayAfterItem> items;
    //分割线height
    public int dividerHeight;
    //区域间隔
    public int sectionSpacing;
    //区域内间隔
    public Drawable divider;

    public OrderPayAfterDecoration(List<OrderPayAfterItem> list) {
        this.items = list;
        // The dp value is cut to whole pixels, but never below 1px. At density 3, 0.7dp is 2.1px,
        // which becomes 2px. At density 1 it is raised from 0px to 1px, so the divider still shows.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.7f));
        sectionSpacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 10);
        divider = AppUtils.getDrawableById(R.drawable.sp_divider_line_grey);
    }

    /**
     * Bounds the drawable to a strip of the given height starting at the child's bottom edge and
     * spanning the parent's width minus its left and right padding. A null drawable draws nothing.
     */
    public final void drawDivider(RecyclerView parent, View view, Canvas c, Drawable divider, int height) {
        //有了decoration 需要手动draw一个view出来(不能用recycle view常用方法创建)
        //因为每个view都有可能需要draw divider,所以每个都draw出来
        int dividerLeft = parent.getPaddingLeft();

        int viewBottom = view.getBottom();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int dividerTop = viewBottom;
        int dividerBottom = dividerTop + height;

        if (null != divider) {
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // Both this item and the next are read, so this branch needs a next item. The last
        // position falls to the else branch, and -1 gets nothing.
        if (pos > -1 && pos < (items.size() - 1)) {
            int itemType = items.get(pos).getType();
            int nextType = items.get(pos + 1).getType();
            switch (itemType) {
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 6:
                    outRect.set(0, 0, 0, dividerHeight);
                    break;
                // Types 13 and 15 always end with a section gap, which onDraw leaves unpainted.
                case 13:
                case 15:
                    outRect.set(0, 0, 0, sectionSpacing);
                    break;
                // A type-1 row gets no offset when the next item's subtype is 3. Otherwise it gets
                // a thin divider before another type-1 row and a section gap before any other
                // type.
                case 1:
                    if (items.get(pos + 1).getSubType() != 3) {
                        if (nextType == 1) {
                            outRect.set(0, 0, 0, dividerHeight);
                        } else {
                            outRect.set(0, 0, 0, sectionSpacing);
                        }
                    }
                    break;
                // A run of type-5 rows stays flush, with a section gap only after the last one in
                // the run.
                case 5:
                    if (nextType != 5) {
                        outRect.set(0, 0, 0, sectionSpacing);
                    }
                    break;
                default:
                    break;
            }
        } else if (pos == (items.size() - 1)) {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);

            if (pos > -1 && pos < (items.size() - 1)) {
                int itemType = items.get(pos).getType();
                int nextType = items.get(pos + 1).getType();
                switch (itemType) {
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 6:
                        drawDivider(parent, view, c, divider, dividerHeight);
                        break;
                    case 1:
                        // This is the same test as the thin-divider path in getItemOffsets, so the
                        // divider only fills space that was reserved there.
                        if (items.get(pos + 1).getSubType() != 3 && nextType == 1) {
                            drawDivider(parent, view, c, divider, dividerHeight);
                        }
                        break;
                    default:
                        break;
                }
            } else if (pos == (items.size() - 1)) {
                drawDivider(parent, view, c, divider, dividerHeight);
            }
        }
    }
}
