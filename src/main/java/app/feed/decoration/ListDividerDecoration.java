/*
 * Separates ranked article rows (type 1) with inset dividers. getItemOffsets opens a
 * divider-height gap above every article after the first in item.ranking's list.
 * drawItemDecoration paints a rectangle into that same gap, 15dp in from each side of the row.
 * Both methods use the same index test, so each painted strip lines up with the space reserved for
 * it.
 */
package app.feed.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.community.item.ArticleRankingItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import com.lannenix.lannenix.R;

import java.util.List;

public class ListDividerDecoration extends ColorItemDecoration {

    public List<ArticleRankingItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        ArticleRankingItem item = items.get(position);
        Resources resources = parent.getResources();
        switch (item.viewType){
            case 1:
                // The first article (index 0) and an article not found in the list (-1) get no
                // gap.
                int index = item.ranking.getList().indexOf(item.article);
                if(index > 0){
                    outRect.top = resources.getDimensionPixelSize(R.dimen.divider);
                }
                break;
        }
    }

    @Override
    public void drawItemDecoration(Canvas c, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        ArticleRankingItem item = items.get(position);
        switch (item.viewType){
            case 1:
                int index = item.ranking.getList().indexOf(item.article);
                if(index > 0){
                    // The rectangle runs from dividerHeight above the view's top down to that top,
                    // exactly the offset added in getItemOffsets. This class never calls setColor,
                    // so the paint color is left to the base class.
                    int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 15);
                    int dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);
                    drawRect(c, view.getLeft() + intPadding, view.getTop() - dividerHeight,
                            view.getRight() - intPadding, view.getTop());
                }
                break;
        }
    }
}
