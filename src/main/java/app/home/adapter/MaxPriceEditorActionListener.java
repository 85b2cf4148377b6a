/*
 * Reports the filter item's id through the fragment's onQueryChanged callback on any editor action
 * of the price input, hiding the keyboard only for the search action.
 */
package app.home.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lannenix.lannenix.bean.ProductListFilterItem;

import app.display.AppUtils;

public final class MaxPriceEditorActionListener implements TextView.OnEditorActionListener{
	public final EditText priceInput;
	public final FilterFragment owner;
	public final ProductListFilterItem item;
	
	public MaxPriceEditorActionListener(EditText priceInput, FilterFragment owner, ProductListFilterItem item){
		this.priceInput = priceInput;
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event){
		if(actionId == EditorInfo.IME_ACTION_SEARCH){
			AppUtils.hideKeyboard(priceInput);
		}
		owner.onQueryChanged.invoke(item.getFilterIdName().getId());
		// Returning true consumes the action, so the editor skips its default handling.
		return true;
	}
}
