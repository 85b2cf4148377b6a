/*
 * Looks up the views of a SolvilixPayAcy within a source view and stores them in its public
 * fields. It also routes clicks on the fail view and both toolbar buttons to onViewClicked. unbind
 * reverses both steps, and a second call throws.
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

/**
 * Binds the views of SolvilixPayAcy and sends clicks on three views to onViewClicked; every view is
 * required, so a missing id fails at bind time.
 */
public class SolvilixPayAcy_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    public SolvilixPayAcy target;

    public View viewLoadFail;
    public View viewLeftToolBar;
    public View viewRightToolBar;

    public SolvilixPayAcy_ViewBinding(final SolvilixPayAcy target, View source) {
        this.target = target;

        View view;
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading_acyPayAllPay, "field 'pb_loading'"), R.id.pb_loading_acyPayAllPay, "field 'pb_loading'", ProgressBar.class);
        // The fail view is both a field and a click target, so its reference is kept here for
        // removing the listener later.
        view = Utils.findRequiredView(source, R.id.ll_loadFail, "field 'll_loadFail' and method 'onViewClicked'");
        target.ll_loadFail = Utils.castView(view, R.id.ll_loadFail, "field 'll_loadFail'", LinearLayout.class);
        viewLoadFail = view;
        // Butter Knife's debouncing listener ignores rapid repeat taps before forwarding the view
        // to onViewClicked, which then branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container_acyPayAllPay, "field 'fl_container'"), R.id.fl_container_acyPayAllPay, "field 'fl_container'", FrameLayout.class);
        target.ctb_title = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_acyPayAllPay, "field 'ctb_title'"), R.id.ctb_title_acyPayAllPay, "field 'ctb_title'", CommonTitleBar.class);
        // The toolbar buttons only take clicks and are not stored on the activity; they are kept
        // here so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
        viewLeftToolBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
        viewRightToolBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the activity's fields can still be cleared after this.target
        // has been set to null.
        SolvilixPayAcy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pb_loading = null;
        target.ll_loadFail = null;
        target.fl_container = null;
        target.ctb_title = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        viewLoadFail.setOnClickListener(null);
        viewLoadFail = null;
        viewLeftToolBar.setOnClickListener(null);
        viewLeftToolBar = null;
        viewRightToolBar.setOnClickListener(null);
        viewRightToolBar = null;
    }
}
