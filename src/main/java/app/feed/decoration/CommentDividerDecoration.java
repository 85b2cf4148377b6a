/*
 * Spaces and paints the rows of an article detail list, reading each row's item from the public
 * items list by layout position. Because items is read without a null check, it must be assigned
 * before the RecyclerView lays out or draws. getItemOffsets reserves a divider-height gap above
 * each team row (type 1) and comment row (type 5) that is not the first in its list, a small top
 * gap for type 4, and grid gutters for type 7 cells. onDraw first paints a white band behind the
 * visible team rows and another behind the comment rows. It then paints bg_base dividers into the
 * gaps getItemOffsets reserved, so both methods must agree on which rows get a gap.
 */
package app.feed.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.community.item.ArticleDetailItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import com.lannenix.lannenix.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public class CommentDividerDecoration extends ColorItemDecoration {

    public List<ArticleDetailItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Layout positions at or beyond items.size() keep only the base offsets.
        if(position >= items.size()){ return; }
        ArticleDetailItem item = items.get(position);
        Resources resources = parent.getResources();
        switch (item.viewType){
            case 1:
                // indexOf gives 0 for the first team and -1 for a team not in the list, so only
                // the second and later teams get a gap. onDraw uses the same test to fill that gap
                // with a divider.
                if(item.detail.getTeams().indexOf(item.team) > 0){
                    outRect.top = resources.getDimensionPixelSize(R.dimen.divider);
                }
                break;

            case 5:
                // Same rule as for teams: only comments at index 1 or later get the gap above
                // them.
                int index = item.detail.getComments().indexOf(item.comments);
                if(index > 0){
                    outRect.top = resources.getDimensionPixelSize(R.dimen.divider);
                }
                break;

            case 4:
                // Type 4 rows always get a fixed 3dp top gap converted to pixels, and onDraw
                // paints nothing into it.
                outRect.top = (int) AppUtils.dpToPx(parent.getContext(), 3);
                break;

            case 7:
                // Two-column gutters: the left cell gets 10/5 and the right cell 5/10, so the
                // outer edges are 10dp and the middle gap is 5 + 5 = 10dp. Each cell also gets
                // 10dp below it.
                int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 10);
                int doublePadding = (int) AppUtils.dpToPx(parent.getContext(), 5);

                outRect.bottom = intPadding;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // The cast assumes type 7 views are laid out by a StaggeredGridLayoutManager. Span
                // 0 is the left column, and any other span is treated as the right one.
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

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // top/bottom track the team rows and top2/bottom2 the comment rows. Each top comes from
        // the first matching child in child order, and each bottom only grows from 0.
        int top = 0;
        int bottom = 0;
        boolean isTeamFound = false;
        boolean isCommentFound = false;
        int top2 = 0;
        int bottom2 = 0;
        int count = parent.getChildCount();
        // Find the vertical extent of the visible team rows and comment rows
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            if(position >= items.size()){ continue; }
            ArticleDetailItem item = items.get(position);
            switch (item.viewType){
                case 1:
                    if(!isTeamFound){
                        isTeamFound = true;
                        top = child.getTop();
                    }
                    if(child.getBottom() > bottom){
                        bottom = child.getBottom();
                    }
                    break;
                case 5:
                    if(!isCommentFound){
                        isCommentFound = true;
                        top2 = child.getTop();
                    }
                    if(child.getBottom() > bottom2){
                        bottom2 = child.getBottom();
                    }
                    break;
            }
        }
        int intPadding = (int) AppUtils.dpToPx(parent.getContext(), 10);
        int dividerHeight = parent.getResources().getDimensionPixelSize(R.dimen.divider);
        // White background behind each block
        setColor(Color.WHITE);
        // With no visible row of a type, top equals bottom (both 0), so that band is skipped. Each
        // band runs from x 0 to Integer.MAX_VALUE to cover whatever width the list has.
        if(top != bottom){
            drawRect(c, 0, top, Integer.MAX_VALUE, bottom);
        }
        if(top2 != bottom2){
            drawRect(c, 0, top2, Integer.MAX_VALUE, bottom2);
        }
        // Inset dividers between rows
        setColor(ContextCompat.getColor(parent.getContext(), R.color.bg_base));
        // Dividers are drawn after the white bands so they paint over them. Each one fills the
        // strip from dividerHeight above a non-first row's top down to that top, inset 10dp on
        // both sides.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildLayoutPosition(child);
            if(index >= items.size()){ continue; }
            ArticleDetailItem item = items.get(index);
            switch (item.viewType){
                case 1:
                    if(item.detail.getTeams().indexOf(item.team) > 0){
                        drawRect(c, child.getLeft() + intPadding, child.getTop() - dividerHeight,
                                child.getRight() - intPadding, child.getTop());
                    }
                    break;
                case 5:
                    if(item.detail.getComments().indexOf(item.comments) > 0){
                        drawRect(c, child.getLeft() + intPadding, child.getTop() - dividerHeight,
                                child.getRight() - intPadding, child.getTop());
                    }
                    break;
            }
        }
    }
}
