/*
 * Binds CommonTipsDialogFragment's title, content, divider and two button views into its fields,
 * and routes the cancel and confirm clicks through debounced listeners. unbind nulls those fields,
 * detaches both listeners, and throws if it runs twice.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommonTipsDialogFragment_ViewBinding implements Unbinder {
    public CommonTipsDialogFragment target;

    public View viewTvCancel;

    public View viewTvConfirm;

    public CommonTipsDialogFragment_ViewBinding(CommonTipsDialogFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        // The cancel view is both a field and a click target, so it is found once, cast for the
        // field, and kept in viewTvCancel so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        // The divider is bound as a plain View because the fragment only changes its visibility.
        target.vVerticalDivider = Utils.findRequiredView(source, R.id.v_vertical_divider, "field 'vVerticalDivider'");
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before this.target is cleared, so the fragment's fields can
        // still be nulled afterwards.
        CommonTipsDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.vVerticalDivider = null;
        target.tvConfirm = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the fragment.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
