/*
 * Binds AlertDialogFragment's five view fields and its two click handlers to the inflated dialog
 * layout, and undoes both on unbind. Each view is found by id and cast to the field's type, and
 * ButterKnife throws if one is missing. The cancel and confirm views are also kept here, because
 * once unbind nulls the target's fields these references are the only way left to detach the
 * listeners.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class AlertDialogFragment_ViewBinding implements Unbinder {

    public AlertDialogFragment target;
    /**
     * Held only so unbind can remove the click listeners.
     */
    public View cancelView;
    public View confirmView;


    public AlertDialogFragment_ViewBinding(AlertDialogFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        View cancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(cancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = cancel;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap runs the
        // handler, and its dismiss, only once.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvCancelClicked();
            }
        });
        // The divider field is a plain View, so no cast is needed.
        target.vVerticalDivider = Utils.findRequiredView(source, R.id.v_vertical_divider, "field 'vVerticalDivider'");
        View confirm = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
        target.tvConfirm = Utils.castView(confirm, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AlertDialogFragment target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        // The back reference is cleared before the fields, so a second call fails the check above.
        this.target = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.vVerticalDivider = null;
        target.tvConfirm = null;
        // Removing the listeners stops the views from holding anonymous classes that reference the
        // fragment.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
