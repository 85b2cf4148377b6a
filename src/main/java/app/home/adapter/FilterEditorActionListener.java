package app.home.adapter;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.display.AppUtils;

import com.lannenix.lannenix.bean.ProductListFilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Editor action on a filter's price input.
 */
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
        EditText etMinPrice = priceInput;
        FilterFragment filterFragment1 = owner;
        ProductListFilterItem item = filterItem;
        // 3 = IME_ACTION_SEARCH
        if (actionId == 3) {
            AppUtils.hideKeyboard(etMinPrice);
        }
        // The query-changed callback runs for every editor action. Only hiding the keyboard
        // depends on the action being search.
        Function1<? super String, Unit> function1 = filterFragment1.onQueryChanged;
        String id = item.getFilterIdName().getId();
        function1.invoke(id);
        // Returning true consumes the action.
        return true;
    }
}
