/*
 * Keeps the order confirmation screen's controls in step with its three-page pager. On each page
 * change it sets the title state, shows or hides the back button, labels the operate button "next"
 * or "confirm", and sets that button's side margins.
 */
package app.solvilix.card;

import android.view.View;
import android.view.ViewGroup;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.OrderConfirmAcy;

import app.display.AppUtils;
import app.ui.listener2.ViewPagerPageListener;

public class ConfirmPageListener extends ViewPagerPageListener {
  public final OrderConfirmAcy activity;

  public ConfirmPageListener(OrderConfirmAcy activity) {
    this.activity = activity;
  }

  @Override public void onPageSelected(int position) {
    // An index outside 0 to 2 leaves the title, back button and label unchanged but still resets
    // both margins to 0.
    int margin = 0;
    switch (position) {
      case 0:
        OrderConfirmAcy.setTitleState(activity, true, false);
        activity.tv_back.setVisibility(View.GONE);
        activity.tv_operate.setText(R.string.next);
        // The first page has no back button, so the operate button is inset 100 dp on each side;
        // the other pages use a 10 dp inset.
        margin = (int) AppUtils.dpToPx(activity, 100);
        break;
      case 1:
        OrderConfirmAcy.setTitleState(activity, true, true);
        activity.tv_back.setVisibility(View.VISIBLE);
        activity.tv_operate.setText(R.string.next);
        margin = (int) AppUtils.dpToPx(activity, 10);
        break;
      case 2:
        OrderConfirmAcy.setTitleState(activity, false, false);
        activity.tv_back.setVisibility(View.VISIBLE);
        activity.tv_operate.setText(R.string.confirm);
        margin = (int) AppUtils.dpToPx(activity, 10);
        break;
    }
    // The cast requires the button's parent to supply MarginLayoutParams; setting them back is
    // what applies the new margins.
    final ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) activity.tv_operate.getLayoutParams();
    layoutParams.setMarginStart(margin);
    layoutParams.setMarginEnd(margin);
    activity.tv_operate.setLayoutParams(layoutParams);
  }
}
