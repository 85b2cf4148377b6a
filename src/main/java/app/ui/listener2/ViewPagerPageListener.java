/*
 * Abstract page-change listener that leaves the scroll-state and scroll-offset callbacks empty, so
 * subclasses only need to implement onPageSelected.
 */
package app.ui.listener2;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
