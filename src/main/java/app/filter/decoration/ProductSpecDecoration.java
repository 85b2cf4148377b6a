/*
 * Spaces a product detail list by the type of each item and the one after it, applying one rule
 * set that appears in both getItemOffsets and onDraw. Some type pairs get a 10dp band filled with
 * the bg_base colour across the full width. Types 3, 8 and 15 inside a run get a thin divider
 * inset 10dp on each side. Type 9 items are laid out as a three-column grid. An item with no next
 * item gets no offset from here. getItemOffsets uses adapter positions while onDraw uses layout
 * positions, and the two can differ while adapter changes are pending.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.ProductSpecItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

/**
 * 商品属性
 */
public class ProductSpecDecoration extends RecyclerView.ItemDecoration {

    public List<ProductSpecItem> items;
    public Paint paint;

    public ProductSpecDecoration(List<ProductSpecItem> items) {
        this.items = items;

        int singleWidth = AppUtils.getScreenWidth(LannenixApplication.localizedContext);
        int singleHeight = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 8);
        GradientDrawable singleColorDrawable = new GradientDrawable();
        singleColorDrawable.setShape(GradientDrawable.RECTANGLE);
        singleColorDrawable.setColor(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.bg_base));
        singleColorDrawable.setSize(singleWidth, singleHeight);

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.bg_base));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        if (pos >= 0 && pos < (items.size() - 1)) {
            int itemType = items.get(pos).getType();
            int nextType = items.get(pos + 1).getType();
            // A following type-10 item always cancels the band. For example, a type-3 item gets
            // the band only when the next item is neither 3 nor 10; before another type 3 or a
            // type 10 it falls to the thin divider below. Type 14 followed by 15 matches no branch
            // with a gap and gets zero offsets.
            if ((itemType == 0
                    || (itemType == 3 && nextType != 3)
                    || itemType == 2
                    || (itemType == 8 && nextType != 8)
                    || itemType == 13
                    || (itemType == 14 && nextType != 15)
                    || (itemType == 15 && nextType != 15)
                    || itemType == 4)
                    && nextType != 10) {
                //与下一项之间留10dp的间隙
                int spacing = (int) AppUtils.dpToPx(parent.getContext(), 10);
                outRect.set(0, 0, 0, spacing);
            } else if (itemType == 3
                    || itemType == 8
                    || itemType == 15) {
                outRect.set(0, 0, 0, parent.getResources().getDimensionPixelSize(R.dimen.divider));
            } else if (itemType == 9) {
                //每行三项，按所在列调整左右间隔
                int pos1 = items.get(pos).getDataEntity().getPopuList().indexOf(items.get(pos).getRecommendItem());
                int spacing = (int) AppUtils.dpToPx(parent.getContext(), 10);
                if ((pos1 + 1) % 3 == 1) {
                    outRect.set(spacing, 0, spacing / 3, spacing);
                } else if ((pos1 + 1) % 3 == 2) {
                    int sideSpacing = spacing * 2 / 3;
                    outRect.set(sideSpacing, 0, sideSpacing, spacing);
                } else {
                    outRect.set(spacing / 3, 0, spacing, spacing);
                }
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // The type checks below copy those in getItemOffsets, so each band and divider fills
            // exactly the space reserved there. Type 9 items draw nothing.
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

            if (pos >= 0 && pos < (items.size() - 1)) {
                int itemType = items.get(pos).getType();
                int nextType = items.get(pos + 1).getType();
                if ((itemType == 0
                        || (itemType == 3 && nextType != 3)
                        || itemType == 2
                        || (itemType == 8 && nextType != 8)
                        || itemType == 13
                        || (itemType == 14 && nextType != 15)
                        || (itemType == 15 && nextType != 15)
                        || itemType == 4)
                        && nextType != 10) {
                    // The band spans x from 0 to the full list width, ignoring padding, unlike the
                    // thin divider in the next branch.
                    float left = 0;
                    float top = view.getBottom();
                    float right = parent.getWidth();
                    float bottom = view.getBottom() + AppUtils.dpToPx(parent.getContext(), 10);
                    c.drawRect(left, top, right, bottom, paint);
                } else if (itemType == 3
                        || itemType == 8
                        || itemType == 15) {
                    // The thin divider uses the same bg_base paint as the band and is inset 10dp
                    // from the raw edges.
                    int spacing = (int) AppUtils.dpToPx(parent.getContext(), 10);
                    float left = spacing;
                    float top = view.getBottom();
                    float right = parent.getWidth() - spacing;
                    float bottom = view.getBottom() + parent.getResources().getDimensionPixelSize(R.dimen.divider);
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }
}
