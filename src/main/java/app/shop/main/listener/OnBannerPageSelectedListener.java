package app.shop.main.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner page listener that only cares about page selection; scrolling callbacks do nothing.
 */
public abstract class OnBannerPageSelectedListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
