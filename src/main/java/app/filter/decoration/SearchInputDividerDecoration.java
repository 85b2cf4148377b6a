/*
 * Separates search entries with lines whose visibility depends on each entry's type and the next
 * entry's type. getItemOffsets reserves a divider-height strip under qualifying entries and onDraw
 * paints that strip, both applying the same rule: an entry of nonzero type gets a line before
 * whatever follows, a type-0 entry only when the next entry is also type 0, and the final entry
 * never.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.SearchItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.display.AppUtils;

import java.util.List;

public class SearchInputDividerDecoration  extends RecyclerView.ItemDecoration  {

    /**
     * Both methods index this by layout position, so it has to match the data the adapter is
     * showing.
     */
    public List<SearchItem> items;
    public Paint dividerPaint;

    public SearchInputDividerDecoration(List<SearchItem> items) {
        this.items = items;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 设置分割线的颜色，你可以根据需要修改
        dividerPaint.setColor(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.bg_base));
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so entries that match no rule below get no space.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildLayoutPosition(view);
        SearchItem current = items.get(position);
        // With no successor, the last entry never gets a divider.
        SearchItem next = position + 1 < items.size() ? items.get(position + 1) : null;
        int divideHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);

        if (next != null) {
            // For types 0, 0, 1, 1 the first and third entries get a divider, the second (type 0
            // before type 1) and the last do not.
            if (current.getType() == 0) {
                if (next.getType() == 0) {
                    outRect.bottom = divideHeight;
                }
            } else {
                outRect.bottom = divideHeight;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int childCount = parent.getChildCount();
        // Inset that shortens each line by 10dp at both ends.
        int bb = (int) AppUtils.dpToPx(parent.getContext(), 10);
        int divideHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int position = parent.getChildLayoutPosition(child);
            // Skips views with no layout position and any past the end of the list.
            if (position < 0 || position >= items.size()) continue;
            SearchItem current = items.get(position);
            SearchItem next = position + 1 < items.size() ? items.get(position + 1) : null;

            if (next != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (current.getType() == 0) {
                    if (next.getType() == 0) {
                        // The line starts right after the child's bottom margin, where
                        // getItemOffsets added space, and spans the child's margin box less the
                        // inset on each side.
                        float dbl = child.getLeft() - params.getMarginStart() + bb;
                        float tpl = child.getBottom() + params.bottomMargin;
                        float btl = child.getRight() + params.getMarginEnd() - bb;
                        float dbr = child.getBottom() + params.bottomMargin + divideHeight;
                        c.drawRect(dbl, tpl, btl, dbr, dividerPaint);
                    }
                } else {
                    float dbl = child.getLeft() - params.getMarginStart() + bb;
                    float tpl = child.getBottom() + params.bottomMargin;
                    float btl = child.getRight() + params.getMarginEnd() - bb;
                    float dbr = child.getBottom() + params.bottomMargin + divideHeight;
                    c.drawRect(dbl, tpl, btl, dbr, dividerPaint);
                }
            }
        }
    }
}
