/*
 * Binds SearchInputActivity's views and listeners for ButterKnife. The constructor looks up each
 * required view and stores it in the activity. It forwards the search box's editor actions and
 * after-change events, plus the clear and back clicks, to the activity's handlers. unbind clears
 * the fields and removes each listener from the views it was attached to.
 */
package com.lannenix.lannenix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class SearchInputActivity_ViewBinding implements Unbinder {
    public SearchInputActivity target;

    /**
     * The search box is kept so that unbind can remove both the editor-action listener and the
     * text watcher.
     */
    public View viewSearch;
    /**
     * The watcher instance is stored because removeTextChangedListener needs the same object that
     * was added.
     */
    public TextWatcher searchTextWatcher;
    public View viewClear;
    public View viewBack;

    public SearchInputActivity_ViewBinding(final SearchInputActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onEtSearchEditorAction', and method 'etSearchAfterTextChanged'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        viewSearch = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onEtSearchEditorAction(v, actionId, event);
            }
        });
        // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.etSearchAfterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        // Clicks on the clear and back views are debounced, so a quick double tap runs the handler
        // once.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onIvClearClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvClearClicked();
            }
        });
        target.flContent = Utils.castView(Utils.findRequiredView(source, R.id.fl_content, "field 'flContent'"), R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.msv = Utils.castView(Utils.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchInputActivity target = this.target;
        // A second unbind fails fast because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.flContent = null;
        target.rv = null;
        target.msv = null;

        ((TextView) viewSearch).setOnEditorActionListener(null);
        ((TextView) viewSearch).removeTextChangedListener(searchTextWatcher);
        // Removed after detaching it from the box, so the box no longer reports edits to the
        // activity.
        searchTextWatcher = null;
        viewSearch = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
