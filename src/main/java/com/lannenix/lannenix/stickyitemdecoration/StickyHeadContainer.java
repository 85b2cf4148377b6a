/*
 * Hosts exactly one child view and moves it vertically by an offset supplied from outside.
 * updateOffset shifts the child at once and records the offset. onLayout adds that offset to the
 * child's top, so later layouts keep the shift. onMeasure sizes the container around the child
 * plus its margins and padding, and clicks on the container go to a StickyHeadClickListener built
 * with this container.
 */
package com.lannenix.lannenix.stickyitemdecoration;

import app.stickyitem.StickyHeadClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public class StickyHeadContainer extends ViewGroup {

    /**
     * offset is what onLayout adds to the child's top; lastOffset is the value last accepted by
     * updateOffset.
     */
    public int lastOffset = INVALID_OFFSET, offset;
    /**
     * Child bounds computed by the most recent onLayout.
     */
    public int childLeft, childRight, childTop, childBottom;
    public DataCallback dataCallback;
    private static final int INVALID_OFFSET = Integer.MIN_VALUE;
    public int savedOffset = INVALID_OFFSET;

    /**
     * Set by StickyItemDecoration to the position whose header is stuck; MIN_VALUE means none.
     */
    public int lastStickyPosition = Integer.MIN_VALUE;

    /**
     * Lets the owner bind data for a given position into the header view; setDataCallback stores
     * it, but this class never calls it.
     */
    public interface DataCallback {
        void bindData(View headView, int pos);
    }

    /**
     * Registers the container itself as a click target, so taps on the header reach
     * StickyHeadClickListener.
     */
    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOnClickListener(new StickyHeadClickListener(this));
    }

    public void updateOffset(int offset) {

        if (lastOffset != offset) { //偏移量发生改变，重新布局

            this.offset = offset;

            // Moving the child by the difference from the previous offset gives an immediate
            // shift, and requestLayout then has onLayout place it from the new offset. Example:
            // going from 0 to -30 moves the child up 30 px.
            ViewCompat.offsetTopAndBottom(getChildAt(0), this.offset - lastOffset);

            requestLayout();
        }
        // Runs even when nothing changed, so lastOffset always equals the latest offset passed in.
        lastOffset = this.offset;
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Only MarginLayoutParams pass, because onLayout and onMeasure cast to that type. Any
        // other params are converted through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // The super default is a plain LayoutParams, which checkLayoutParams rejects. addView
        // therefore converts it into MarginLayoutParams before attaching the child.
        return super.generateDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public int getChildHeight() {
        // Needs the child to be present; returns its height from the last layout.
        return getChildAt(0).getHeight();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        View headView = getChildAt(0);

        MarginLayoutParams params = (MarginLayoutParams) headView.getLayoutParams();

        final int left = getPaddingLeft(); //获取内部边距
        final int top = getPaddingTop();

        childLeft = left + params.leftMargin; //左值
        childRight = childLeft + headView.getMeasuredWidth(); //右值
        // Example: paddingTop 0, topMargin 8 and offset -30 put the child's top at -22, partly
        // above the container.
        childTop = top + params.topMargin + offset; //顶值需要处理
        childBottom = childTop + headView.getMeasuredHeight(); //底值
        headView.layout(childLeft, childTop, childRight, childBottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Enforces the single-child rule at measure time; zero or several children throw.
        if (getChildCount() != 1) {
            throw new IllegalArgumentException("只允许容器添加1个子View！");
        }

        final View headView = getChildAt(0);
        // Zero used width and height let the child take the full specs minus the container padding
        // and its own margins.
        measureChildWithMargins(headView, widthMeasureSpec, 0, heightMeasureSpec, 0);

        MarginLayoutParams params = (MarginLayoutParams) headView.getLayoutParams();
        int width = headView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        int height = headView.getMeasuredHeight() + params.topMargin + params.bottomMargin;

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();

        width = Math.max(width, getSuggestedMinimumWidth()); //最小的宽
        height = Math.max(height, getSuggestedMinimumHeight()); //最小的高

        // Under AT_MOST the computed size is kept unless it exceeds the limit; under EXACTLY the
        // spec size wins.
        int measureWidth = resolveSize(width, widthMeasureSpec); //将提供的大小宽度与测量约束相协调的方法
        int measureHeight = resolveSize(height, heightMeasureSpec); //将提供的大小宽度与测量约束相协调的方法
        setMeasuredDimension(measureWidth, measureHeight);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }
}
