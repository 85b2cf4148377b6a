/*
 * Connects the PayAcy layout to its fields and sends taps on the load-failure layout and both
 * title bar buttons to PayAcy.onViewClicked with the tapped view. That method then tells the three
 * apart by id. The constructor keeps each view whose listener it must later remove. unbind nulls
 * the activity's fields, detaches the three listeners and may run only once.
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
import com.lannenix.lannenix.view.CommonTitleBar;

public class PayAcy_ViewBinding implements Unbinder {
    public PayAcy target;

    public View llLoadFailView;
    public View leftToolbarView;
    public View rightToolbarView;

    public PayAcy_ViewBinding(final PayAcy target, View source) {
        this.target = target;

        View view;
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading_acyPayAllPay, "field 'pb_loading'"), R.id.pb_loading_acyPayAllPay, "field 'pb_loading'", ProgressBar.class);
        // The load-failure layout is both a field and a click target, so a single lookup serves
        // both roles.
        view = Utils.findRequiredView(source, R.id.ll_loadFail, "field 'll_loadFail' and method 'onViewClicked'");
        target.ll_loadFail = Utils.castView(view, R.id.ll_loadFail, "field 'll_loadFail'", LinearLayout.class);
        llLoadFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container_acyPayAllPay, "field 'fl_container'"), R.id.fl_container_acyPayAllPay, "field 'fl_container'", FrameLayout.class);
        target.ctb_title = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_acyPayAllPay, "field 'ctb_title'"), R.id.ctb_title_acyPayAllPay, "field 'ctb_title'", CommonTitleBar.class);
        // PayAcy has no fields for the title bar buttons; they are looked up only to attach
        // listeners. findRequiredView throws if the source view lacks them.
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
        PayAcy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above, instead of calling
        // into listener views that are already null.
        this.target = null;

        target.pb_loading = null;
        target.ll_loadFail = null;
        target.fl_container = null;
        target.ctb_title = null;

        // Each listener captures the activity through target, so removing the listeners drops that
        // reference from the views.
        llLoadFailView.setOnClickListener(null);
        llLoadFailView = null;
        leftToolbarView.setOnClickListener(null);
        leftToolbarView = null;
        rightToolbarView.setOnClickListener(null);
        rightToolbarView = null;
    }
}
