/*
 * Spaces the cells of a grid of payment-result entries and draws a line beneath entries that
 * follow a type 3, 4 or 5 entry. getItemOffsets reserves the line's height and pads single-span
 * cells as a two-column grid; onDraw paints the line with the drawable using the same
 * previous-type test. Position 0 gets neither offsets nor a line.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.PayResultItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.display.AppUtils;

import java.util.List;

public class UploadReceiptDecoration  extends RecyclerView.ItemDecoration {

    public List<PayResultItem> items;
    public final int dividerHeight;
    public Drawable dividerDrawable;

    public UploadReceiptDecoration(List<PayResultItem> items) {
        this.items = items;
        // Clamped to at least one pixel so a 0.7dp line that truncates to 0 still shows.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.7f));

        dividerDrawable = AppUtils.getDrawableById(R.drawable.sp_divider_line_eee);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = ((GridLayoutManager) parent.getLayoutManager());
        int pos = parent.getChildAdapterPosition(view);
        // Also covers -1 (RecyclerView.NO_POSITION), so items.get(pos - 1) is never called with a
        // negative index.
        if (pos <= 0) {
            return;
        }
        // The line is keyed on the previous entry's type but placed at this entry's bottom.
        int pType = items.get(pos - 1).getItemType();
        boolean hasBottomLine = false;
        if (pType == 3
                || pType == 4) {
            hasBottomLine = true;
        } else if(pType == 5) {
            hasBottomLine = true;
        }
        if(hasBottomLine) {
            outRect.bottom = dividerHeight;
        }
        // getSpanIndex is given a span count of 2, so span index 0 is taken as the left column;
        // only single-span cells get side padding.
        if (gridLayoutManager.getSpanSizeLookup().getSpanSize(pos) == 1) {
            int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(pos, 2);
            if (spanIndex == 0) {
                outRect.left = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6);
                outRect.right = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 3);
                // A 6dp bottom here replaces any dividerHeight set above; a left cell gets it only
                // when neither it nor the entry after it is type 3.
                if (items.get(pos).getItemType() != 3 && (pos + 1 >= items.size() || items.get(pos + 1).getItemType() != 3)) {
                    outRect.bottom = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6);
                }
            } else {
                outRect.left = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 3);
                outRect.right = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6);
                // A right-hand cell checks only its own type.
                if (items.get(pos).getItemType() != 3) {
                    outRect.bottom = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6);
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs before the children draw, so the line sits beneath item content, inside the bottom
        // offset reserved by the same previous-type test.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos > 0) {
                int pType = items.get(pos - 1).getItemType();
                boolean hasBottomLine = false;
                if (pType == 3
                        || pType == 4) {
                    hasBottomLine = true;
                } else if(pType == 5) {
                    hasBottomLine = true;
                }
                if(hasBottomLine) {
                    final Drawable divider = dividerDrawable;
                    final int dividerLeft = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6);
                    // Both ends are inset 6dp inside the parent's padding: the left padding is
                    // added at setBounds, the right padding subtracted here.
                    final int dividerRight = parent.getWidth() - parent.getPaddingRight() - dividerLeft;
                    final int dividerTop = view.getBottom();
                    final int dividerBottom = dividerTop + dividerHeight;

                    divider.setBounds(dividerLeft + parent.getPaddingLeft(), dividerTop, dividerRight, dividerBottom);
                    divider.draw(c);
                }
            }
        }
    }
}
