/*
 * Implements ViewPager.PageTransformer, holding four padding values in public fields that the
 * constructor sets. transformPage changes nothing, so each page keeps its own layout.
 */
package app.share.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageMargins implements ViewPager.PageTransformer {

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

    @Override
    public void transformPage(View page, float position) {
    }
}
