/*
 * A LinearLayout that holds state for touch-driven scrolling: touch positions, deltas, velocities
 * and factors are public fields, and the constructor creates a Scroller and reads the platform
 * touch slop.
 */
package app.brand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A linearlayout whose children can support scrolling.
 */
public class ScrollableLinearLayout extends LinearLayout {
    public float startX;
    public float startY;
    public float lastX;
    public float lastY;
    public float deltaX;
    public float deltaY;
    public float velocityX;
    public float velocityY;
    public boolean isDragging;
    public float scrollFactor;
    public float flingFactor;
    public float maxVelocity;
    public float minVelocity;
    public int touchSlop;
    public Context context;
    public Scroller scroller;

    public ScrollableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scroller = new Scroller(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // getScaledTouchSlop gives the distance in pixels, scaled for screen density, that a touch
        // must move before it counts as a drag.
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }
}
