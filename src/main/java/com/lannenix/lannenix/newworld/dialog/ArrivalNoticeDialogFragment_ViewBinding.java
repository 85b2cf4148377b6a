/*
 * Binds ArrivalNoticeDialogFragment's three view fields, a text watcher on the email field and a
 * debounced click listener on confirm, then removes them all on unbind. Views are looked up by id
 * and cast, and ButterKnife throws when one is missing or of the wrong type. The email view, its
 * watcher and the confirm view are kept here so unbind can detach them after the target's fields
 * are nulled.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArrivalNoticeDialogFragment_ViewBinding implements Unbinder {

    public ArrivalNoticeDialogFragment target;
    public View emailView;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is stored.
     */
    public TextWatcher emailTextWatcher;
    public View confirmView;

    public ArrivalNoticeDialogFragment_ViewBinding(final ArrivalNoticeDialogFragment target, View source) {
        this.target = target;
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        View email = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'etEmailAfterTextChanged'");
        target.etEmail = Utils.castView(email, R.id.et_email, "field 'etEmail'", EditText.class);
        this.emailView = email;
        // Only afterTextChanged forwards, passing the whole Editable so the handler sees the
        // complete current text.
        this.emailTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                target.etEmailAfterTextChanged(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) email).addTextChangedListener(this.emailTextWatcher);
        View confirm = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
        target.tvConfirm = Utils.castView(confirm, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.confirmView = confirm;
        // Debounced like the alert dialog's buttons, so a quick double tap submits once.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ArrivalNoticeDialogFragment target = this.target;
        // A second unbind call throws, because the back reference is already null.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent = null;
        target.etEmail = null;
        target.tvConfirm = null;
        ((TextView) this.emailView).removeTextChangedListener(this.emailTextWatcher);
        this.emailTextWatcher = null;
        this.emailView = null;
        // Detaching the click listener leaves the view with no reference to the fragment.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
