/*
 * Toolbar with a sort button and a filter button. The sort button slides the sort list in or out
 * beneath a mask view, and the filter button only notifies a listener. animateSlide reuses one
 * ObjectAnimator on the list's translationY, and expanded flips only when a slide ends, so the
 * state trails the 250 ms animation. slideDistance is set from outside this class and gives how
 * far the list travels. The matching _ViewBinding class wires the views and the click and touch
 * handlers.
 */
package com.lannenix.lannenix.view;

import app.brand.BrandDetailLayoutListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.lannenix.lannenix.R;

public class BrandDetailDropDownMenu extends LinearLayout {

    @BindView(R.id.tvp_sort_brandDetailDropDownMenuCv) public TextViewPlus tvp_sort;
    @BindView(R.id.tvp_filter_brandDetailDropDownMenuCv) public TextViewPlus tvp_filter;
    @BindView(R.id.v_maskBg_brandDetailDropDownMenuCv) public View v_maskBg;
    @BindView(R.id.rv_sort_brandDetailDropDownMenuCv) public RecyclerView rv_sort;

    /** 展开菜单 */
    public ObjectAnimator slideAnimator;
    /** 筛选接口回调 */
    public OnMenuItemClickListener menuItemListener;
    /** 向下# 滑动距离（像素） */
    public float slideDistance;
    /** 是否展开 */
    public boolean expanded;
    /** 需要等待布局 */
    public boolean waitForLayout;

    protected BrandDetailDropDownMenu() {
        super(null);
    }

    public BrandDetailDropDownMenu(Context context) {
        super(context);
    }

    public BrandDetailDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMenuItemClickListener {
        void onItemClick();
    }

    /**
     * Starts one slide in the direction opposite to the current state; callers handle the mask and
     * list visibility themselves.
     */
    public final void animateSlide() {
        if (slideAnimator == null) {
            slideAnimator = new ObjectAnimator();
            slideAnimator.setTarget(rv_sort);
            slideAnimator.setDuration(250);
            slideAnimator.setPropertyName("translationY");
            // The listener is attached only when the animator is created, so every later start
            // reuses it.
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setDispatchTouchEvent(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // expanded changes only here, after the slide finishes, so a click during the
                    // slide still sees the old state.
                    expanded = !expanded;
                    setDispatchTouchEvent(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Closing runs translationY from 0 up to -slideDistance, and opening runs it back down to
        // 0. Example: with slideDistance 400, opening animates -400 to 0.
        if (expanded) {
            slideAnimator.setFloatValues(0, -slideDistance);
        } else {
            slideAnimator.setFloatValues(-slideDistance, 0);
        }
        slideAnimator.start();
    }


    @OnTouch(R.id.v_maskBg_brandDetailDropDownMenuCv)
    public boolean onMaskBgTouch(MotionEvent motionEvent) {
        // Tapping the mask while the list is open hides the mask and slides the list closed. The
        // touch is always consumed, so it never reaches views behind the mask.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && expanded) {
            v_maskBg.setVisibility(View.GONE);
            animateSlide();
        }
        return true;
    }

    @OnClick({R.id.fl_sort_brandDetailDropDownMenuCv, R.id.fl_filter_brandDetailDropDownMenuCv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_sort_brandDetailDropDownMenuCv:
                if (expanded) {
                    if (expanded) {
                        v_maskBg.setVisibility(View.GONE);
                        animateSlide();
                    }
                } else {
                    // With waitForLayout set, no slide starts here; a BrandDetailLayoutListener on
                    // the list's view tree is registered instead.
                    if (waitForLayout) {
                        rv_sort.getViewTreeObserver().addOnGlobalLayoutListener(new BrandDetailLayoutListener(this));
                    } else {
                        animateSlide();
                    }
                    // The mask and the list become visible at once in both branches, before any
                    // slide runs.
                    v_maskBg.setVisibility(View.VISIBLE);
                    rv_sort.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fl_filter_brandDetailDropDownMenuCv:
                menuItemListener.onItemClick();
                break;
        }
    }

    /**
     * Keeps the filter's selected state and its checked or unchecked icon in step.
     */
    public void setFilterSelected(boolean b) {
        tvp_filter.setSelected(b);

        if (b) {
            tvp_filter.setCompoundDrawableRes(0, R.mipmap.list_filter_checked);
        } else {
            tvp_filter.setCompoundDrawableRes(0, R.mipmap.list_filter_unchecked);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemListener = listener;
    }

    private void setDispatchTouchEvent(final boolean enabled) {
    }
}
