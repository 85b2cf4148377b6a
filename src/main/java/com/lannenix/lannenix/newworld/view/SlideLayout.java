/*
 * Lets the user pull this layout upward once its inner scroll view has reached its bottom. A long
 * enough pull advances the parent home pager to its next page before the layout springs back.
 * onInterceptTouchEvent claims an upward, mostly vertical drag past the touch slop when scrollView
 * can scroll no further down. onTouchEvent then scrolls by each move's vertical change, limited to
 * 0..80dp. On release it starts a 400ms scroller animation back to 0, which computeScroll drives
 * frame by frame.
 */
package com.lannenix.lannenix.newworld.view;

import app.brand.ScrollableLinearLayout;
import app.display.AppUtils;
import app.home.listener.HomeSlideListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannenix.lannenix.fragment.home.HomeFrag;

public class SlideLayout extends ScrollableLinearLayout {

    public View scrollView;

    public OnSlideListener slideListener;

    public boolean slideEnabled = true;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!slideEnabled)
            return super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Seeding velocityX and velocityY with the down position gives onTouchEvent a
                // starting point, because after interception it receives the moves but not the
                // down event.
                velocityX = startX;
                velocityY = startY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                lastY = event.getY();
                deltaX = lastX - startX;
                deltaY = lastY - startY;
                // deltaY < 0 means the finger moved up, and canScrollVertically(1) returning false
                // means scrollView is already at its bottom.
                if (Math.abs(deltaY) >= Math.abs(deltaX) && Math.abs(deltaY) >= touchSlop && deltaY < 0) {
                    if (scrollView != null && !scrollView.canScrollVertically(1)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityX = event.getX();
                velocityY = event.getY();
                // Returning false for a down event delivered here means this view gets no further
                // events of that gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                maxVelocity = event.getX();
                minVelocity = event.getY();
                // scrollFactor and flingFactor hold this move's x and y change from the previous
                // event, whose position velocityX and velocityY keep.
                scrollFactor = maxVelocity - velocityX;
                flingFactor = minVelocity - velocityY;
                velocityX = maxVelocity;
                velocityY = minVelocity;
                if (Math.abs(flingFactor) >= Math.abs(scrollFactor)) {
                    if (flingFactor < 0) {
                        // Pulling up is capped at 80dp of scroll, and pulling down stops at 0. At
                        // 3x density, with scrollY 200 and flingFactor -60, the 240px cap trims
                        // flingFactor to -40, so scrollY ends at 240. With scrollY 30 and
                        // flingFactor 50, flingFactor becomes 30, so scrollY ends at 0.
                        if (getScrollY() - flingFactor > AppUtils.dpToPx(context, 80F)) {
                            flingFactor = getScrollY() - AppUtils.dpToPx(context, 80F);
                        }
                    } else if (getScrollY() <= flingFactor) {
                        flingFactor = getScrollY();
                    }
                    scrollBy(0, (int) -flingFactor);
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past 40dp of scroll, the listener must be a HomeSlideListener or the cast
                // throws. The page changes only when its fragment's parent is a HomeFrag. For
                // example, with 3 pages and fragIndex 2, nextPosition 3 wraps to page 0.
                if (getScrollY() > AppUtils.dpToPx(context, 40F) && slideListener != null) {
                    // move the parent home pager to the next page, wrapping around to the first
                    HomeSlideListener homeSlideListener = (HomeSlideListener) slideListener;
                    Fragment parentFragment = homeSlideListener.fragment.getParentFragment();
                    if (parentFragment instanceof HomeFrag) {
                        HomeFrag homeFrag = (HomeFrag) parentFragment;
                        int nextPosition = homeSlideListener.fragment.fragIndex + 1;
                        if (nextPosition >= homeFrag.pagerAdapter.getCount()) {
                            homeFrag.vp_showFragment.setCurrentItem(0);
                        } else {
                            homeFrag.vp_showFragment.setCurrentItem(nextPosition);
                        }
                    }
                }
                int currentY = getScrollY();
                // Animates scrollY from its current value back to 0 over 400ms. invalidate
                // triggers computeScroll, which keeps stepping until the scroller finishes.
                scroller.startScroll(0, currentY, 0, 0 - currentY, 400);
                invalidate();
                return true;
            default:
                return false;
        }
        return true;
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public interface OnSlideListener {
    }


}
