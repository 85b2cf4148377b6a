/*
 * Binds the product picker's list and add button to the target fragment by id and routes add
 * clicks through a debouncing listener to onTvAddClicked, collapsing rapid repeat taps. unbind
 * clears both fields and the listener and throws if called twice.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseProductDialogFragment_ViewBinding implements Unbinder {
    public ReleaseProductDialogFragment target;

    public View viewTvAdd;

    @UiThread
    public ReleaseProductDialogFragment_ViewBinding(final ReleaseProductDialogFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field \'rv\'"), R.id.rv, "field \'rv\'", RecyclerView.class);
        // One lookup serves both the tvAdd field and its click handler, and the error text names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_add, "field \'tvAdd\' and method \'onTvAddClicked\'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field \'tvAdd\'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseProductDialogFragment target = this.target;
        // Clearing target first makes any later unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvAdd = null;

        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
