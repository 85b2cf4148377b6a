/*
 * Global-layout listener that keeps RegisterActivity's register button above the bottom of the
 * visible window frame. When the frame shrinks it translates the clScroll container upward, and it
 * resets the translation to 0 once the button fits.
 */
package app.ui.listener3;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lannenix.lannenix.newworld.activity.RegisterActivity;

public final class RegisterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RegisterActivity activity;

    public RegisterLayoutListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        RegisterActivity activity = this.activity;
        // Layout passes that run before all three views exist do nothing.
        if (activity.tvRegister != null && activity.clScroll != null && activity.ivClose != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int[] location = new int[2];
            activity.tvRegister.getLocationOnScreen(location);
            int top = location[1];
            // bottom of tvRegister as it would be without the current translation
            float registerBottom = activity.tvRegister.getHeight() + top - activity.clScroll.getTranslationY();
            ViewGroup clScroll = activity.clScroll;
            // For example, with visibleBottom 1200, registerBottom 1500 and an ivClose bottom of
            // 100, min(-300, -100) gives -300. With registerBottom 1250, min(-50, -100) gives
            // -100.
            float visibleBottom = rect.bottom;
            // shift the container up, but never by less than the close button's bottom
            clScroll.setTranslationY(visibleBottom < registerBottom ? Math.min(visibleBottom - registerBottom, -activity.ivClose.getBottom()) : 0.0F);
        }
    }
}
