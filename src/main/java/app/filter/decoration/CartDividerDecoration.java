/*
 * Sets the gap below each cart list item from its type and the type of the item after it, and
 * paints those gaps in onDraw beneath the items. getItemOffsets and onDraw follow the same type
 * table. drawDivider chooses a style by comparing the height it is given against sums built from
 * dividerHeight, spacing and sectionSpacing, so both methods must use matching heights. Type-11
 * items are placed as tiles with side and top offsets and get no painted divider.
 */
package app.filter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

public class CartDividerDecoration extends RecyclerView.ItemDecoration {

    public List<CartFragRvItem> items;

    public int dividerHeight;

    public int spacing;

    public int sectionSpacing;

    public Paint paint;

    public Drawable dividerDrawable;

    public CartDividerDecoration(List<CartFragRvItem> items) {
        this.items = items;
        // Clamped to at least 1 so the line does not vanish when the converted 0.7 dp truncates to
        // 0.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.7f));
        spacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 10.0f);
        sectionSpacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 15.0f);

        paint = new Paint();
        paint.setAntiAlias(true);

        // Stretched over gaps of spacing + 2 * dividerHeight in drawDivider.
        dividerDrawable = AppUtils.getDrawableById(R.drawable.sp_divider_10dp_grey);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Each case reads nextItem, so only items with a following item qualify; the last item
        // gets an offset only if it is type 11. RecyclerView zeroes outRect before this call, so
        // any case that sets nothing leaves no gap.
        if (position > -1 && position < items.size() - 1) {
            CartFragRvItem item = items.get(position);
            CartFragRvItem nextItem = items.get(position + 1);
            switch (item.getType()) {
                case 0:
                    if (nextItem.getType() == 0 || nextItem.getType() == 1) {
                        // Sized so that drawDivider picks its drawable branch.
                        outRect.set(0, 0, 0, spacing + dividerHeight * 2);
                    } else if (nextItem.getType() == 9) {
                        // onDraw paints nothing for type 0 followed by 9, so this gap shows
                        // whatever lies behind the list.
                        outRect.set(0, 0, 0, spacing);
                    }
                    break;
                case 1:
                    if (nextItem.getType() == 1 || nextItem.getType() == 9) {
                        outRect.set(0, 0, 0, spacing);
                    }
                    break;
                case 2:
                    outRect.set(0, 0, 0, dividerHeight);
                    break;
                case 4:
                    // A next item whose subType is not 3 gets a thin line; spacing applies only
                    // when the next item has subType 3 and type 9; subType 3 with any other type
                    // leaves no gap.
                    if (nextItem.getSubType() != 3) {
                        outRect.set(0, 0, 0, dividerHeight);
                    } else if (nextItem.getType() == 9) {
                        outRect.set(0, 0, 0, spacing);
                    }
                    break;
                case 8:
                    // Drawn in drawDivider as a sectionSpacing band followed by a dividerHeight
                    // line.
                    outRect.set(0, 0, 0, dividerHeight + sectionSpacing);
                    break;
                case 11: {
                    int groupPos = this.items.get(position).getItemGroupPos();
                    int left, right, top = 0;
                    // Only the two lowest group positions, 1 and 2, get spacing on top.
                    if (groupPos == 1 || groupPos == 2) {
                        top = spacing;
                    }
                    // Odd positions take the full gap on the left and half on the right, even ones
                    // the reverse: with spacing 30, an odd tile beside an even one shows 30 at the
                    // outer edges and 15 + 15 = 30 between them.
                    if (groupPos % 2 == 1) {
                        // odd pos
                        left = spacing;
                        right = spacing / 2;
                    } else {
                        left = spacing / 2;
                        right = spacing;
                    }
                    outRect.set(left, top, right, spacing);
                    break;
                }
                case 12:
                    if (nextItem.getType() == 9) {
                        outRect.set(0, 0, 0, spacing);
                    }
                    break;
                case 13:
                    if (nextItem.getType() != 12) {
                        outRect.set(0, 0, 0, dividerHeight);
                    }
                    break;
                default:
                    break;
            }
        } else if (position > -1 && position == items.size() - 1 && items.get(position).getType() == 11) {
            // Repeats the tile offsets for a type-11 last item, which the branch above skips
            // because it has no next item.
            int groupPos = this.items.get(position).getItemGroupPos();
            int left, right, top = 0;
            if (groupPos == 1 || groupPos == 2) {
                top = spacing;
            }
            if (groupPos % 2 == 1) {
                // odd pos
                left = spacing;
                right = spacing / 2;
            } else {
                left = spacing / 2;
                right = spacing;
            }
            outRect.set(left, top, right, spacing);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Mirrors getItemOffsets case by case and paints each reserved bottom gap, except for type
        // 11 and for type 0 followed by 9.
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > -1 && position < items.size() - 1) {
                CartFragRvItem item = items.get(position);
                CartFragRvItem nextItem = items.get(position + 1);
                switch (item.getType()) {
                    case 0:
                        if (nextItem.getType() == 0 || nextItem.getType() == 1) {
                            drawDivider(child, c, parent, spacing + dividerHeight * 2);
                        }
                        break;
                    case 1:
                        if (nextItem.getType() == 1 || nextItem.getType() == 9) {
                            drawDivider(child, c, parent, spacing);
                        }
                        break;
                    case 2:
                        drawDivider(child, c, parent, dividerHeight);
                        break;
                    case 4:
                        if (nextItem.getSubType() != 3) {
                            drawDivider(child, c, parent, dividerHeight);
                        } else if (nextItem.getType() == 9) {
                            drawDivider(child, c, parent, spacing);
                        }
                        break;
                    case 8:
                        drawDivider(child, c, parent, dividerHeight + sectionSpacing);
                        break;
                    case 12:
                        if (nextItem.getType() == 9) {
                            drawDivider(child, c, parent, spacing);
                        }
                        break;
                    case 13:
                        if (nextItem.getType() != 12) {
                            drawDivider(child, c, parent, dividerHeight);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Paints downward from the child's bottom edge by height, where the bottom offset put the gap;
     * the style depends only on the height value.
     */
    public final void drawDivider(View view, Canvas canvas, RecyclerView parent, int height) {
        int left = parent.getPaddingLeft();
        int firstBottomY = view.getBottom();
        int right = parent.getWidth() - parent.getPaddingRight();
        int secondBottomY = firstBottomY + height;

        // Tested first. With dividerHeight 2, spacing 30 and sectionSpacing 45, a height of 47
        // lands here, 34 uses the drawable, 30 a bg_base fill and 2 the fixed line color. If two
        // sums were ever equal, the earlier test would win.
        if (height == sectionSpacing + dividerHeight) {
            // section spacing
            paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.bg_base));
            canvas.drawRect(left, firstBottomY, right, firstBottomY + sectionSpacing, paint);
            paint.setColor(-1907998);
            canvas.drawRect(left, firstBottomY + sectionSpacing, right, firstBottomY + sectionSpacing + dividerHeight, paint);
        } else {

            if (height == spacing + 2 * dividerHeight) {
                // 3 blocks separate
                dividerDrawable.setBounds(left, firstBottomY, right, secondBottomY);
                dividerDrawable.draw(canvas);
            } else {
                if (height == spacing) {
                    paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.bg_base));
                } else {
                    paint.setColor(-1907998);
                }
                canvas.drawRect(left, firstBottomY, right, secondBottomY, paint);
            }
        }
    }
}
