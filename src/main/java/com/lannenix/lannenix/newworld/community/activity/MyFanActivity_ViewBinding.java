/*
 * Binds MyFanActivity's views for ButterKnife. The constructor finds rv, srl and msv in the given
 * root by id, stores them in the activity's fields, and attaches debounced click listeners that
 * call onMsvClicked and onIvBackClicked. unbind reverses this by nulling the fields and removing
 * the listeners, and it can run only once.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFanActivity_ViewBinding implements Unbinder {
    public MyFanActivity target;

    public View viewMsv;
    public View viewIvBack;

    public MyFanActivity_ViewBinding(final MyFanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view has
        // another type; the strings name the field in that error.
        target.rv = Utils.castView(Utils
                .findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field " +
                        "'srl'"),
                R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'",
                MultipleStatusView.class);
        // The msv view is kept so unbind can remove its listener later.
        viewMsv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws.
        MyFanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.msv = null;

        // Removing the listeners stops the detached views from calling back into the activity.
        viewMsv.setOnClickListener(null);
        viewMsv = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
