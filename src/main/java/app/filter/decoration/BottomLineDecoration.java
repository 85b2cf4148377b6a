/*
 * Reserves a thin strip under each RecyclerView item and paints it light grey across the list's
 * width inside its padding. getItemOffsets makes the room and onDraw fills the same strip, and
 * both read lineHeight and skipLast, so they must agree. When skipLast is set, the last adapter
 * item gets neither the space nor the line.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.rebuild.LannenixApplication;

/*
* 每一项底部的一条细线
* */

public class BottomLineDecoration extends RecyclerView.ItemDecoration {

    public Paint paint;
    public int lineHeight;
    public boolean skipLast;//为true时最后一项不画细线

    public BottomLineDecoration() {
        // Cut to whole pixels, but never below 1px. At density 2 this is 1px. At density 1.5 it
        // is 0.75px, which is raised to 1px so the line still shows.
        lineHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.5f));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFE2E2E2);
    }

    /**
     * Only the bottom offset is set. For the skipped last item, outRect is left as RecyclerView
     * passed it in.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (skipLast && pos == state.getItemCount() - 1) {
            return;
        }
        outRect.set(0, 0, 0, lineHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            // pos is -1 for a view with no adapter position, such as one being removed, so no line
            // is drawn under it.
            if (pos > -1 && (!skipLast || pos != state.getItemCount() - 1)) {
                c.drawRect(0 + parent.getPaddingLeft(), view.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() + 0, view.getBottom() + lineHeight, paint);
            }
        }
    }
}
