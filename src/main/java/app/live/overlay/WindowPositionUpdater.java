/*
 * Animator listener that moves the overlay window horizontally by writing each animated integer
 * into x and pushing the layout to the window manager. Once dismiss has cleared overlayView,
 * updates are skipped, so a snap that is still running does nothing.
 */
package app.live.overlay;

import android.animation.ValueAnimator;
import android.view.WindowManager;

public final class WindowPositionUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final WindowManager.LayoutParams layoutParams;

    public WindowPositionUpdater(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        if (LiveOverlay.overlayView != null) {
            layoutParams.x = (int) animator.getAnimatedValue();
            LiveOverlay.windowManager.updateViewLayout(LiveOverlay.overlayView, layoutParams);
        }
    }
}
