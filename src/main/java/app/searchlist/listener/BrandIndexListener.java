package app.searchlist.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.searchList.AllBrandFrag;
import com.lannenix.lannenix.view.IndexBar;

public class BrandIndexListener implements IndexBar.BarTouchListener {

  public final AllBrandFrag frag;

  public BrandIndexListener(AllBrandFrag frag) {
    this.frag = frag;
  }

  /**
   * The center title is shown and updated on every touch, and the list scrolls to the touched
   * position every time, since the user may have scrolled by hand since the last touch.
   */
  @Override public void onIndexSelected(int selectedItemPosition, String selectedTitle) {
    frag.tv_centerTitle.setVisibility(View.VISIBLE);
    if (selectedItemPosition != frag.scrollPosition) {
      frag.tv_centerTitle.setText(selectedTitle);
      frag.scrollPosition = selectedItemPosition;
      frag.layoutManager.scrollToPositionWithOffset(selectedItemPosition, 0);
    } else {
      frag.tv_centerTitle.setText(selectedTitle);
      frag.layoutManager.scrollToPositionWithOffset(selectedItemPosition, 0);
    }
  }

  @Override public void onTouchReleased() {
    frag.tv_centerTitle.setVisibility(View.GONE);
  }
}
