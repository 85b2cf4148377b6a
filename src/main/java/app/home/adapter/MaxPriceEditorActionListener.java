package app.home.adapter;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lannenix.lannenix.bean.ProductListFilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.display.AppUtils;

/**
 * Handles the price field's editor actions. The filter's id is reported on every action, not only
 * on search.
 */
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
		EditText priceInput = this.priceInput;
		FilterFragment owner = this.owner;
		ProductListFilterItem item = this.item;
		// 3 is EditorInfo.IME_ACTION_SEARCH
		if(actionId == 3){
			AppUtils.hideKeyboard(priceInput);
		}
		Function1<? super String, Unit> onQueryChanged = owner.onQueryChanged;
		String id = item.getFilterIdName().getId();
		onQueryChanged.invoke(id);
		// Returning true consumes every editor action, so the default IME handling never runs.
		return true;
	}
}
