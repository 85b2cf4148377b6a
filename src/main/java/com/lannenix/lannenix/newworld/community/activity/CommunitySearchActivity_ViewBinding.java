/*
 * Connects the views of CommunitySearchActivity's layout to its fields and handler methods, as
 * Butterknife does. The constructor looks up each required view in the given root, casts it into
 * the activity's fields and attaches listeners that forward events to the activity's methods. The
 * views with listeners are also kept here so unbind() can detach those listeners and clear every
 * bound field. A second unbind() throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind is detected.
     */
    public CommunitySearchActivity target;
    public View etSearchView;
    public TextWatcher searchTextWatcher;
    public View clearView;
    public View deleteHistoryView;
    public View backView;

    public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, so a layout without
        // et_search fails at binding time instead of with a later null.
        View view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onEtSearchEditorAction', and method 'etSearchAfterTextChanged'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        TextView viewSource = (TextView) view;
        // Each IME action goes to the activity, whose return value decides whether the action is
        // consumed.
        viewSource.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEtSearchEditorAction(textView, actionId, event);
            }
        });
        // Only afterTextChanged forwards to the activity; the other two callbacks are required by
        // TextWatcher and left empty.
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
        // The watcher is kept in a field because removeTextChangedListener needs the same instance
        // in unbind().
        viewSource.addTextChangedListener(searchTextWatcher);
        View view2 = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onIvClearClicked'");
        target.ivClear = Utils.castView(view2, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        clearView = view2;
        // Butterknife's debouncing listener drops clicks that arrive too quickly after another, so
        // a quick double tap clears only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvClearClicked();
            }
        });
        // The hot title and tag layout have no handlers here; tag clicks are wired by the activity
        // itself in onCreate.
        target.tvSearchHot = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'"), R.id.tv_search_hot, "field 'tvSearchHot'", TextView.class);
        target.tflSearchHot = Utils.castView(Utils.findRequiredView(source, R.id.tfl_search_hot, "field 'tflSearchHot'"), R.id.tfl_search_hot, "field 'tflSearchHot'", TagFlowLayout.class);
        target.tvSearchHistory = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'"), R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_delete_search_history, "field 'ivDeleteSearchHistory' and method 'onIvDeleteSearchHistoryClicked'");
        target.ivDeleteSearchHistory = Utils.castView(view3, R.id.iv_delete_search_history, "field 'ivDeleteSearchHistory'", ImageView.class);
        deleteHistoryView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvDeleteSearchHistoryClicked();
            }
        });
        target.tflSearchHistory = Utils.castView(Utils.findRequiredView(source, R.id.tfl_search_history, "field 'tflSearchHistory'"), R.id.tfl_search_history, "field 'tflSearchHistory'", TagFlowLayout.class);
        // The back button has no field in the activity, so only its listener is set, and the view
        // is kept here for unbind().
        View view4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Fields are nulled before the listeners are removed; the listeners still read target when
        // invoked, so no event is expected in between.
        CommunitySearchActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.etSearch = null;
            boundTarget.ivClear = null;
            boundTarget.tvSearchHot = null;
            boundTarget.tflSearchHot = null;
            boundTarget.tvSearchHistory = null;
            boundTarget.ivDeleteSearchHistory = null;
            boundTarget.tflSearchHistory = null;
            ((TextView) this.etSearchView).setOnEditorActionListener(null);
            ((TextView) this.etSearchView).removeTextChangedListener(this.searchTextWatcher);
            this.searchTextWatcher = null;
            this.etSearchView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.deleteHistoryView.setOnClickListener(null);
            this.deleteHistoryView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
