/*
 * Copies the edited text into the owning filter adapter's maxPrice on every change. The text is
 * stored raw and not parsed, so a cleared field leaves an empty string.
 */
package app.home.adapter;

import android.text.Editable;

import app.ui.listener2.SimpleTextWatcher;

public class SearchTextWatcher extends SimpleTextWatcher {
    public final SearchFilterAdapter owner;

    public SearchTextWatcher(SearchFilterAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        owner.maxPrice =editable.toString();
    }
}
