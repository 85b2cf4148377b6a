/*
 * A LinearLayoutManager with the same smooth-scroll hooks as the grid variant. It defaults to mode
 * 3, which keeps LinearSmoothScroller's normal snapping, and to a slower 0.5 ms per dp. snapMode
 * and speedScale are public and read inside the scroller's callbacks at scroll time, so setting
 * them before smoothScrollToPosition shapes that scroll.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * At density 3 this gives about 0.167 ms per pixel, so a 600 px scroll takes around 100 ms.
     */
    public float speedScale = 0.5f;

    //0: 顶部对齐, 1: 居中, 2: 底部对齐, 其他: 默认方式
    public int snapMode = 3;

    public ScrollLinearLayoutManager(Context context, int orientation,
                                     boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
    }

    //平滑滚动到指定位置
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView
                .getContext()) {

            //居中模式下使目标view居中
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart,
                                           int boxEnd, int snapPreference) {
                if (snapMode == 1) {
                    int snapCurrent = boxStart + (boxEnd - boxStart) / 2;
                    int currentMiddle = viewStart + (viewEnd - viewStart) / 2;
                    // A positive result moves the view down. With box 0..800 and view 600..700 the
                    // result is 400 - 650 = -250, which pulls the view up to the centre.
                    return snapCurrent - currentMiddle;
                } else {
                    return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd,
                            snapPreference);
                }
            }

            //每像素滚动耗时，值越小越快
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return speedScale / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the layout manager so the scroller learns the direction toward the
                // target, which depends on orientation and reverseLayout.
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(
                        targetPosition);
            }

            @Override
            public int getVerticalSnapPreference() {
                if (snapMode == 0) {
                    return LinearSmoothScroller.SNAP_TO_START;
                } else if (snapMode == 2) {
                    return LinearSmoothScroller.SNAP_TO_END;
                } else {
                    // Any value other than 0 or 2, including the default 3, keeps the superclass
                    // choice, which follows the scroll direction.
                    return super.getVerticalSnapPreference();
                }
            }

        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

}
