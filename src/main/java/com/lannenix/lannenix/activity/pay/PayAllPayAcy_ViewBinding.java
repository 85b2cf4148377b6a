/*
 * Wires the PayAllPayAcy layout by filling the progress bar, load-failure layout and container
 * fields. Taps on the load-failure layout and both title bar buttons go to onViewClicked with the
 * tapped view. No title bar field is set, yet both toolbar buttons must still be present in the
 * source view. unbind reverses this once and throws if called again.
 */
package com.lannenix.lannenix.activity.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class PayAllPayAcy_ViewBinding implements Unbinder {
    public PayAllPayAcy target;

    public View llLoadFailView;
    public View leftToolbarView;
    public View rightToolbarView;

    public PayAllPayAcy_ViewBinding(final PayAllPayAcy target, View source) {
        this.target = target;

        View view;
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading_acyPayAllPay, "field 'pb_loading'"), R.id.pb_loading_acyPayAllPay, "field 'pb_loading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_loadFail, "field 'll_loadFail' and method 'onViewClicked'");
        target.ll_loadFail = Utils.castView(view, R.id.ll_loadFail, "field 'll_loadFail'", LinearLayout.class);
        // Kept so that unbind can detach the listener after the activity's field has been nulled.
        llLoadFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container_acyPayAllPay, "field 'fl_container'"), R.id.fl_container_acyPayAllPay, "field 'fl_container'", FrameLayout.class);
        // findRequiredView throws if the layout lacks this id, so the layout must include the
        // common toolbar.
        leftToolbarView = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
        leftToolbarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rightToolbarView = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
        rightToolbarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayAllPayAcy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a second unbind into an IllegalStateException at the guard.
        this.target = null;

        target.pb_loading = null;
        target.ll_loadFail = null;
        target.fl_container = null;

        // Removing the listeners releases the activity that each one captured.
        llLoadFailView.setOnClickListener(null);
        llLoadFailView = null;
        leftToolbarView.setOnClickListener(null);
        leftToolbarView = null;
        rightToolbarView.setOnClickListener(null);
        rightToolbarView = null;
    }
}
