/*
 * Keeps the login button above the window's visible frame by translating clScroll up on each
 * global layout pass, and sets the translation back to zero once the button fits.
 */
package app.ui.listener3;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lannenix.lannenix.newworld.activity.LoginActivity;

public final class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoginActivity activity;

    @Override
    public final void onGlobalLayout() {
        LoginActivity loginActivity = this.activity;
        Rect rect = new Rect();
        loginActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int[] outLocation = new int[2];
        loginActivity.tvLogin.getLocationOnScreen(outLocation);
        // Subtracting the current translation gives the button's untranslated bottom, so each pass
        // measures from the same starting point.
        float bottom = ((float) (outLocation[1] + loginActivity.tvLogin.getHeight())) - loginActivity.clScroll.getTranslationY();
        ViewGroup viewGroup = loginActivity.clScroll;
        float visibleBottom = (float) rect.bottom;
        // Lift the form so the login button stays inside the visible window area
        float translationY = 0.0f;
        if (visibleBottom < bottom) {
            // An overlap of 200 with an ivClose bottom of 150 gives min(-200, -150) = -200, while
            // an overlap of 50 gives -150.
            translationY = Math.min(visibleBottom - bottom, (float) (-loginActivity.ivClose.getBottom()));
        }
        viewGroup.setTranslationY(translationY);
    }

    public LoginLayoutListener(LoginActivity activity) {
        this.activity = activity;
    }
}
