/*
 * Connects the share sheet's layout to its fragment. The constructor stores the list view into rv
 * and makes the cancel view call onTvCancelClicked, and unbind undoes both. Binding happens once,
 * and a second unbind throws.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseSuccessShareDialogFragment_ViewBinding implements Unbinder {

    public ReleaseSuccessShareDialogFragment target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View cancelClickView;

    public ReleaseSuccessShareDialogFragment_ViewBinding(ReleaseSuccessShareDialogFragment target, View source) {
        this.target = target;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        this.cancelClickView = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseSuccessShareDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        this.cancelClickView.setOnClickListener(null);
        this.cancelClickView = null;
    }

}
