/*
 * Shows a tips alert with a single OK button each time the view this listener is attached to gains
 * focus; losing focus does nothing.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.ProductQAActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

public final class QuestionFocusListener implements View.OnFocusChangeListener {
    public final ProductQAActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ProductQAActivity productQAActivity = this.activity;
        if (hasFocus) {
            // The title and message come from the tips and ask_enter_tips string resources, and
            // the unused second button slot is null.
            AlertDialogFragment.newInstance(productQAActivity.getString(R.string.tips), productQAActivity.getString(R.string.ask_enter_tips), null, productQAActivity.getString(R.string.ok)).show(productQAActivity.getSupportFragmentManager(), null);
        }
    }

    public QuestionFocusListener(ProductQAActivity activity) {
        this.activity = activity;
    }
}
