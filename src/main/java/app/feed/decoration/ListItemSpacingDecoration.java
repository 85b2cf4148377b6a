/*
 * Spaces the article cards (type 1) of a user home list laid out as a two-column staggered grid.
 * Each row is looked up in items by layout position, and positions past the list's end are
 * skipped.
 */
package app.feed.decoration;

import app.community.item.UserHomeItem;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import java.util.List;

public class ListItemSpacingDecoration extends ColorItemDecoration {

    public List<UserHomeItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        if(position >= items.size()){ return; }
        UserHomeItem item = items.get(position);
        switch (item.viewType){
            case 1:
                // Outer gutters are 10dp and each side of the shared column edge gets 5dp, so
                // columns sit 10dp apart.
                int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 10);
                int doublePadding = (int) AppUtils.dpToPx(parent.getContext(), 5);

                // Top space for the first row of the two-column grid
                int index = item.home.getList().indexOf(item.article);
                // Indexes 0 and 1 are the first two articles, which fill the two columns of the
                // top row, so only they get 10dp above. Each later card is separated by the 10dp
                // bottom offset of the card above it.
                if(index == 0 || index == 1) {
                    outRect.top = intPadding;
                }

                outRect.bottom = intPadding;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // The cast requires a StaggeredGridLayoutManager. Span 0 is the left column, and
                // any other span is treated as the right one.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
                if(spanIndex == 0) {
                    outRect.left = intPadding;
                    outRect.right = doublePadding;
                } else {
                    outRect.left = doublePadding;
                    outRect.right = intPadding;
                }
                break;
        }
    }
}
