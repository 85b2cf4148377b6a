package app.share.transform;

import androidx.viewpager.widget.ViewPager;

/**
 * Only stores the four paddings given to the constructor; nothing in this class reads them.
 */
public class PageMargins implements ViewPager.k_2 {

    public float paddingLeft;

    public float paddingTop;

    public float paddingRight;

    public float paddingBottom;

    public PageMargins(float left,
                       float top,
                       float right,
                       float bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }
}
