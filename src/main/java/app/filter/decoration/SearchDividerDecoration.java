/*
 * Spaces search results by type: type-0 items get a thin line below them, painted in onDraw with
 * the bg_base color. Type-1 and type-4 items are tiles that alternate between left and right
 * offsets, with a bottom gap and, for the first row, a top gap. A tile's side comes from where its
 * team sits in a list held by its data, not from its adapter position.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.SearchProductItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

public class SearchDividerDecoration extends RecyclerView.ItemDecoration {

    public List<SearchProductItem> items;

    public int dividerHeight;

    public int spacing;

    public int halfSpacing;

    public Paint paint;

    public SearchDividerDecoration(List<SearchProductItem> items) {
        this.items = items;
        // Clamped to 1 so the line does not disappear when the converted 0.5 dp truncates to 0.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.5f));
        spacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6.0f);
        halfSpacing = spacing / 2;

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.bg_base));
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > -1 && position < items.size()) {
            SearchProductItem item = items.get(position);
            if (item.getType() == 0) {
                outRect.bottom = dividerHeight;
            } else if (item.getType() == 1
                || item.getType() == 4) {
                 int pos;
                 if (item.getType() == 1) {
                     // Zero-based index of the team in its data's team list; -1 if it is absent,
                     // which falls into the even branch below.
                     pos = item.getData().getTeam().indexOf(item.getTeam());
                     // top spacing for the first row
                     if ((position == 0 && pos == 0) || (position == 1 && pos == 1)) {
                         // Only the type-1 tiles at the very start of the list get top spacing,
                         // where position and team index are both 0 or both 1.
                         outRect.top = spacing;
                     }
                 } else {
                     pos = item.getData().getRecommendTeams().indexOf(item.getTeam());
                 }
                 // pos + 1 counts from one, so index 0 is odd and gets spacing on the left; with
                 // spacing 18 and halfSpacing 9, neighbouring tiles show 18 at the edges and 9 + 9
                 // between.
                 if ((pos + 1) % 2 == 1) {
                     // odd pos
                     outRect.left = spacing;
                     outRect.right = halfSpacing;
                 } else {
                     outRect.left = halfSpacing;
                     outRect.right = spacing;
                 }
                 // Every tile gets this bottom gap, and onDraw leaves it unpainted.
                 outRect.bottom = spacing;
             }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > -1 && position < items.size()) {
                SearchProductItem item = items.get(position);
                if (item.getType() == 0) {
                    int paddingLeft = parent.getPaddingLeft();
                    // Fills the dividerHeight bottom offset that getItemOffsets reserved for
                    // type-0 items.
                    int dividerTopY = child.getBottom();
                    int paddingRight = parent.getWidth() - parent.getPaddingRight();
                    c.drawRect(paddingLeft, dividerTopY, paddingRight, dividerTopY + dividerHeight, paint);
                }
            }
        }
    }
}
