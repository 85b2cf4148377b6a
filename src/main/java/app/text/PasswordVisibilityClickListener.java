/*
 * Toggles whether the LoginEditLayout's edit field shows its text as a password. If the input type
 * carries one of four password variations, that variation is saved in the layout and stripped;
 * otherwise the saved variation is ORed back in. The cursor then moves to the end of the text.
 */
package app.text;

import android.text.InputType;
import android.view.View;

import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

public final class PasswordVisibilityClickListener implements View.OnClickListener {

    public final LoginEditLayout layout;

    public PasswordVisibilityClickListener(LoginEditLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        int type = layout.binding.et.getInputType() & InputType.TYPE_MASK_VARIATION;
        if (type == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || type == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || type == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || type == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
            layout.setInputTypeVariation(type);
            // Clearing only the variation bits keeps the class bits, so TYPE_CLASS_TEXT with
            // TYPE_TEXT_VARIATION_PASSWORD becomes plain TYPE_CLASS_TEXT.
            layout.binding.et.setInputType(layout.binding.et.getInputType() & ~InputType.TYPE_MASK_VARIATION);
        } else {
            layout.binding.et.setInputType(layout.binding.et.getInputType() | layout.getInputTypeVariation());
        }
        layout.binding.et.setSelection(layout.binding.et.length());
    }
}
