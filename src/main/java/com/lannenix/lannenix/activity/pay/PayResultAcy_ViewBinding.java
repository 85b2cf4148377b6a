/*
 * Binds the list, root layout and load status view of PayResultAcy, and routes taps on the title
 * bar's left button to the no-argument onViewClicked. unbind may run only once; it nulls those
 * fields and removes the listener from the stored button view.
 */
package com.lannenix.lannenix.activity.pay;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class PayResultAcy_ViewBinding implements Unbinder {
    public PayResultAcy target;

    public View leftToolbarView;

    public PayResultAcy_ViewBinding(final PayResultAcy target, View source) {
        this.target = target;

        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_payResultAcy, "field 'rv'"), R.id.rv_payResultAcy, "field 'rv'", RecyclerView.class);
        target.rl_root = Utils.castView(Utils.findRequiredView(source, R.id.rl_root_payResultAcy, "field 'rl_root'"), R.id.rl_root_payResultAcy, "field 'rl_root'", RelativeLayout.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv, "field 'lsv'"), R.id.lsv, "field 'lsv'", LoadStatusView.class);
        // No activity field holds this button, so the view is kept here for unbind.
        leftToolbarView = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
        leftToolbarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PayResultAcy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind throws at the check above.
        this.target = null;

        target.rv = null;
        target.rl_root = null;
        target.lsv = null;

        leftToolbarView.setOnClickListener(null);
        leftToolbarView = null;
    }
}
