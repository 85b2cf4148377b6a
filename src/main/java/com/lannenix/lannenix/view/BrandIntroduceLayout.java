/*
 * Container that lets the user pull its content upward past the end of its first child, then
 * springs back on release. onInterceptTouchEvent takes over an upward drag only after
 * setWebViewCompleteLoad(true), and only when the first child cannot scroll further down.
 * onTouchEvent then scrolls this layout by the drag times scrollFactor, and on release starts a
 * 400 ms scroller back to 0. computeScroll runs that return animation but stops while bottomLocked
 * is set. lastX, lastY, deltaX, deltaY, touchSlop, scrollFactor and scroller come from
 * ScrollableLinearLayout.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.brand.ScrollableLinearLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

public class BrandIntroduceLayout extends ScrollableLinearLayout {

    /** 内容View */
    public View contentView;
    /** 底部被完全下拉 */
    public boolean bottomLocked;
    /** webView加载结束 */
    public boolean webViewLoaded;
    /** 触发边沿偏移 */
    public int edgeOffset;
    public float downX, downY, moveX, moveY, curX, curY, touchDeltaX, touchDeltaY;
    public boolean laidOut;

    public BrandIntroduceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // edgeOffset is 100 dp converted to pixels.
        edgeOffset = (int) AppUtils.dpToPx(context, 100);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // While a drag holds bottomLocked, scroller frames are skipped so they do not fight the
        // finger. Release clears it before the spring back starts.
        if (bottomLocked){
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position also seeds lastX/lastY, because after a later move is
                // intercepted, onTouchEvent never receives this ACTION_DOWN.
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();

                deltaX = moveX - downX;
                deltaY = moveY - downY;

                // 内部纵向滑动优先
                if (webViewLoaded && Math.abs(deltaY) >= Math.abs(deltaX) && Math.abs(deltaY) >= touchSlop && deltaY < 0) {
                    // Interception needs a mostly vertical upward drag of at least touchSlop from
                    // the down point. Example: with touchSlop 16, a drag of -20 px vertical and 5
                    // px horizontal qualifies.
                    if (contentView != null && !ViewCompat.canScrollVertically(contentView, 1)) {
                        bottomLocked = true;
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // contentView is taken from the first child on the first layout that has one, and later
        // layouts keep it.
        if (!laidOut && (this.contentView = getChildAt(0)) != null) {
            laidOut = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = event.getX();
                curY = event.getY();

                touchDeltaX = curX - lastX;
                touchDeltaY = curY - lastY;
                // 需要纵向滑动，而不是横向
                if (Math.abs(touchDeltaY) >= Math.abs(touchDeltaX)) {
                    // On a downward pull the step is capped at the current scrollY before
                    // scrollFactor applies. Example: scrollY 10 and a 25 px downward move use 10
                    // instead of 25.
                    if (touchDeltaY > 0 && getScrollY() <= touchDeltaY) {
                        touchDeltaY = getScrollY();
                    }
                    scrollBy(0, (int) (-touchDeltaY * scrollFactor));
                }
                // Deltas are measured per event, so each move scrolls only by the distance since
                // the previous one.
                lastX = curX;
                lastY = curY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final int distance = Math.abs(getScrollY());

                bottomLocked = false;
                final int currentScrollY = getScrollY();
                // Release animates from the current scrollY back to 0 over 400 ms; after
                // invalidate, computeScroll applies each frame.
                scroller.startScroll(0, currentScrollY,
                        0, -(currentScrollY), 400);
                invalidate();
                break;
        }
        // Always consumes the event, so the rest of the gesture stays with this layout.
        return true;
    }

    /**
     * Until this is called with true, onInterceptTouchEvent never takes over a drag.
     */
    public void setWebViewCompleteLoad(boolean webViewLoaded) {
        this.webViewLoaded = webViewLoaded;
    }
}
