/*
 * Closes the search screen by hiding the soft keyboard from the search input and then finishing
 * the activity, without setting a result.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.EditText;

import com.lannenix.lannenix.newworld.activity.ProductListGoSearchActivity;
import app.display.AppUtils;
import ui.binding.SearchBarBinding;

public final class SearchCloseListener implements View.OnClickListener {
    public final ProductListGoSearchActivity activity;

    @Override
    public final void onClick(View view) {
        ProductListGoSearchActivity searchActivity = this.activity;
        SearchBarBinding searchBarBinding = searchActivity.binding;
        EditText editText = searchBarBinding.searchInput;
        // The keyboard is hidden before finish, while the input view is still attached to the
        // window.
        AppUtils.hideKeyboard(editText);
        searchActivity.finish();
    }

    public SearchCloseListener(ProductListGoSearchActivity activity) {
        this.activity = activity;
    }
}
