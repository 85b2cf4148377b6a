/*
 * Makes a BaseWebView act as a nested-scrolling child: each touch move is offered to the
 * nested-scrolling parent first, and the part of a move the page cannot scroll is passed on as
 * unconsumed scroll. onScrollChanged and isScrollingGuard together decide whether the WebView's
 * own scroll changes are undone. nestedScrollingHelper comes from BaseWebView and is used after
 * initWebView runs.
 */
package app.brand;

import android.content.Context;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

import com.lannenix.lannenix.view.BaseWebView;

import androidx.core.view.NestedScrollingChild;

/**
 * The type Scrollable web view.
 */
public class NestedScrollWebView extends BaseWebView implements NestedScrollingChild {
    public int lastTouchY;
    public int[] scrollConsumed;
    public int[] scrollOffset;
    public boolean isScrollingGuard;


    /**
     * Instantiates a new Scrollable web view.
     *
     * @param context the context
     */
    public NestedScrollWebView(Context context) {
        super(context, null);
        initWebView();
        scrollConsumed = new int[2];
        scrollOffset = new int[2];
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isScrollingGuard) {
            return;
        }
        // Reverts the WebView's own scroll; the guard prevents re-entry
        isScrollingGuard = true;
        // scrollBy with oldt - t moves the page back to its old offset; the flag set around it
        // makes the resulting onScrollChanged return early.
        scrollBy(0, oldt - t);
        isScrollingGuard = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                nestedScrollingHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                break;
            case MotionEvent.ACTION_MOVE:
                isScrollingGuard = true;
                // A positive dy means the finger moved up; for example, a last Y of 500 and a
                // current Y of 480 give a dy of 20.
                int dy = lastTouchY - (int) ev.getRawY();
                if (nestedScrollingHelper.dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                    // Removes what the parent consumed; for example, a dy of 20 with 15 consumed
                    // leaves 5 for the page.
                    dy -= scrollConsumed[1];
                    lastTouchY -= scrollConsumed[1];
                    isScrollingGuard = false;
                }
                if (dy < 0) {
                    int maxConsumedUp = computeVerticalScrollOffset();
                    // Scrolling past the top: with an offset of 30 and a dy of -50, -30 is
                    // reported as consumed and -20 as unconsumed.
                    if (dy + maxConsumedUp < 0) {
                        nestedScrollingHelper.dispatchNestedScroll(0, -maxConsumedUp, 0, dy + maxConsumedUp, scrollOffset, ViewCompat.TYPE_TOUCH);
                        isScrollingGuard = false;
                    }
                } else {
                    int maxConsumedDown = computeVerticalScrollRange() - computeVerticalScrollOffset() - computeVerticalScrollExtent();
                    if (maxConsumedDown - dy < 0) {
                        nestedScrollingHelper.dispatchNestedScroll(0, maxConsumedDown, 0, dy - maxConsumedDown, scrollOffset, ViewCompat.TYPE_TOUCH);
                        isScrollingGuard = false;
                    }
                }
                lastTouchY -= dy;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                nestedScrollingHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
