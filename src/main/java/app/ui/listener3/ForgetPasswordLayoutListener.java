package app.ui.listener3;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lannenix.lannenix.newworld.activity.ForgetPasswordActivity;

public final class ForgetPasswordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordLayoutListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every layout pass, so the shift is worked out again each time the visible frame
        // changes.
        ForgetPasswordActivity activity = this.activity;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        activity.tvSubmit.getLocationOnScreen(location);
        int top = location[1];
        // bottom of tvSubmit as it would be without the current translation
        float submitBottom = activity.tvSubmit.getHeight() + top - activity.clScroll.getTranslationY();
        ViewGroup clScroll = activity.clScroll;
        // Example: submit bottom 1800, visible bottom 1200, close button bottom 200 gives
        // min(-600, -200) = -600. A 100 shortfall gives min(-100, -200) = -200.
        float visibleBottom = rect.bottom;
        // shift the container up, but never by less than the close button's bottom
        clScroll.setTranslationY(visibleBottom < submitBottom ? Math.min(visibleBottom - submitBottom, -activity.ivClose.getBottom()) : 0.0F);
    }
}
