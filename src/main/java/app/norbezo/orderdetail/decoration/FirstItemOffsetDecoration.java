/*
 * Pulls every row but the first up by 10dp; the negative top offset makes each row overlap the one
 * above it, while position 0 keeps its offset.
 */
package app.norbezo.orderdetail.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

public class FirstItemOffsetDecoration extends ColorItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int space = (int) AppUtils.dpToPx(parent.getContext(), 10);

        if (position - 1 >= 0) {
            outRect.top = -space;
        }
    }
}
