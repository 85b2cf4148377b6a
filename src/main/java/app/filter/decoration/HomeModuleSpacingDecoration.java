/*
 * Spaces and paints a home list where consecutive items sharing a module_id form one module.
 * getItemOffsets picks per-type column and row gaps and a module column count. It then shares the
 * module's side padding and column gaps evenly between columns, adds top padding where a row opens
 * a module, and ends a module's last row with bottom padding plus spacing_height. onDraw merges
 * each visible module that has a bg_color into one full-width band and collects thin lines between
 * rows of types 15, 16 and 100, painting the bands first and the lines over them.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ModuleBackgroundColor;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.display.AppUtils;

/**
 * @description 首页间距
 */
public class HomeModuleSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by adapter position; both methods also read neighbouring entries, so it has to match
     * what the adapter shows.
     */
    public List<HomeModuleItem> items;
    /**
     * Fixed 6dp gap in pixels, used by several types instead of internal_spacing.
     */
    public float spacing;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0.7dp in pixels: the row gap of types 15, 16 and 100, and the height of the line onDraw
     * paints into that gap.
     */
    public float lineHeight;

    public HomeModuleSpacingDecoration(List<HomeModuleItem> items) {
        this.items = items;
        spacing = AppUtils.dpToPx(LannenixApplication.context, 6);
        lineHeight = AppUtils.dpToPx(LannenixApplication.context, 0.7f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);

        // Views with no valid adapter position (-1 during removal, for example) or past the end of
        // the list get no offsets.
        if (itemPosition < 0 || itemPosition >= items.size()) {
            return;
        }

        HomeModuleItem item = items.get(itemPosition);
        HomeModuleData homeModuleData = item.getHomeModuleData();
        RectF padding = homeModuleData.getPadding();
        float paddingLeft = AppUtils.dpToPx(parent.getContext(), padding.left);
        float paddingTop = AppUtils.dpToPx(parent.getContext(), padding.top);
        float paddingRight = AppUtils.dpToPx(parent.getContext(), padding.right);
        float paddingBottom = AppUtils.dpToPx(parent.getContext(), padding.bottom);

        float horSpacing, verSpacing;
        int spanCount;
        int type = item.getType();
        String module_id = homeModuleData.getModule_id();

        float space_height = AppUtils.dpToPx(parent.getContext(), homeModuleData.getSpacing_height());
        float internal_spacing = AppUtils.dpToPx(parent.getContext(), homeModuleData.getInternal_spacing());
        // For these types only the last item of a module gets space below. At the end of the list
        // the next module_id stays null and equals(null) is false, so the final item also gets
        // spacing_height.
        if (type == 31
                || type == 102
                || type == 103
                || type == 105
                || type == 110
                || type == 111
        ) {
            // 同一模块内的项之间不留间距
            int p = itemPosition + 1;
            String module_id_next = null;
            if (p < items.size()) {
                module_id_next = items.get(p).getHomeModuleData().getModule_id();
            }

            if (module_id.equals(module_id_next)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, (int) space_height);
            }
            return;
        } else if (type == 2) {
            horSpacing = spacing;
            verSpacing = internal_spacing;
            spanCount = 1;
        } else if (type == 3) {
            horSpacing = internal_spacing;
            verSpacing = internal_spacing;
            spanCount = 2;
        } else if (type == 5) {
            horSpacing = internal_spacing;
            verSpacing = internal_spacing;
            spanCount = 4;
        } else if (type == 6) {
            horSpacing = spacing;
            verSpacing = 0;
            spanCount = 1;
        } else if (type == 11) {
            horSpacing = internal_spacing;
            verSpacing = internal_spacing;
            spanCount = 5;
        } else if (type == 28) {
            // A columns_num of 0 or less falls back to 4 columns; more than 4 columns use tighter
            // 10dp gaps, otherwise 20dp across and 15dp between rows.
            spanCount = homeModuleData.getColumns_num() > 0 ? homeModuleData.getColumns_num() : 4;
            if (spanCount > 4) {
                horSpacing = AppUtils.dpToPx(parent.getContext(), 10);
                verSpacing = AppUtils.dpToPx(parent.getContext(), 10);
            } else {
                horSpacing = AppUtils.dpToPx(parent.getContext(), 20);
                verSpacing = AppUtils.dpToPx(parent.getContext(), 15);
            }
        } else if (type == 15 || type == 16 || type == 100) {
            horSpacing = spacing;
            verSpacing = lineHeight;
            spanCount = 1;
        } else if (type == 18) {
            horSpacing = internal_spacing;
            verSpacing = internal_spacing;
            spanCount = 3;
        } else if (type == 19) {
            horSpacing = 0;
            verSpacing = 0;
            spanCount = 4;
        } else if (type == 24) {
            horSpacing = internal_spacing;
            verSpacing = internal_spacing;
            spanCount = 6;
        } else if (type == 25) {
            horSpacing = spacing;
            verSpacing = 0;
            spanCount = 1;
        } else if (type == 101) {
            horSpacing = spacing;
            verSpacing = spacing;
            spanCount = 2;
        } else if (type == 8 || type == 9 || type == 29 || type == 104) {
            horSpacing = spacing;
            verSpacing = spacing;
            spanCount = 1;
        } else {
            outRect.set(0, 0, 0, (int) space_height);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        // Example: with a layout span count of 12 and items of span size 4, span index 8 gives
        // column 8 / 4 = 2.
        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, layoutManager.getSpanCount());
        int spanSize = spanSizeLookup.getSpanSize(itemPosition);
        // 列を求める
        int column = spanIndex / spanSize;

        // Each item gets the same total of left plus right offset, itemWidth, so columns come out
        // equally wide. Example in pixels with padding 10 on each side, horSpacing 6 and 3
        // columns: widthSpace 32, itemWidth 10.67; column 0 gets left 10 and right 0.67, column 1
        // gets 5.33 on both sides, column 2 gets left 0.67 and right 10, and each inner gap sums
        // to 6.
        float widthSpace = paddingRight + paddingLeft + horSpacing * (spanCount - 1);
        float itemWidth = widthSpace / spanCount;
        float left = (horSpacing - itemWidth) * column + paddingLeft;
        float right = itemWidth - left;

        String module_id_top = null;
        int topItemType = 0;
        // Steps back over this row's earlier columns to the last item of the previous row, as long
        // as every earlier row is full.
        int pTop = itemPosition - column - 1;
        if (pTop >= 0) {
            topItemType = items.get(pTop).getType();
            module_id_top = items.get(pTop).getHomeModuleData().getModule_id();
        }

        // Only a row that opens a module gets paddingTop: no earlier item, a different module, or
        // a preceding item of type 102, 103 or 111. Later rows get 0 because the row above already
        // supplies verSpacing below itself.
        float top = module_id.equals(module_id_top)
                && topItemType != 102
                && topItemType != 103
                && topItemType != 111
                ? 0 : paddingTop;

        // First item of the next row: with 4 columns, position 9 in column 1 checks position 12.
        int pBottom = itemPosition + spanCount - column;
        String module_id_bottom = null;
        if (pBottom < items.size()) {
            module_id_bottom = items.get(pBottom).getHomeModuleData().getModule_id();
        }

        // A row followed by another row of the same module gets the row gap; the module's last
        // row, or the end of the list, gets paddingBottom plus spacing_height.
        float bottom = module_id.equals(module_id_bottom)
                ? verSpacing : paddingBottom + space_height;

        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Bands and lines are gathered first, and bands are drawn before lines so the lines stay
        // visible on a coloured band.
        ArrayList<ModuleBackgroundColor> colors = new ArrayList<>();
        ArrayList<RectF> lines = new ArrayList<>();
        // The band currently open; it stays set while consecutive visible children belong to the
        // same module.
        ModuleBackgroundColor color = null;
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= items.size()) {
                continue;
            }
            HomeModuleItem item = items.get(position);
            HomeModuleData homeModuleData = item.getHomeModuleData();
            RectF padding = homeModuleData.getPadding();
            float paddingTop = AppUtils.dpToPx(parent.getContext(), padding.top);
            float paddingBottom = AppUtils.dpToPx(parent.getContext(), padding.bottom);
            int type = item.getType();
            String module_id = homeModuleData.getModule_id();

            String module_id_next = null;
            int p = position + 1;
            if (p < items.size()) {
                module_id_next = items.get(p).getHomeModuleData().getModule_id();
            }

            // A line only goes under a row whose next item is in the same module, filling the
            // lineHeight gap left by getItemOffsets.
            if ((type == 15
                    || type == 16
                    || type == 100)
                    && module_id.equals(module_id_next)
            ) {
                RectF lineRect = new RectF(
                        child.getLeft(),
                        child.getBottom(),
                        child.getRight(),
                        child.getBottom() + lineHeight
                );
                lines.add(lineRect);
            }

            // These are the same types that receive grid offsets.
            if (type == 2
                    || type == 3
                    || type == 5
                    || type == 6
                    || type == 8
                    || type == 9
                    || type == 11
                    || type == 104
                    || type == 15
                    || type == 16
                    || type == 18
                    || type == 19
                    || type == 24
                    || type == 25
                    || type == 28
                    || type == 29
                    || type == 100
                    || type == 101
            ) {
                if (!TextUtils.isEmpty(homeModuleData.getBg_color())) {
                    if (color == null) {
                        color = new ModuleBackgroundColor();
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        color.setColor(Color.parseColor(homeModuleData.getBg_color()));

                        // The band reaches paddingTop above its first visible child, except right
                        // after an item of type 31, 105 or 110, where it starts at the child's
                        // top.
                        int pTop = position - 1;
                        if (pTop < 0) {
                            color.setTop((int) (child.getTop() - paddingTop));
                        } else {
                            int itemTypeTop = items.get(pTop).getType();
                            if (itemTypeTop == 31
                                    || itemTypeTop == 105
                                    || itemTypeTop == 110) {
                                color.setTop(child.getTop());
                            } else {
                                color.setTop((int) (child.getTop() - paddingTop));
                            }
                        }

                        colors.add(color);
                    }

                    // Each further child of the module pushes the band's bottom down to its own
                    // bottom plus paddingBottom.
                    color.setBottom((int) (child.getBottom() + paddingBottom));

                    // When the next item belongs to another module the band is closed, so the next
                    // coloured module opens its own.
                    if (!module_id.equals(module_id_next)) {
                        color = null;
                    }
                }
            }
        }

        for (ModuleBackgroundColor bgColor : colors) {
            paint.setColor(bgColor.getColor());
            RectF rectF = new RectF(
                    0,
                    bgColor.getTop(),
                    parent.getWidth(),
                    bgColor.getBottom()
            );
            c.drawRect(rectF, paint);
        }

        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.bg_base));
        for (RectF child : lines) {
            c.drawRect(child, paint);
        }
    }
}
