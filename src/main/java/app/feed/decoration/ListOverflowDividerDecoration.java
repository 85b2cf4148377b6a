/*
 * Draws inset dividers between user ranking rows of type 2, but only from the fifth user onward in
 * item.ranking's list. getItemOffsets reserves a divider-height gap above those rows.
 * drawItemDecoration paints a rectangle of that height into the gap, 15dp in from both sides,
 * using the same index test.
 */
package app.feed.decoration;

import app.community.item.UserRankingItem;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import java.util.List;

public class ListOverflowDividerDecoration extends ColorItemDecoration {

    public List<UserRankingItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        UserRankingItem item = items.get(position);
        switch (item.viewType){
            case 2:
                int index = item.ranking.getList().indexOf(item.user);
                // index > 3 means indexes 4 and up. Example: the users at 0 to 3, and a user not
                // in the list (-1), get no gap, and the user at index 4 is the first with one.
                if(index > 3){
                    outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.divider);
                }
                break;
        }
    }

    @Override
    public void drawItemDecoration(Canvas c, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        UserRankingItem item = items.get(position);
        switch (item.viewType){
            case 2:
                int index = item.ranking.getList().indexOf(item.user);
                if(index > 3){
                    int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 15);
                    int dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);
                    // The top edge is view.getTop() - dividerHeight, so the strip exactly fills
                    // the gap reserved above the row.
                    drawRect(c, view.getLeft() + intPadding, view.getTop() - dividerHeight,
                            view.getRight() - intPadding, view.getTop());
                }
                break;
        }
    }

}
