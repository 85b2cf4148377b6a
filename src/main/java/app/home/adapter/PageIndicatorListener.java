/*
 * Keeps a text indicator in sync with a banner carousel. Each selected page is shown as a
 * one-based index over the total page count.
 */
package app.home.adapter;

import android.widget.TextView;

import com.youth.banner.listener.OnPageChangeListener;

public class PageIndicatorListener implements OnPageChangeListener {

  public final int pageCount;

  public final TextView indicator;
  public PageIndicatorListener(ProductSpecAdapter adapter, int pageCount, TextView indicator) {
    this.pageCount = pageCount;
    this.indicator = indicator;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Positions start at 0, so the second of five pages shows "2 / 5".
    indicator.setText((position + 1) + " / " + pageCount);
  }
}
