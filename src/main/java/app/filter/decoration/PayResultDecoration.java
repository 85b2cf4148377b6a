/*
 * Spaces and decorates a pay result list by item type. Full-width rows get thin inset lines or a
 * thicker band under them, types 2 and 7 are laid out as two columns with matched side gaps, and
 * type 1 gets a 10dp top margin. getItemOffsets and onDraw both look items up by adapter position
 * and peek at the next item, using -1 when there is none. After drawing dividers, onDraw finds the
 * vertical span of the visible type-2 rows and paints a white rectangle behind them. Because
 * onDraw paints beneath the item views, these shapes show only where views leave room or are
 * transparent.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.PayResultItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

/*
* 支付结果列表的间隔与分割线
* */

public class PayResultDecoration extends RecyclerView.ItemDecoration {

    public Paint paint = new Paint();

    public List<PayResultItem> items;
    //分割线height
    public int dividerHeight;
    //默认间隔
    public int itemGap;
    //默认间隔的一半
    public int halfGap;

    public Drawable lineDivider;
    public Drawable thickDivider;

    public PayResultDecoration(List<PayResultItem> items) {
        this.items = items;
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.7f));
        itemGap = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6);
        halfGap = itemGap / 2;
        lineDivider = AppUtils.getDrawableById(R.drawable.sp_divider_line_eee);
        thickDivider = AppUtils.getDrawableById(R.drawable.sp_divider_6dp_grey);
    }

    /**
     * left is applied as an inset on both sides: 0 spans the padded width, and itemGap leaves a
     * gap of that size at each end.
     */
    public final void drawDivider(RecyclerView parent, View view, Canvas c, Drawable divider, int height, int left) {
        //有了decoration 需要手动draw一个view出来(不能用recycle view常用方法创建)
        //因为每个view都有可能需要draw divider,所以每个都draw出来
        int dividerLeft = parent.getPaddingLeft() + left;

        int viewBottom = view.getBottom() ;
        int dividerRight = parent.getWidth() - parent.getPaddingRight() - left;

        int dividerTop = viewBottom;
        int dividerBottom = dividerTop + height;

        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
        divider.draw(c);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        if (pos > -1 && pos < items.size()) {
            PayResultItem item = items.get(pos);
            int itemType = item.getType();
            // -1 marks "no next item", which type 0 uses to detect the last row.
            int nextType = pos + 1 < items.size() ? items.get(pos + 1).getType() : -1;
            switch (itemType) {
                case 0:
                    if (nextType == -1) {
                        outRect.set(0, 0, 0, dividerHeight);
                        break;
                    }
                    outRect.set(0, 0, 0, 0);
                    break;
                case 1:
                    outRect.set(0, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 10), 0, 0);
                    break;
                case 2:
                    // Odd group positions form the left column, with itemGap on the outer side and
                    // halfGap toward the neighbour. At 12px itemGap the cells get 12/6 and 6/12,
                    // so both keep equal width. The bottom gap is dropped on a group's last row: a
                    // left cell checks two items ahead, a right cell checks one ahead, and the gap
                    // is dropped when that item exists and is not type 2.
                    if (item.getItemGroupPos() % 2 == 1) {
                        outRect.left = itemGap;
                        outRect.right = halfGap;
                        if (pos + 2 < items.size() && items.get(pos + 2).getType() != 2) {
                            outRect.bottom = 0;
                        } else {
                            outRect.bottom = itemGap;
                        }
                    } else {
                        outRect.left = halfGap;
                        outRect.right = itemGap;
                        if (pos + 1 < items.size() && items.get(pos + 1).getType() != 2) {
                            outRect.bottom = 0;
                        } else {
                            outRect.bottom = itemGap;
                        }
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    outRect.set(0, 0, 0, dividerHeight);
                    break;
                case 6:
                    outRect.set(0, 0, 0, 0);
                    break;
                case 7:
                    // The column comes from the team's index in its own team list, with indices 0,
                    // 2 and so on forming the left column. indexOf gives -1 when the team is
                    // absent, and (-1 + 1) % 2 is 0, which selects the right-column offsets.
                    int index = item.getTeamList().indexOf(item.getTeam());
                    if ((index + 1) % 2 == 1) {
                        outRect.set(itemGap, 0, halfGap, itemGap);
                    } else {
                        outRect.set(halfGap, 0, itemGap, itemGap);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int schedulingTop = 0;
        int schedulingBottom = 0;
        boolean foundSchedule = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);

            if (pos > -1 && pos < items.size()) {
                int itemType = items.get(pos).getType();
                int nextType = pos + 1 < items.size() ? items.get(pos + 1).getType() : -1;
                switch (itemType) {
                    case 0:
                        // The last row gets a thin line. Otherwise the band is itemGap plus two
                        // divider heights tall, for example 12 + 2 × 2 = 16px, unless the next row
                        // is type 6. Type 0 reserved no bottom offset, so this band lies behind
                        // the top of the following view.
                        if (nextType == -1) {
                            drawDivider(parent, view, c, lineDivider, dividerHeight, 0);
                        } else if (nextType != 6) {
                            drawDivider(parent, view, c, thickDivider, itemGap + dividerHeight * 2, 0);
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                        drawDivider(parent, view, c, lineDivider, dividerHeight, itemGap);
                        break;
                    // Visible type-2 rows are merged into one span, from the top of the first one
                    // met among the children to the greatest bottom seen.
                    case 2:
                        if (!foundSchedule) {
                            schedulingTop = view.getTop();
                            foundSchedule = true;
                        }
                        int bottom = view.getBottom();
                        if (bottom > schedulingBottom) {
                            schedulingBottom = bottom;
                        }
                        break;
                    default:
                }
            }
        }
        // 0xFFFFFFFF is opaque white. The right edge 0x7FFFFFFF is Integer.MAX_VALUE, so the
        // rectangle reaches past any canvas width. With no type-2 row visible, both ends stay 0
        // and nothing is drawn.
        paint.setColor(0xFFFFFFFF);
        if (schedulingTop != schedulingBottom) {
            c.drawRect(0, schedulingTop, 0x7FFFFFFF, schedulingBottom, paint);
        }
    }
}
