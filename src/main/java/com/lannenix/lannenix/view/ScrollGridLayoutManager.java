/*
 * A GridLayoutManager whose smooth scrolls use a custom LinearSmoothScroller. snapMode picks where
 * the target view ends up vertically, and speedScale sets the time spent per pixel. Both public
 * fields are read inside the scroller's callbacks while it runs, not copied when it is made. Only
 * vertical snapping is overridden; horizontal snapping keeps the superclass behaviour.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可控制平滑滚动速度和对齐方式的GridLayoutManager
 */
public class ScrollGridLayoutManager extends GridLayoutManager {


    //0: 顶部对齐, 1: 居中, 2: 底部对齐
    public int snapMode = 1;

    /**
     * Milliseconds per density-independent pixel of travel; a smaller value gives a faster scroll.
     */
    public float speedScale = 0.1f;

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
    }

    //滑动到指定位置
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                if (snapMode == 1) {
                    // Centre mode returns the offset that moves the view's midpoint onto the box's
                    // midpoint. For example, box 0..1000 and view 300..500 give 500 - 400 = 100.
                    int snapCurrent = boxStart + (boxEnd - boxStart) / 2;
                    int currentMiddle = viewStart + (viewEnd - viewStart) / 2;
                    return snapCurrent - currentMiddle;
                } else {
                    return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
                }
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At density 2 with the default 0.1, each pixel takes 0.05 ms, so 1000 px of
                // travel takes about 50 ms.
                return speedScale / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public int getVerticalSnapPreference() {
                // Mode 1 falls through to the default preference here, which calculateDtToFit then
                // ignores because it centres the view itself.
                if (snapMode == 0) {
                    return LinearSmoothScroller.SNAP_TO_START;
                } else if (snapMode == 2) {
                    return LinearSmoothScroller.SNAP_TO_END;
                } else {
                    return super.getVerticalSnapPreference();
                }
            }

        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

}
