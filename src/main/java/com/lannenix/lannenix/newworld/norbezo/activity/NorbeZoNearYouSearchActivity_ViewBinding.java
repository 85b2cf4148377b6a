/*
 * Connects NorbeZoNearYouSearchActivity's search box, clear button, list, status view and back
 * button to its fields and handlers. The search box gets two hooks. Editor actions go to
 * onEtSearchEditorAction, whose boolean is passed back as consumed or not, and text changes go to
 * etSearchAfterTextChanged after each edit is applied. unbind undoes all of this and throws if
 * called twice.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import butterknife.internal.DebouncingOnClickListener;

public class NorbeZoNearYouSearchActivity_ViewBinding implements Unbinder {
    public NorbeZoNearYouSearchActivity target;

    public View etSearchView;
    /**
     * Held so unbind can remove this exact watcher; removeTextChangedListener removes only the
     * instance it is given.
     */
    public TextWatcher etSearchTextWatcher;
    public View ivClearView;
    public View ivBackView;

    public NorbeZoNearYouSearchActivity_ViewBinding(NorbeZoNearYouSearchActivity target, View source) {
        this.target = target;

        View view;
        // The description names all three uses of the id, for the error thrown when it is missing.
        view = findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onEtSearchEditorAction', and method 'etSearchAfterTextChanged'");
        target.etSearch = castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onEtSearchEditorAction(v, actionId, event);
            }
        });
        // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
        etSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.etSearchAfterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(etSearchTextWatcher);
        // A click on the clear button reaches onIvClearClicked, whose emptied text then passes
        // through the watcher above.
        view = findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onIvClearClicked'");
        target.ivClear = castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvClearClicked();
            }
        });
        // The list and status view are fields only, with no listeners, so unbind just nulls them.
        target.rv = castView(findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.msv = castView(findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'", MultipleStatusView.class);
        view = findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoNearYouSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.rv = null;
        target.msv = null;

        ((TextView) etSearchView).setOnEditorActionListener(null);
        ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
        // Listeners are detached before the views are released, so neither the text box nor the
        // buttons keep calling into the activity.
        etSearchTextWatcher = null;
        etSearchView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
