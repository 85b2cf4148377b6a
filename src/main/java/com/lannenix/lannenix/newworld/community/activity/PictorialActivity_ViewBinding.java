/*
 * Binds PictorialActivity's views for ButterKnife. The constructor finds each bound view in the
 * given root by id and stores it in the activity's field. It also gives the two scale buttons, the
 * status view and the back button debounced click listeners that call the matching handler. unbind
 * nulls the five fields and removes the four listeners, and it throws if called a second time.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class PictorialActivity_ViewBinding implements Unbinder {
    public PictorialActivity target;

    public View viewIvScale43;
    public View viewIvScale34;
    public View viewMsv;
    public View viewIvBack;

    public PictorialActivity_ViewBinding(final PictorialActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view is not an
        // ImageView; the strings name the field in that error.
        target.ivPictorial = Utils.castView(Utils
                        .findRequiredView(source, R.id.iv_pictorial, "field 'ivPictorial'"), R.id
                .iv_pictorial, "field 'ivPictorial'",
                ImageView.class);
        // The same view is stored in the activity's field and also kept in viewIvScale43, so
        // unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_scale_43, "field 'ivScale43' and method " +
                "'onIvScale43Clicked'");
        target.ivScale43 = Utils.castView(view, R.id.iv_scale_43, "field 'ivScale43'",
                ImageView.class);
        viewIvScale43 = view;
        // Debounced, so rapid repeat taps reach onIvScale43Clicked, which selects scale mode 1,
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvScale43Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scale_34, "field 'ivScale34' and method " +
                "'onIvScale34Clicked'");
        target.ivScale34 = Utils.castView(view, R.id.iv_scale_34, "field 'ivScale34'",
                ImageView.class);
        viewIvScale34 = view;
        // Routes taps to onIvScale34Clicked, which selects scale mode 0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvScale34Clicked();
            }
        });
        target.rv = Utils.castView(Utils
                .findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'",
                MultipleStatusView.class);
        viewMsv = view;
        // Routes taps to onMsvClicked, which reloads only at status 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsvClicked();
            }
        });
        // iv_back has a click handler but no field, so only the listener reference is kept.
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
        PictorialActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPictorial = null;
        target.ivScale43 = null;
        target.ivScale34 = null;
        target.rv = null;
        target.msv = null;

        // Removing the listeners stops the detached views from calling back into the activity
        // after unbind.
        viewIvScale43.setOnClickListener(null);
        viewIvScale43 = null;
        viewIvScale34.setOnClickListener(null);
        viewIvScale34 = null;
        viewMsv.setOnClickListener(null);
        viewMsv = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
