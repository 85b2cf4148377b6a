package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.bean.response.CategoryItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

/**
 * A simple divider for the categories recycler view.
 */
public class CategoryDivider extends RecyclerView.ItemDecoration {

    // region CategoryDivider member variables
    /**
     * The data source of the decorated list.
     */
    public List<CategoryItem> items;
    public int dividerHeight;
    public Paint paint;
    // endregion

    // region CategoryDivider Constructor
    /**
     * Constructor for the CategoryDivider.
     * @param items The data source holding the visible items.
     */
    public CategoryDivider(List<CategoryItem> items) {
        this.items = items;
        // The cast truncates any fractional pixel count, but never below 1px, so the line shows.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.5f));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFE2E2E2);
    }
    // endregion

    // region CategoryDivider Methods
    /**
     *  Draw the divider at appropriate location.
     */
    public final void drawDivider(View view, Canvas c, RecyclerView parent) {
        // Draws into the gap that getItemOffsets reserved just below the child, across the
        // parent's padded width.
        c.drawRect(parent.getPaddingLeft(), view.getBottom(),
                (parent.getWidth() - parent.getPaddingRight()),
                view.getBottom() + dividerHeight, paint);
    }

    /**
     * Specify the offset of each item.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Skips NO_POSITION (-1) for views being removed, and positions past items if the list
        // shrank before the next layout.
        if (position > -1 && position < items.size()) {
            // Type 0 rows always get a divider. Other types get one only when their category
            // height is nonzero.
            if (items.get(position).getItemType() == 0) {
                outRect.bottom = dividerHeight;
            } else if (items.get(position).getCategoryItemHeight() != 0){
                outRect.bottom = dividerHeight;
            }
        }

    }

    /**
     * Draw the dividers.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same rule as getItemOffsets, so a divider is drawn only where space was reserved.
            if (position > -1 && position < items.size()) {
                if (items.get(position).getItemType() == 0) {
                    drawDivider(child, c, parent);
                } else if (items.get(position).getCategoryItemHeight() != 0) {
                    drawDivider(child, c, parent);
                }
            }
        }
    }
    // endregion
}
