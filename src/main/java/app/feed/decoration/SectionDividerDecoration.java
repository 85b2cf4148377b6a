/*
 * Puts inset dividers between keyword rows of a search list. getItemOffsets and onDraw apply the
 * same test, a type 2 row whose selected keyword comes after the first in its keywordGroup, so
 * every reserved gap gets painted. Both methods look rows up in items by layout position and skip
 * positions at or past its size.
 */
package app.feed.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.community.item.SearchKeywordItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import com.lannenix.lannenix.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public class SectionDividerDecoration extends ColorItemDecoration {

    public List<SearchKeywordItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        if(position >= items.size()){ return; }
        SearchKeywordItem item = items.get(position);
        // A gap is reserved only for a type 2 row whose selected keyword comes after the
        // first. A keyword not in the list (-1) or the first keyword gets none.
        if(item.viewType == 2 && item.keywordGroup.indexOf(item.selectedKeyword) > 0){
            outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.divider);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            if(position >= items.size()){ continue; }
            // The divider height and the 15dp inset are recomputed for each child, but their
            // values do not change inside the loop.
            int dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);
            int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 15);
            SearchKeywordItem item = items.get(position);
            // The color is set before the test, so bg_base is in place before the first drawRect
            // call.
            setColor(ContextCompat.getColor(parent.getContext(), R.color.bg_base));
            if(item.viewType == 2 && item.keywordGroup.indexOf(item.selectedKeyword) > 0){
                // Fills the strip from dividerHeight above the child's top down to that top, inset
                // 15dp on both sides, which is exactly the gap getItemOffsets reserved.
                drawRect(c, child.getLeft() + intPadding, child.getTop() - dividerHeight,
                        child.getRight() - intPadding, child.getTop());
            }
        }
    }
}
