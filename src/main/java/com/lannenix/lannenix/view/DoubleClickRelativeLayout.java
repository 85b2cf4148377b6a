/*
 * RelativeLayout that calls a listener when two touch-down events arrive less than 1000 ms apart.
 * Each constructor seeds the last-click time, onTouchEvent compares every ACTION_DOWN against it
 * and then stores the new time, and the superclass still handles every event.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class DoubleClickRelativeLayout extends RelativeLayout {

    /**
     * 上次点击的时间
     */
    private long lastClickTime;
    public interface OnDoubleClickListener {
        void onDoubleClick(View v);
    }
    OnDoubleClickListener doubleClickListener;

    public DoubleClickRelativeLayout(Context context) {
        super(context);
        // Seeded a full interval before creation, so the first touch never counts as a
        // double click.
        updateLastClickTime();
    }

    private void updateLastClickTime() {
        lastClickTime = System.currentTimeMillis() - 1000;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long clickTime = System.currentTimeMillis();
                long time = clickTime - lastClickTime;
                // Strictly under 1000 ms, so a gap of exactly 1000 ms is not a double click.
                if (time < 1000) {
                    if (doubleClickListener != null) {
                        doubleClickListener.onDoubleClick(this);
                    }
                }
                // Stored even after a double click fires, so taps at 0, 400 and 800 ms fire the
                // listener twice, at 400 and at 800 ms.
                lastClickTime = clickTime;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Passing null removes the listener; touch-down times are still recorded.
     */
    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public DoubleClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateLastClickTime();
    }

    public DoubleClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateLastClickTime();
    }

}
