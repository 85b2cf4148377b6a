/*
 * Shrinks the top scroll view of the new-account screen while the soft keyboard is open and
 * restores it when the keyboard closes. Each layout pass measures the visible window frame. The
 * activity's enabled flag records which layout is in place, so the params are only replaced when
 * the state changes.
 */
package app.callbacks.account;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lannenix.lannenix.activity.account.ChangeAccountForEnterNewAccountAcy;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ChangeAccountForEnterNewAccountAcy activity;
  /**
   * A single Rect is reused on every layout pass instead of allocating a new one each time.
   */
  public Rect rect;

  public KeyboardLayoutListener(ChangeAccountForEnterNewAccountAcy forEnterNewAccountAcy) {
    activity = forEnterNewAccountAcy;
    rect = new Rect();
  }

  @Override
  public void onGlobalLayout() {
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

    // Height covered by the soft keyboard
    int decorView = activity.getWindow().getDecorView().getRootView().getHeight() - rect.bottom;

    // Gaps of 100 pixels or less count as no keyboard. For example, root height 2000 and visible
    // bottom 1200 give 800, so with contentHeight 1500 the scroll view gets 700.
    if (decorView > 100) {

      if (activity.enabled) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            activity.contentHeight - decorView
        );

        activity.sv_top.setLayoutParams(params);
        activity.enabled = false;
      }
    } else {

      if (!activity.enabled) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );

        activity.sv_top.setLayoutParams(params);
        activity.enabled = true;
      }

    }
  }
}
