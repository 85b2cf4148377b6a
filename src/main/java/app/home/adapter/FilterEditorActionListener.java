/*
 * Handles editor actions on a price field in the filter screen. On the search action it hides the
 * keyboard. On every action it invokes the fragment's onQueryChanged with the filter item's id.
 */
package app.home.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.display.AppUtils;

import com.lannenix.lannenix.bean.ProductListFilterItem;

public final class FilterEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText priceInput;
    public final FilterFragment owner;
    public final ProductListFilterItem filterItem;

    public FilterEditorActionListener(EditText priceInput, FilterFragment owner, ProductListFilterItem filterItem) {

        this.priceInput = priceInput;
        this.owner = owner;
        this.filterItem = filterItem;
    }
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(priceInput);
        }
        // This runs for any actionId, not only search; an action such as Done also triggers the
        // query.
        owner.onQueryChanged.invoke(filterItem.getFilterIdName().getId());
        // Returning true consumes the action, so the keyboard's default handling does not run.
        return true;
    }
}
