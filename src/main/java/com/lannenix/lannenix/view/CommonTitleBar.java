/*
 * A RelativeLayout that inflates a title bar with left, middle and right text slots and a bottom
 * divider, binds them with ButterKnife, and sets them up from XML attributes in its constructor.
 * One pass over the set attributes applies text, colours, visibility and the back click straight
 * away, and stores icon resource, gravity and size in fields. After the TypedArray is recycled,
 * those fields are turned into sized compound drawables on each slot. The getters and
 * setMiddleText let callers adjust the slots after construction.
 */
package com.lannenix.lannenix.view;

import app.brand.TitleBarBackListener;
import app.display.AppUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;

public class CommonTitleBar extends RelativeLayout {
    @BindView(R.id.tvp_left_commonToolBar)
    public TextViewPlus tvp_left;

    @BindView(R.id.tvp_middle_commonToolBar)
    public TextViewPlus tvp_middle;

    @BindView(R.id.tvp_right_commonToolBar)
    public TextViewPlus tvp_right;

    @BindView(R.id.v_bottomDivider_commonToolBar)
    public View v_bottomDivider;

    public Context context;
    public int leftIconResId;
    public int leftIconWidth;
    public int leftIconHeight;
    public int leftIconGravity;
    public int middleIconResId;
    public int middleIconGravity;
    public int rightIconResId;
    public int rightIconWidth;
    public int rightIconHeight;
    public int rightIconGravity;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // In the layout preview the constructor stops here, so nothing is inflated or bound and
        // every view field stays null.
        if (isInEditMode()) {
            return;
        }
        View viewRoot = LayoutInflater.from(this.context).inflate(R.layout.cv_common_titlebar, this);
        // Binding fills the @BindView fields, so it must run before the attribute loop below,
        // which uses them.
        ButterKnife.bind(viewRoot, viewRoot);
        // Default icon sizes are set first; the loop replaces them only when the matching size
        // attribute appears in XML.
        leftIconWidth = (int) AppUtils.dpToPx(this.context, 10.666f);
        leftIconHeight = (int) AppUtils.dpToPx(this.context, 20);
        rightIconWidth = (int) AppUtils.dpToPx(this.context, 18);
        rightIconHeight = (int) AppUtils.dpToPx(this.context, 18);
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // getIndexCount counts only the attributes actually set on this view, so unset ones never
        // reach the switch and keep their defaults.
        int count = typedArray.getIndexCount();
        int indexCount;
        // Cases are the attribute indices of the title bar's styleable array
        for (int i = 0; i < count; ++i) {
            indexCount = typedArray.getIndex(i);
            switch (indexCount) {
                case 0:
                    if (typedArray.getBoolean(indexCount, false)) {
                        tvp_left.setOnClickListener(new TitleBarBackListener(this));
                    }
                    break;
                case 1:
                    boolean isShowTitleBottomDivider = typedArray.getBoolean(indexCount, true);
                    if (!isShowTitleBottomDivider) {
                        v_bottomDivider.setVisibility(GONE);
                    }
                    break;
                case 2:
                    boolean isShowLeftText = typedArray.getBoolean(indexCount, true);
                    if (!isShowLeftText) {
                        tvp_left.setVisibility(GONE);
                    }
                    break;
                case 3:
                    // An unset icon leaves the field at 0, and a missing resource gives -1; the ">
                    // 0" checks after the loop skip both.
                    leftIconResId = typedArray.getResourceId(indexCount, -1);
                    break;
                case 4:
                    leftIconGravity = typedArray.getInteger(indexCount, 0);
                    break;
                case 5:
                    leftIconHeight = typedArray.getDimensionPixelSize(indexCount, (int) AppUtils.dpToPx(this.context, 20));
                    break;
                case 6:
                    leftIconWidth = typedArray.getDimensionPixelSize(indexCount, (int) AppUtils.dpToPx(this.context, 10.666f));
                    break;
                case 7:
                    tvp_left.setText(typedArray.getString(indexCount));
                    break;
                case 8:
                    tvp_left.setTextColor(typedArray.getColor(indexCount, Color.BLACK));
                    break;
                case 9:
                    middleIconResId = typedArray.getResourceId(indexCount, -1);
                    break;
                case 10:
                    middleIconGravity = typedArray.getInteger(indexCount, 0);
                    break;
                case 11:
                    tvp_middle.setText(typedArray.getString(indexCount));
                    break;
                case 12:
                    tvp_middle.setTextColor(typedArray.getColor(indexCount, Color.BLACK));
                    break;
                case 13:
                    rightIconResId = typedArray.getResourceId(indexCount, -1);
                    break;
                case 14:
                    rightIconGravity = typedArray.getInteger(indexCount, 0);
                    break;
                case 15:
                    rightIconHeight = typedArray.getDimensionPixelSize(indexCount, (int) AppUtils.dpToPx(this.context, 18));
                    break;
                case 16:
                    rightIconWidth = typedArray.getDimensionPixelSize(indexCount, (int) AppUtils.dpToPx(this.context, 18));
                    break;
                case 17:
                    tvp_right.setText(typedArray.getString(indexCount));
                    break;
                case 18:
                    tvp_right.setTextColor(typedArray.getColor(indexCount, Color.BLACK));
                    break;

            }
        }
        // Every attribute read happens before this line, because the TypedArray must not be used
        // after it is recycled.
        typedArray.recycle();

        // Icons are applied after the loop so that XML order doesn't matter: if the icon (index 3)
        // were drawn when read, a width set at index 6 would arrive too late and the default width
        // would be used.
        if (leftIconResId > 0) {
            tvp_left.setCompoundDrawableWithSize(leftIconGravity, leftIconResId, leftIconWidth, leftIconHeight);
        }

        // The middle icon shares the left icon's size
        if (middleIconResId > 0) {
            tvp_middle.setCompoundDrawableWithSize(middleIconGravity, middleIconResId, leftIconWidth, leftIconHeight);
        }

        if (rightIconResId > 0) {
            tvp_right.setCompoundDrawableWithSize(rightIconGravity, rightIconResId, rightIconWidth, rightIconHeight);
        }
    }

    /**
     * These return null when the view was built in edit mode, since binding never ran.
     */
    public TextViewPlus getTvpLeft() {
        return tvp_left;
    }

    public TextViewPlus getTvpMiddle() {
        return tvp_middle;
    }

    public TextViewPlus getTvpRight() {
        return tvp_right;
    }

    public void setMiddleText(String text) {
        tvp_middle.setText(text);
    }
}
