/*
 * Reserves R.dimen.divider pixels under every item that has an adapter position, and fills that
 * space with a bg_base-coloured drawable inset 10dp inside the list's padding. The drawable's own
 * 8dp size is overridden by setBounds on each draw, so only its colour takes effect. onDraw skips
 * the view at layout position 0: its gap is reserved but left unpainted.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.LannenixApplication;

/*
* 区域之间的间隙
* */

public class SectionDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public SectionDividerDecoration() {
        int singleWidth = AppUtils.getScreenWidth(LannenixApplication.localizedContext);
        int singleHeight = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 8);

        GradientDrawable singleColorLine = new GradientDrawable();
        singleColorLine.setShape(GradientDrawable.RECTANGLE);
        singleColorLine.setColor(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.bg_base));
        singleColorLine.setSize(singleWidth, singleHeight);

        divider = singleColorLine;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        //每一项下方留出分割线的高度
        if (pos >= 0) {
            outRect.set(0, 0, 0, parent.getResources().getDimensionPixelSize(R.dimen.divider));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // This is the layout position, which can differ from the adapter position used for
            // offsets while adapter changes are pending.
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (pos > 0) {
                int dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);

                int dividerMargin = (int) AppUtils.dpToPx(parent.getContext(), 10);
                int dividerLeft = parent.getPaddingLeft() + dividerMargin;

                int dividerTop = view.getBottom();
                int dividerRight = parent.getWidth() - parent.getPaddingRight() - dividerMargin;
                int dividerBottom = dividerTop + dividerHeight;

                // One drawable instance is re-bounded for each child and drawn at once, so its
                // bounds hold only for the current draw call.
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
        }
    }
}
