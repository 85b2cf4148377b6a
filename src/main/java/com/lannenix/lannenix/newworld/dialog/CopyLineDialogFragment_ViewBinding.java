/*
 * Binds CopyLineDialogFragment's line id text view into tvLineID, and connects the close icon and
 * the copy-line-id button to onCloseClick and onCopyLineIDClick through debounced listeners.
 * unbind undoes this and throws IllegalStateException on a second call.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CopyLineDialogFragment_ViewBinding implements Unbinder {
    public CopyLineDialogFragment target;

    public View viewClose;

    public View viewCopyLineId;

    public CopyLineDialogFragment_ViewBinding(CopyLineDialogFragment target, View source) {
        this.target = target;

        target.tvLineID = Utils.findRequiredViewAsType(source, R.id.tv_line_id, "field 'tvLineID'", TextView.class);

        View view;
        // The close and copy views are only click targets, so they are kept here for unbind rather
        // than in the fragment's fields.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_line_id, "method 'onCopyLineIDClick'");
        viewCopyLineId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyLineIDClick();
            }
        });
    }

    @Override
    public void unbind() {
        CopyLineDialogFragment target = this.target;
        // target marks the binding as live; once cleared, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's field drops its hold on the view.
        target.tvLineID = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCopyLineId.setOnClickListener(null);
        viewCopyLineId = null;
    }
}
