/*
 * Base for RecyclerView dividers drawn in one colour. setColor creates the shared Paint on first
 * use, onDraw hands each attached child to the drawItemDecoration hook, and the drawRect and
 * drawRoundRect helpers paint a rectangle with that Paint. Nothing is drawn until setColor has
 * been called.
 */
package app.ui.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带颜色、容器背景色的item的分割线
 */

public abstract class ColorItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A null paint means nothing is drawn. setColor creates it on first use.
     */
    public Paint paint;

    public void drawRect(Canvas canvas, int left, int top, int right, int bottom) {
        if (paint == null) {
            return;
        }
        // Rectangles with zero or negative width or height are skipped, e.g. left 10 with right
        // 10.
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawRect(left, top, right, bottom, paint);
    }

    public void drawRoundRect(Canvas canvas, int left, int top, int right, int bottom, int rx, int ry) {
        if (paint == null) {
            return;
        }
        if (right <= left || bottom <= top) {
            return;
        }
        // A new RectF is allocated on every call.
        canvas.drawRoundRect(new RectF(left, top, right, bottom), rx, ry, paint);
    }

    public void setColor(int color) {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        int right = parent.getRight() - parent.getLeft() - parent.getPaddingRight();
        int bottom = parent.getBottom() - parent.getTop() - parent.getPaddingBottom();
        int count = parent.getChildCount();
        // Only the children currently laid out are visited, not every adapter item.
        for (int i = 0; i < count; i++) {
            drawItemDecoration(canvas, parent.getChildAt(i), parent, state);
        }
    }

    /**
     * Empty by default; subclasses draw the divider for one child here.
     */
    public void drawItemDecoration(Canvas canvas, View child, RecyclerView parent, RecyclerView.State state) {

    }

}
