/*
 * Sets the spacing around each entry of a search-filter list and draws thin horizontal lines in
 * some of those gaps, choosing both from each entry's item type and from the type of the entries
 * that follow it. getItemOffsets reserves the space and onDrawOver paints lines into it using the
 * same type tests, so the two methods must be changed together. Type-1 entries are laid out as
 * left/right pairs by the parity of their group position, type-2 entries get a line directly
 * beneath them, and the last entry gets trailing space.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.response.SearchFilterItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.display.AppUtils;

import java.util.List;

public class SearchFilterDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel sizes computed once from dp values in the constructor; both offset and drawing code
     * read them, so a reserved gap and the line drawn in it stay the same size.
     */
    public int sideSpacing;
    public int groupSpacing;
    public int largeSpacing;
    public int dividerHeight;
    /**
     * Adapter positions index straight into this list, so it must hold the same entries in the
     * same order as the adapter.
     */
    public List<SearchFilterItem> items;
    public Paint dividerPaint;

    public SearchFilterDecoration(List<SearchFilterItem> items) {
        this.items = items;
        sideSpacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 5);
        groupSpacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 8);
        largeSpacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 15);
        // Clamped to at least one pixel so a 0.5dp line that truncates to 0 on a low-density
        // screen still shows.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.5f));

        dividerPaint = new Paint();
        dividerPaint.setColor(0xffe2e2e2);
        dividerPaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A position of -1 (RecyclerView.NO_POSITION), for a view with no adapter position, fails
        // the first check.
        int pos = parent.getChildAdapterPosition(view);
        // The last entry is kept out of this branch because the rules below read the following
        // entry's type; it is handled at the end instead.
        if (pos > -1 && pos < items.size() - 1) {
            int currentItemType = items.get(pos).getItemType();
            int nextItemType = items.get(pos + 1).getItemType();
            if (currentItemType == 1) {
                // Only positions 0 and 1 get top spacing, which gives the opening pair of type-1
                // entries room below the list's top edge.
                if (pos == 0 || pos == 1) {
                    outRect.top = largeSpacing;
                }
                int groupPos = items.get(pos).getFilterBlockGroupPos();
                // Parity picks the sides: odd group positions get the large gap on the left and
                // the small one on the right, even ones the reverse.
                if (groupPos % 2 == 1) {
                    outRect.left = largeSpacing;
                    outRect.right = sideSpacing;
                    // An odd entry followed by another type-1 entry looks past that partner to pos
                    // + 2 to choose between a group gap, a line gap or nothing; if pos + 2 is past
                    // the end it gets no bottom offset.
                    if (nextItemType == 1) {
                        if (pos + 2 < items.size()) {
                            int nnti = items.get(pos + 2).getItemType();
                            if (nnti == 1) {
                                outRect.bottom = groupSpacing;
                            } else if (nnti != 2) {
                                // Reserves largeSpacing of blank space plus room for the line
                                // onDrawOver draws; if largeSpacing is 30 and dividerHeight is 1,
                                // bottom is 31 and the line fills pixels 30 to 31 below the view.
                                outRect.bottom = outRect.left + dividerHeight;
                            }
                        }
                    } else if (nextItemType != 2) {
                        outRect.bottom = outRect.left + dividerHeight;
                    }
                } else {
                    outRect.left = sideSpacing;
                    outRect.right = largeSpacing;
                    if (nextItemType == 1) {
                        outRect.bottom = groupSpacing;
                    } else if (nextItemType != 2) {
                        // outRect.right is largeSpacing here, so this gives the same largeSpacing
                        // + dividerHeight total as the odd side.
                        outRect.bottom = outRect.right + dividerHeight;
                    }
                }
            } else if (currentItemType == 2) {
                // Only the line's own height, which drawDivider fills with a gap of 0.
                outRect.bottom = dividerHeight;
            }
        } else if (pos == items.size() - 1) {
            // Only the last entry reaches here, whatever its type.
            outRect.bottom = largeSpacing;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs after the children are drawn, so lines paint over item content; the branches mirror
        // getItemOffsets so each line falls inside the bottom offset reserved for that entry.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos > -1 && pos < items.size() - 1) {
                int currentItemType = items.get(pos).getItemType();
                int nextItemType = items.get(pos + 1).getItemType();
                if (currentItemType == 1) {
                    int groupPos = items.get(pos).getFilterBlockGroupPos();
                    if (groupPos % 2 == 1) {
                        if (nextItemType == 1) {
                            if (pos + 2 < items.size()) {
                                int nnti = items.get(pos + 2).getItemType();
                                if (nnti != 1 && nnti != 2) {
                                    drawDivider(view, c, parent, largeSpacing);
                                }
                            }
                        } else if (nextItemType != 2) {
                            drawDivider(view, c, parent, largeSpacing);
                        }
                    } else {
                        if (nextItemType != 1 && nextItemType != 2) {
                            drawDivider(view, c, parent, largeSpacing);
                        }
                    }
                } else if (currentItemType == 2) {
                    drawDivider(view, c, parent, 0);
                }
            }
        }
    }


    /**
     * Spans the parent's padded content width, starting gap pixels below the view's bottom edge
     * and dividerHeight tall.
     */
    public final void drawDivider(View view, Canvas c, RecyclerView parent, int gap) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = view.getBottom();
        if (gap != 0) {
            top += gap;
        }
        int bottom = top + dividerHeight;
        c.drawRect(left, top, right, bottom, dividerPaint);
    }
}
