/*
 * On each focus gain or loss of the watched view, asks the LoginEditLayout to recompute its clear
 * control's visibility; the hasFocus flag itself is not used.
 */
package app.text;

import android.view.View;

import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

public final class LoginFocusListener implements View.OnFocusChangeListener {

    public final LoginEditLayout layout;

    public LoginFocusListener(LoginEditLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        layout.updateClearVisibility();
    }
}
