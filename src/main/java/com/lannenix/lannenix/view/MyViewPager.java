/*
 * A ViewPager whose swiping can be turned off and whose page-change scroller can be swapped for
 * one with a fixed duration. While needNotIntercept is set, both touch entry points report the
 * event as unhandled. Otherwise they defer to ViewPager and turn any exception it throws into a
 * false return.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import app.brand.FixedDurationScroller;

import java.lang.reflect.Field;

public class MyViewPager extends ViewPager {
    public boolean needNotIntercept;
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写 ViewPager拦截触摸事件的方法
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the child views and keeps the pager from taking
        // over a drag.
        if(needNotIntercept) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    //重写处理点击滑动的方法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(needNotIntercept) {
            return false;
        }
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setFixedSpeedScroller(int duration){
        try {
            // mScroller is a private ViewPager field, so it is replaced through reflection; if the
            // lookup or the assignment throws, the exception is caught and the existing scroller
            // stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedDurationScroller durationScroller = new FixedDurationScroller(getContext(), new LinearInterpolator());
            durationScroller.duration = duration;
            mField.set(this, durationScroller);
        } catch (Exception e) {
            e.toString();
        }
    }

    public void setNeedNotIntercept(boolean needNotIntercept) {
        this.needNotIntercept = needNotIntercept;
    }
}
