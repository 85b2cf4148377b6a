/*
 * When the keyboard's search action is pressed, returns the typed text to the calling activity
 * under the key extra with RESULT_OK, then hides the keyboard and closes the screen.
 */
package app.ui.listener3;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lannenix.lannenix.newworld.activity.ProductListGoSearchActivity;
import app.display.AppUtils;
import ui.binding.SearchBarBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ProductListGoSearchActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ProductListGoSearchActivity searchActivity = this.activity;
        boolean handled = false;
        // Other actions return false and are left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent = new Intent();
            SearchBarBinding searchBarBinding = searchActivity.binding;
            // The text is passed as typed, so empty or whitespace-only queries are returned as
            // well.
            intent.putExtra("key", searchBarBinding.searchInput.getText().toString());
            searchActivity.setResult(Activity.RESULT_OK, intent);
            SearchBarBinding searchBarBinding2 = searchActivity.binding;
            EditText editText = searchBarBinding2.searchInput;
            AppUtils.hideKeyboard(editText);
            searchActivity.finish();
            // Returning true marks the action as consumed, so the editor does not also apply its
            // default behavior.
            handled = true;
        }
        return handled;
    }

    public SearchEditorActionListener(ProductListGoSearchActivity activity) {
        this.activity = activity;
    }
}
