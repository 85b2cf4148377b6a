/*
 * Item decoration that splits a RecyclerView of filter blocks into runs of consecutive blocks with
 * equal letters, reserving a header band above each run's first block and a thin divider between
 * neighbours of the same run. getItemOffsets makes the space, onDraw paints the in-run dividers
 * under the items, and onDrawOver paints the letter headers on top, pinning the topmost header and
 * pushing it up when its run's last item scrolls under it. Each onDrawOver pass rebuilds
 * clickInfos with the header rectangles it drew, and a touch listener added on the first pass
 * intercepts ACTION_DOWN events inside them. Adapter positions index filterBlocks directly.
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
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * An item decoration that groups filter blocks under headers showing their letter.
 */
public class LetterGroupDecoration extends RecyclerView.ItemDecoration {

    // region LetterGroupDecoration member variables
    /**
     * Height in pixels of the divider between items of the same letter group.
     */
    public int dividerHeight;
    /**
     * Height in pixels of the letter header.
     */
    public int headerHeight;
    /**
     * Left inset of the dividers and of the header text.
     */
    public int leftPadding;

    public Paint dividerPaint;
    public Paint headerPaint;
    public TextPaint headerTextPaint;

    /**
     * Created and registered on the first onDrawOver call with that call's RecyclerView; nothing
     * here removes it.
     */
    public RecyclerView.OnItemTouchListener touchListener;
    // endregion

    /**
     * Areas of the headers drawn last, used to intercept touches on them.
     */
    public List<RvGroupTitleItemClickInfo> clickInfos;

    /**
     * The data to be decorated.
     */
    public List<SearchListBean.FilterBlock> filterBlocks;

    // region LetterGroupDecoration Constructor
    /**
     * Constructor of LetterGroupDecoration.
     * @see LetterGroupDecoration#filterBlocks
     */
    public LetterGroupDecoration(List<SearchListBean.FilterBlock> filterBlocks) {
        this.filterBlocks = filterBlocks;
        // The cast truncates to whole pixels and Math.max keeps at least 1px, e.g. 0.5dp at
        // density 1 is 0.5, truncates to 0 and becomes 1.
        dividerHeight = Math.max(1, (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 0.5f));
        leftPadding = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 12f);
        // Also truncated, e.g. 30dp at density 2.75 is 82.5 and becomes 82px.
        headerHeight = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 30f);

        dividerPaint = new Paint();
        dividerPaint.setColor(0xFFE2E2E2);
        dividerPaint.setAntiAlias(true);

        headerPaint = new Paint();
        headerPaint.setColor(ContextCompat.getColor(LannenixApplication.localizedContext,
                R.color.bg_base));
        headerPaint.setAntiAlias(true);

        headerTextPaint = new TextPaint();
        headerTextPaint.setColor(ContextCompat.getColor(LannenixApplication.localizedContext,
                R.color.text_gray_800));
        headerTextPaint.setTextSize(TextSizeSpToPx.SIXTEEN_SP);
        headerTextPaint.setAntiAlias(true);

        clickInfos = new ArrayList<>();
    }
    // endregion

    // region LetterGroupDecoration Methods
    /**
     * Check whether the group starts at the the given position.
     * @param position The position of the list to be checked.
     * @return True if the item at the given position starts a new letter group.
     */
    public final boolean isGroupStart(int position) {
        // Position 0 always starts a run; any later position must be in range together with
        // position - 1, since both are read.
        if (position == 0) {
            return true;
        }
        return !AppUtils.isStringEqual(filterBlocks.get(position).getLetter(),
                filterBlocks.get(position - 1).getLetter());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,@NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition gives -1 for a view with no adapter position, such as one being
        // removed, and that view gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        // The first block always gets header space, and a bottom divider only when the second
        // block shares its letter.
        if (position == 0) {
            outRect.top = headerHeight;
            if (filterBlocks.size() > 1 && AppUtils.isStringEqual(filterBlocks.get(0).getLetter(),
                    filterBlocks.get(1).getLetter())) {
                outRect.bottom = dividerHeight;
            }
        } else if (position > -1 && position < filterBlocks.size() - 1){
            // Example with letters A, A, B: position 1 is not a run start and the next letter
            // differs, so it gets no top and no bottom offset.
            if (isGroupStart(position)) {
                outRect.top = headerHeight;
            }
            if (AppUtils.isStringEqual(filterBlocks.get(position).getLetter(),
                    filterBlocks.get(position + 1).getLetter())){
                outRect.bottom = dividerHeight;
            }
        } else if (position == filterBlocks.size() - 1 && isGroupStart(position)){
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Stopping at size - 1 keeps position + 1 a valid index, so the last block never draws
            // a divider.
            if (position > -1 && position < filterBlocks.size() - 1) {
                if (AppUtils.isStringEqual(filterBlocks.get(position).getLetter(),
                        filterBlocks.get(position + 1).getLetter())){
                    // The rectangle fills the bottom offset reserved in getItemOffsets, inset by
                    // leftPadding past the list's own left padding.
                    c.drawRect(parent.getPaddingLeft() + leftPadding,     view.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(),
                            view.getBottom() + dividerHeight, dividerPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (touchListener == null) {
            touchListener = new RecyclerTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView,
                                                     @NonNull MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    // Only ACTION_DOWN is tested; returning true claims the gesture for this
                    // listener, keeping it from the item under the header.
                    if (action == MotionEvent.ACTION_DOWN) {
                        float touchY = motionEvent.getY();
                        for (int i = 0; i < clickInfos.size(); i++) {
                            RvGroupTitleItemClickInfo info = clickInfos.get(i);
                            // Strict comparisons leave a header's exact top and bottom edges
                            // outside it, and only Y is tested, so any X at that height counts.
                            if (touchY > info.getTop() && touchY < info.getBottom()) {
                                return true;
                            }
                        }
                    }
                    // Other actions, and touches outside every header, go on to the RecyclerView
                    // as usual.
                    return false;
                }
            };
            parent.addOnItemTouchListener(touchListener);
        }
        // Cleared on each pass so clickInfos holds only the headers drawn in this frame, which the
        // touch listener reads until the next one.
        clickInfos.clear();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Starting from null, the first visible child with a letter always gets a header even in
        // the middle of its run, which makes that header stick at the top.
        String preLetter = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == -1 || position >= filterBlocks.size()) {
                continue;
            }
            String letter = filterBlocks.get(position).getLetter();
            // A null letter draws no header and resets preLetter to null, so the next block with a
            // letter gets a header again.
            if ( (letter == null) || (AppUtils.isStringEqual(letter, preLetter))) {
                preLetter = letter;
                continue;
            }
            preLetter = letter;
            int viewBottom = view.getBottom();
            // With headerHeight 90, a view whose top is 200 puts its header at 110 to 200, inside
            // its reserved offset; a first visible view with top -40 clamps the bottom to 90,
            // pinning the header at the list's top.
            float categoryBottom = Math.max(headerHeight, view.getTop());
            if (position + 1 < filterBlocks.size()) {
                String nextLetter = filterBlocks.get(position + 1).getLetter();
                // When this block ends its run and its bottom is above the clamped value, the
                // header follows it up, e.g. top -40 and bottom 60 give a header from -30 to 60
                // that slides off as scrolling goes on.
                if (!AppUtils.isStringEqual(letter, nextLetter) && viewBottom < categoryBottom) {
                    categoryBottom = viewBottom;
                }
            }
            // The recorded area is the same rectangle that is drawn next, so interception matches
            // the visible header.
            clickInfos.add(new RvGroupTitleItemClickInfo(position, left, categoryBottom
                    - headerHeight, right, categoryBottom));
            c.drawRect(left, categoryBottom - headerHeight,
                    right, categoryBottom, headerPaint);

            Paint.FontMetrics fm = headerTextPaint.getFontMetrics();
            float textHeight = fm.bottom - fm.top;
            // Centres the text vertically: with headerHeight 90, fm.top -50 and fm.bottom 12,
            // textHeight is 62 and the baseline sits at categoryBottom - 14 - 12, leaving 14px
            // above and below the text.
            float textYBaseline = categoryBottom - ((float)headerHeight - textHeight) / 2
                    - fm.bottom;
            c.drawText(letter, left + leftPadding, textYBaseline, headerTextPaint);
        }
    }
    // endregion
}
