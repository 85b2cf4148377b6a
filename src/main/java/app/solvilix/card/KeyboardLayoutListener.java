/*
 * Resizes the scroll container of AddSolvilixCardAcy as the soft keyboard opens and closes. On
 * each global layout it measures how far the visible window frame ends above the bottom of the
 * root view. When that gap exceeds touchThreshold plus contentTop, sv_container gets a fixed
 * height for the remaining space; otherwise it goes back to wrap content. The state it needs lives
 * on the activity.
 */
package app.solvilix.card;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AddSolvilixCardAcy activity;
    public Rect frame;

    public KeyboardLayoutListener(AddSolvilixCardAcy activity) {
        this.activity = activity;
        frame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        View rootView = activity.getWindow().getDecorView().getRootView();
        int totalHeight = rootView.getHeight();
        // The first layout takes any gap already present as the baseline contentTop and skips
        // resizing; with no gap, it falls through with contentTop unchanged.
        if (activity.firstLayout) {
            int tempKeyboardHeight = totalHeight - frame.bottom;
            if (tempKeyboardHeight > 0) {
                activity.contentTop = tempKeyboardHeight;
                activity.firstLayout = false;
                return;
            } else {
                activity.firstLayout = false;
            }
        }
        int nowScrollOffset = totalHeight - frame.bottom;
        boolean needReset = nowScrollOffset != activity.scrollOffset;
        activity.scrollOffset = nowScrollOffset;
        // Example: availableHeight 1800, contentTop 100, threshold 200, offset 900. Since 900 >
        // 300, the height becomes 1800 - 900 + 100 = 1000. containerWrapped and needReset stop the
        // params from being set again when nothing has changed.
        if (nowScrollOffset > activity.touchThreshold + activity.contentTop) {
            if (activity.containerWrapped || needReset) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        activity.availableHeight - activity.scrollOffset + activity.contentTop);
                activity.sv_container.setLayoutParams(layoutParams);
                activity.containerWrapped = false;
            }
        } else {
            if (!activity.containerWrapped) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.sv_container.setLayoutParams(layoutParams);
                activity.containerWrapped = true;
            }
        }
    }

}
