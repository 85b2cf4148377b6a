/*
 * A percent-based relative layout with a TextViewPlus at each end, handed out through getters so
 * callers can set data on either side. This class neither inflates nor binds the two views, so the
 * fields stay null until a binder such as HorizontalBar_ViewBinding fills them.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class HorizontalBar extends PercentRelativeLayout {
    @BindView(R.id.tvp_left_horizontalBar)
    public TextViewPlus tvp_left;
    @BindView(R.id.tvp_right_horizontalBar)
    public TextViewPlus tvp_right;

    /*** 获取左边TextViewPlus实例 */
    public TextViewPlus getLeftTvp() {
        // This getter returns null until the left view has been bound.
        return tvp_left;
    }

    /*** 获取右边TextViewPlus实例 */
    public TextViewPlus getRightTvp() {
        return tvp_right;
    }

    /**
     * @Description: 水平的Bar  两个端的布局都有  只需要通过getLeftTvp()或getRightTvp()拿到相应的TextViewPlus实例来设置数据
     */
    protected HorizontalBar() {
        super(null, null);
    }

    public HorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
