/*
 * Reserves space around the items of a brand list in getItemOffsets and paints into it in
 * onDrawOver, reading items by adapter position, so the list must match the adapter's data. Type-1
 * items carry a letter, and whenever that letter changes between visible type-1 children, a band
 * of headerHeight is drawn with the letter. The band is held at the top of the list while its
 * group is visible and is pushed up by the next group. Each frame records the drawn bands in
 * groupTitleInfos, and a touch listener added on the first draw reads them to swallow taps that
 * land on a header.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.listener2.RecyclerTouchListener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.RvGroupTitleItemClickInfo;
import com.lannenix.lannenix.bean.identify.TextSizeSpToPx;
import com.lannenix.lannenix.bean.response.HomeCategoryBrandItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.ArrayList;
import java.util.List;

public class BrandIndexDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared fill color for both the header bands and the thin dividers between type-1 items.
     */
    public Paint paint;

    public TextPaint textPaint;

    public List<HomeCategoryBrandItem> items;

    public int headerHeight;

    /**
     * Bottom gap given to a type-0 item whose position + 2 is type 1; the type-1 header offset
     * subtracts it so the two together make up headerHeight.
     */
    public int headerPadding;

    public int topSpacing;

    /**
     * Header rectangles from the most recent onDrawOver pass, refilled every frame, so touch
     * checks use the bands that were last drawn.
     */
    public List<RvGroupTitleItemClickInfo> groupTitleInfos;

    /**
     * Created lazily in onDrawOver, the first place the decoration receives the RecyclerView; the
     * null check keeps it from being added again on later frames.
     */
    public RecyclerView.OnItemTouchListener touchListener;

    public BrandIndexDecoration(List<HomeCategoryBrandItem> items) {
        this.items = items;
        headerPadding = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 5.0f);
        topSpacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6.0f);
        headerHeight = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 24.0f);

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.bg_base));
        paint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(LannenixApplication.localizedContext, R.color.text_gray_500));
        textPaint.setTextSize(TextSizeSpToPx.TWELVE_SP);
        textPaint.setAntiAlias(true);

        groupTitleInfos = new ArrayList<>();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // NO_POSITION (-1) comes back for views not bound to a position; the range check also
        // skips positions beyond items.
        int position = parent.getChildAdapterPosition(view);
        if (position > -1 && position < items.size()) {
            int itemType = items.get(position).getItemType();
            if (itemType == 0) {
                outRect.top = topSpacing;
                // Looks two positions ahead: a type-1 item there gets headerPadding below this
                // item, which the type-1 branch then subtracts.
                if (position + 2 < items.size() && items.get(position + 2).getItemType() == 1) {
                    outRect.bottom = headerPadding;
                } else if (position == items.size() - 1) {
                    // Reached only when the item two ahead is not type 1; the last item gets a
                    // bottom gap equal to its top gap.
                    outRect.bottom = topSpacing;
                }
            } else if (itemType == 1) {
                int itemGroupPos = items.get(position).getBrandItemGroupPos();
                // Group position 1 is the only case that can need header space; every other type-1
                // item gets a divider-sized top gap.
                if (itemGroupPos == 1) {
                    // Looks two items back, e.g. position 5 with group position 1 checks position
                    // 3.
                    int topPos = position - itemGroupPos - 1;
                    // No item two back exists, so the full header height is reserved.
                    if (topPos < 0) {
                        // insert header
                        outRect.top = headerHeight;
                    } else {
                        HomeCategoryBrandItem topItem = items.get(topPos);
                        if (topItem.getItemType() == 0) {
                            // The type-0 item two back already has headerPadding below it, so only
                            // the rest is reserved: with headerHeight 72 and headerPadding 15,
                            // this gives 57 here plus 15 there.
                            outRect.top = headerHeight - headerPadding;
                        } else if (topItem.getItemType() == 1
                                && !AppUtils.isStringEqual(items.get(position).getBrandItem().getLetter(), topItem.getBrandItem().getLetter())) {
                            // insert header
                            outRect.top = headerHeight - headerPadding;
                        } else {
                            outRect.top = 0;
                        }
                    }
                } else {
                    // onDrawOver paints the divider into exactly this gap.
                    outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.divider);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        if (touchListener == null) {
            touchListener = new RecyclerTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                    // Only the y coordinate of ACTION_DOWN is tested, so a tap at any x within a
                    // band's height matches. Returning true makes RecyclerView send the rest of
                    // the gesture to this listener instead of to the item under the header.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float eventY = event.getY();
                        for (int i = 0; i < groupTitleInfos.size(); i++) {
                            RvGroupTitleItemClickInfo info = groupTitleInfos.get(i);
                            if (eventY > info.getTop() && eventY < info.getBottom()) {
                                // touch on a group title
                                return true;
                            }
                        }
                        return false;
                    }
                    return false;
                }
            };
            parent.addOnItemTouchListener(touchListener);
        }

        // Cleared first so bands of groups that have scrolled away no longer match taps.
        groupTitleInfos.clear();

        int childCount = parent.getChildCount();
        int left = 0;
        int paddingLeft = left + parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Starts null, so the first visible type-1 child with a letter gets a header even in the
        // middle of its group; this produces the header held at the top.
        String currentLetter = null;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > -1 && position < items.size()) {
                int type = items.get(position).getItemType();
                if (type == 1) {
                    HomeCategoryBrandItem item = items.get(position);
                    // Fills the divider-sized top gap from getItemOffsets, inset by 10 dp on each
                    // side.
                    if (item.getBrandItemGroupPos() != 1) {
                        // draw divider
                        canvas.drawRect(paddingLeft + AppUtils.dpToPx(parent.getContext(), 10.0f), child.getTop() - parent.getResources().getDimensionPixelSize(R.dimen.divider),
                                right - AppUtils.dpToPx(parent.getContext(), 10.0f), child.getTop(), paint);
                    }
                    String letter = item.getBrandItem().getLetter();
                    if (letter != null && !AppUtils.isStringEqual(letter, currentLetter)) {
                        // Keeps the band's bottom edge at least headerHeight down, so the header
                        // stays at the top once its child scrolls above that.
                        int topY = Math.max(headerHeight, child.getTop());
                        int bottomY = child.getBottom();
                        if (position + 1 < items.size()) {
                            HomeCategoryBrandItem nextItem = items.get(position + 1);
                            if (nextItem.getItemType() ==1 && !AppUtils.isStringEqual(nextItem.getBrandItem().getLetter(), letter)) {
                                // When the next item starts another letter, the band is capped at
                                // this child's bottom and moves up as the group leaves. With
                                // headerHeight 72, top -30 and bottom 50, max gives 72, min gives
                                // 50, and the band spans -22 to 50.
                                topY = Math.min(topY, bottomY);
                            }
                        }
                        // remember the group title rect for touch handling
                        groupTitleInfos.add(new RvGroupTitleItemClickInfo(position, paddingLeft, topY - headerHeight, right, topY));
                        canvas.drawRect(paddingLeft, topY - headerHeight, right, topY, paint);
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        float dis = fontMetrics.bottom - fontMetrics.top;
                        // Centers the font's full height in the band: with headerHeight 72 and dis
                        // 40, the text box ends 16 above topY, and subtracting fontMetrics.bottom
                        // moves from that edge up to the baseline.
                        canvas.drawText(letter, paddingLeft + AppUtils.dpToPx(parent.getContext(), 10.0f), topY - (headerHeight - dis) / 2 - fontMetrics.bottom, textPaint);
                    }

                    // Set for every type-1 child, null letters included, so a null letter resets
                    // the comparison for the next child.
                    currentLetter = letter;
                }
            }
        }
    }
}
