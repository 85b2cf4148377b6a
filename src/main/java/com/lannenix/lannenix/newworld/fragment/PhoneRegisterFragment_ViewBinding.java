/*
 * Binds PhoneRegisterFragment's views. The constructor finds each required view by id in source,
 * casts it into the matching field, and wires tv_send to onTvSendClicked through a debouncing
 * listener that drops rapid repeat clicks. unbind undoes all of this and may run only once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.LoginEditLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneRegisterFragment_ViewBinding implements Unbinder {
    public PhoneRegisterFragment target;

    /**
     * Kept so that unbind can remove the click listener from tv_send.
     */
    public View clickedView;

    public PhoneRegisterFragment_ViewBinding(final PhoneRegisterFragment target, View source) {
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
        PhoneRegisterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as cleared, so a repeat unbind fails the check
        // above.
        this.target = null;

        target.editPhone = null;
        target.editCode = null;
        target.tvSend = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
