/*
 * Connects a ReleaseTagActivity to its layout. The constructor fills the activity's five view
 * fields and wires the tag input to two callbacks: an editor action listener for the keyboard
 * action key, and a text watcher that forwards each change to onEtTagTextChanged. It also adds
 * debounced click handlers on the back and done views. Every view that gets a listener is stored
 * here, so unbind can detach exactly what was attached. unbind clears the activity fields, removes
 * the listeners and throws if called twice.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseTagActivity_ViewBinding implements Unbinder {
    public ReleaseTagActivity target;

    /**
     * The watcher is kept alongside the view because removeTextChangedListener needs the same
     * instance that was added.
     */
    public View viewEtTag;
    public TextWatcher viewEtTagTextWatcher;

    public View viewIvBack;

    public View viewTvAddTagDone;

    public ReleaseTagActivity_ViewBinding(final ReleaseTagActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves the field and both callbacks, so an error for a missing et_tag names
        // all three.
        view = Utils.findRequiredView(source, R.id.et_tag, "field 'etTag', method 'onEtTagEditorAction', and method 'onEtTagTextChanged'");
        target.etTag = Utils.castView(view, R.id.et_tag, "field 'etTag'", EditText.class);
        viewEtTag = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The activity's return value decides whether the action is consumed; it is true
                // for the done action.
                return target.onEtTagEditorAction(textView, actionId, keyEvent);
            }
        });
        // Only onTextChanged is forwarded. The before and after hooks exist because TextWatcher
        // requires them, and they do nothing.
        viewEtTagTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEtTagTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(viewEtTagTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tfl_tag, "field 'tflTag'");
        target.tflTag = Utils.castView(view, R.id.tfl_tag, "field 'tflTag'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend_tag, "field 'tvRecommendTag'");
        target.tvRecommendTag = Utils.castView(view, R.id.tv_recommend_tag, "field 'tvRecommendTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tfl_recommend_tag, "field 'tflRecommendTag'");
        target.tflRecommendTag = Utils.castView(view, R.id.tfl_recommend_tag, "field 'tflRecommendTag'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        viewIvBack = view;
        // Debounced, so a quick double tap does not run the exit check twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_tag_done, "method 'onAddTagDone'");
        viewTvAddTagDone = view;
        // Calls onAddTagDone, which sets the result when there is a list and then finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddTagDone();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseTagActivity target = this.target;
        // A null target means the bindings were already cleared, and nulling it right after
        // catches any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTag = null;
        target.tvTag = null;
        target.tflTag = null;
        target.tvRecommendTag = null;
        target.tflRecommendTag = null;

        ((TextView) viewEtTag).setOnEditorActionListener(null);
        ((TextView) viewEtTag).removeTextChangedListener(viewEtTagTextWatcher);
        // The watcher was removed from the edit text before this reference is dropped, since
        // removal needs the same instance.
        viewEtTagTextWatcher = null;
        viewEtTag = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAddTagDone.setOnClickListener(null);
        viewTvAddTagDone = null;
    }
}
