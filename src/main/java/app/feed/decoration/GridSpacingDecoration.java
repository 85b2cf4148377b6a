/*
 * Gives product cards (type 2) in a two-column staggered grid even spacing, looking up each row's
 * type in items by layout position; other types and positions past the list's end keep the base
 * offsets.
 */
package app.feed.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.community.item.CommunityProductItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import java.util.List;

public class GridSpacingDecoration extends ColorItemDecoration {

    public List<CommunityProductItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        if(position >= items.size()){ return; }
        CommunityProductItem item = items.get(position);
        switch (item.viewType){
            case 2:
                // Example: outer edges get 10dp, and each side of the shared column edge gets 5dp.
                // Both columns therefore end 10dp from the screen edge and sit 5 + 5 = 10dp apart.
                // Every card also gets 10dp below it.
                int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 10);
                int doublePadding = (int) AppUtils.dpToPx(parent.getContext(), 5);

                outRect.bottom = intPadding;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Span 0 is taken as the left column and any other span as the right one, which
                // fits a grid with two spans.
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
