/*
 * Binds SmsLoginFragment's phone field, code field and send button by id, casting each into its
 * field. Debounced taps on the send button are forwarded to onTvSendClicked. unbind clears the
 * three fields and the listener and may run only once; a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmsLoginFragment_ViewBinding implements Unbinder {
    public SmsLoginFragment target;

    /**
     * Holds tv_send so that unbind can detach its listener.
     */
    public View clickedView;

    public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = Utils.castView(view, R.id.edit_phone, "field 'editPhone'", LoginEditLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = Utils.castView(view, R.id.edit_code, "field 'editCode'", LoginEditLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        clickedView = view;
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SmsLoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so a repeat unbind fails the check above.
        this.target = null;

        target.editPhone = null;
        target.editCode = null;
        target.tvSend = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
