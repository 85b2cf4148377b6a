/*
 * Copies the watched field's text into the adapter's minPrice after every edit, as the raw string
 * with no parsing or validation.
 */
package app.home.adapter;

import android.text.Editable;

import app.ui.listener2.SimpleTextWatcher;

public class SearchKeywordWatcher extends SimpleTextWatcher {
    public final SearchFilterAdapter presenter;

    public SearchKeywordWatcher(SearchFilterAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.presenter.minPrice = s.toString();
    }
}
