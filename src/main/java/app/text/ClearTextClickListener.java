/*
 * Clears all text in the LoginEditLayout's edit field on click, emptying the existing Editable in
 * place.
 */
package app.text;

import android.view.View;

import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

public final class ClearTextClickListener implements View.OnClickListener {

    public final LoginEditLayout layout;

    public ClearTextClickListener(LoginEditLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.binding.et.getText().clear();
    }
}
