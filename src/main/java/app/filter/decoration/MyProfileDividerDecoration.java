/*
 * Reserves and paints separators below profile rows. A row that is type 7, or type 5 with
 * already_set_password equal to 1, gets a tall separator made of a line, a sectionPadding band and
 * another line. Every other row gets one thin line indented 10dp on the left. getItemOffsets and
 * onDraw use the same test, and drawDivider tells the two kinds apart by the height it is given.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.MyProfileRvItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.display.AppUtils;

public class MyProfileDividerDecoration extends RecyclerView.ItemDecoration {

    public List<MyProfileRvItem> items;  //传入的数据
    public int lineColor;  //分割线颜色
    public int sectionColor;  //区间颜色
    public int dividerHeight; //分割线高度
    public int sectionPadding; //区间高度
    public Paint paint;

    public MyProfileDividerDecoration(List<MyProfileRvItem> items) {
        this.items = items;

        // At least 1px, so the line never vanishes when 0.5dp truncates to 0.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.context, 0.5f));
        sectionPadding = (int) AppUtils.dpToPx(LannenixApplication.context, 10);
        lineColor = ContextCompat.getColor(LannenixApplication.context, R.color.bg_base);
        // Both colours read the same resource, so lines and band paint as one block.
        sectionColor = ContextCompat.getColor(LannenixApplication.context, R.color.bg_base);

        paint = new Paint();
        paint.setAntiAlias(true);  //去锯齿
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > -1 && position < items.size()) {
            // && binds tighter than ||, so type 7 rows get the tall separator whatever their
            // password flag.
            if (items.get(position).getData().getAlready_set_password() == 1
                    && items.get(position).getType() == 5
                    ||
                    items.get(position).getType() == 7) {
                // Example at density 2: dividerHeight 1 and sectionPadding 20 give a 22px offset,
                // with a line at 0-1, the band at 1-21 and a line at 21-22 below the row.
                outRect.set(0, 0, 0, dividerHeight * 2 + sectionPadding);
            } else {
                outRect.set(0, 0, 0, dividerHeight);
            }
        } else if (position == items.size() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > -1 && position < items.size()) {
                if (items.get(position).getData().getAlready_set_password() == 1
                        && items.get(position).getType() == 5
                        ||
                        items.get(position).getType() == 7) {
                    // Draws into the space getItemOffsets reserved, starting at the child's
                    // bottom.
                    drawDivider(parent, child, c, dividerHeight * 2 + sectionPadding);
                } else {
                    drawDivider(parent, child, c, dividerHeight);
                }
            } else if (position == items.size() - 1) {
                drawDivider(parent, child, c, dividerHeight);
            }
        }
    }

    public final void drawDivider(RecyclerView parent, View child, Canvas c, int height) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = child.getBottom();
        int bottom = top + height;
        // Any height other than dividerHeight is treated as the tall separator.
        if (height == dividerHeight) {
            //只绘制一条分割线
            paint.setColor(lineColor);
            // The thin line starts 10dp in from the left padding and runs to the right padding.
            c.drawRect(left + AppUtils.dpToPx(parent.getContext(), 10), top, right, bottom, paint);
        } else {
            //绘制两条分割线，中间间隔一段区域
            int dividerBottom = top + dividerHeight;
            //绘制第一条分割线
            paint.setColor(lineColor);
            c.drawRect(left, top, right, dividerBottom, paint);
            //绘制区间
            int sectionBottom = dividerBottom + sectionPadding;
            paint.setColor(sectionColor);
            c.drawRect(left, dividerBottom, right, sectionBottom, paint);
            //绘制第二条分割线
            int height2Bottom = sectionBottom + dividerHeight;
            paint.setColor(lineColor);
            c.drawRect(left, sectionBottom, right, height2Bottom, paint);
        }
    }

}
