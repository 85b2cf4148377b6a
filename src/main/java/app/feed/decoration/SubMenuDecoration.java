/*
 * Lays out sub-menu entries (type 1) as a 4-column grid with a 10dp margin around each menu's
 * block, and paints a white block behind it. getItemOffsets derives each entry's column and row
 * from its index in item.menu.getSub_menus(), not from the adapter position, so each menu's
 * entries form their own grid. onDraw walks the visible children in order and draws one white
 * rectangle per run of consecutive type 1 rows. Each rectangle extends 10dp above and below the
 * run to cover the top and bottom margins.
 */
package app.feed.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.CategoryNav;

import app.community.item.CategoryMenuItem;
import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

import java.util.List;

public class SubMenuDecoration extends ColorItemDecoration {

    public List<CategoryMenuItem> items;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildLayoutPosition(view);
        if(position >= items.size()){ return; }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter, the total item count for the last-row check below is unknown, so
        // only the base offsets apply.
        if(null == adapter){ return; }
        final CategoryMenuItem item = items.get(position);
        switch (item.viewType){
            case 1:
                int margin = (int) AppUtils.dpToPx(parent.getContext(), 10);
                final List<CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity> subMenus = item.menu.getSub_menus();
                final int count = subMenus.size();
                final int index = subMenus.indexOf(item.subMenu);
                // Example with 6 sub menus: index 5 has spanIndex 1 and is not in the top row (5
                // >= 4). reviseSpan(6, 4) = 2 makes indexes 4 and 5 the last row, so it gets a
                // bottom margin but no left or right one.
                int span = 4;
                int spanIndex = index % span;
                outRect.left = spanIndex == 0 ? margin : 0;
                outRect.top = index < span ? margin : 0;
                outRect.right = spanIndex == span - 1 ? margin : 0;
                outRect.bottom = index >= count - reviseSpan(count, span) ? margin : 0;

                // Extra space below the items in the adapter's last row
                final int totalCount = adapter.getItemCount();
                // Adapter positions within the last reviseSpan(count, 4) items get one more
                // margin. Example: with 20 adapter items and 6 sub menus, positions 18 and 19 end
                // up with 20dp below.
                if(position >= totalCount - reviseSpan(count, span)){
                    outRect.bottom += margin;
                }
                break;
        }
    }

    // Number of items in the last row of a grid with the given span
    private int reviseSpan(final int count, final int span){
        // Example: 8 items give 8 % 4 = 0, so the result is 4, a full last row, while 6 items give
        // 2. A count of 0 also returns span.
        int result = count % span;
        return result == 0 ? span : result;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int margin = (int) AppUtils.dpToPx(parent.getContext(), 10);
        // MIN_VALUE means no run has started yet, and while both hold it, bottom > top is false,
        // so nothing is drawn.
        int top = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        boolean isFound = false;
        setColor(Color.WHITE);
        int count = parent.getChildCount();
        // Draw one white block behind each run of consecutive sub menu items
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            if(position >= items.size()){ continue; }
            final CategoryMenuItem item = items.get(position);
            switch (item.viewType){
                case 1:
                    if(!isFound){
                        isFound = true;
                        top = child.getTop();
                    }
                    if(child.getBottom() > bottom){
                        bottom = child.getBottom();
                    }
                    break;

                // Any other row type ends the current run: its block is drawn and the trackers are
                // reset so the next run starts fresh.
                default:
                    if(bottom > top){
                        // The block spans the parent width minus margin on each side and reaches
                        // margin above the run's first entry and below its last.
                        drawRect(c, margin, top - margin, parent.getWidth() - margin, bottom + margin);
                        top = Integer.MIN_VALUE;
                        bottom = Integer.MIN_VALUE;
                        isFound = false;
                    }
                    break;
            }
        }
        // A run still open after the last visible child, such as when sub menus continue off
        // screen, is drawn here.
        if(bottom > top){
            drawRect(c, margin, top - margin, parent.getWidth() - margin, bottom + margin);
        }
    }
}
