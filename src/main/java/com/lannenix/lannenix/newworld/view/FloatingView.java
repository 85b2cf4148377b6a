/*
 * Lets the user drag this frame inside its parent and, on release, glides it to the nearer side
 * edge; a touch that barely moves counts as a click. dragBounds holds the allowed range for the
 * view's x and y. Left and top are fixed at a 10dp inset in the constructor, and right and bottom
 * are recomputed on every layout from the parent's size. onTouchEvent records the position on
 * down, moves and clamps on move, and snaps on up or cancel.
 */
package com.lannenix.lannenix.newworld.view;

import app.display.AppUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class FloatingView extends FrameLayout {

    public float lastRawX;

    public float lastRawY;

    public float downRawX;

    public float downRawY;

    public int touchSlop;

    public RectF dragBounds;


    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragBounds = new RectF();
        dragBounds.left = AppUtils.dpToPx(context, 10F);
        dragBounds.top = AppUtils.dpToPx(context, 10F);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            float margin = AppUtils.dpToPx(getContext(), 10F);
            // Right and bottom are the largest x and y that keep the whole view a margin away from
            // the parent's far edges. For example, a parent width of 1080, a view width of 200 and
            // a 30px margin give right = 850.
            dragBounds.right =
                    ((ViewGroup) parent).getWidth() - getMeasuredWidth() - margin;
            dragBounds.bottom =
                    ((ViewGroup) parent).getHeight() - getMeasuredHeight() - margin;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float X = event.getRawX();
                float Y = event.getRawY();
                if (Math.abs(X - downRawX) < touchSlop && Math.abs(Y - downRawY) < touchSlop) {
                    performClick();
                }
                ObjectAnimator move;
                // The side is chosen by comparing x with half of the right bound. With right =
                // 850, x = 400 snaps to left and x = 425 snaps to right.
                if (getX() < dragBounds.right / 2) {
                    move = ObjectAnimator.ofFloat(this, "x", getX(), dragBounds.left);
                } else {
                    move = ObjectAnimator.ofFloat(this, "x", getX(), dragBounds.right);
                }
                move.setDuration(200);
                move.start();
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view moves during the drag, and
                // coordinates relative to the view would shift with it. Each move applies only the
                // change since the previous event.
                float currentRawX = event.getRawX();
                float currentRawY = event.getRawY();
                float newX = getX() + currentRawX - lastRawX;
                setX(newX < dragBounds.left ? dragBounds.left : Math.min(newX, dragBounds.right));
                float newY = getY() + currentRawY - lastRawY;
                setY(newY < dragBounds.top ? dragBounds.top : Math.min(newY, dragBounds.bottom));
                lastRawX = currentRawX;
                lastRawY = currentRawY;
                break;
            default:
                break;
        }
        return true;
    }

}
