/*
 * Binds the views of an OrderPayAfterAcy screen to its fields and sends taps on the pay button to
 * the activity. The constructor looks up each required view in the source view, casts it and
 * stores it on the target. It keeps the pay view in its own field so that unbind can detach the
 * listener later. unbind must run after the constructor and only once; a second call throws.
 */
package com.lannenix.lannenix.activity.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class OrderPayAfterAcy_ViewBinding implements Unbinder {
    public OrderPayAfterAcy target;

    public View tvPayView;

    public OrderPayAfterAcy_ViewBinding(final OrderPayAfterAcy target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_orderPayAfterAcy, "field 'rv'"), R.id.rv_orderPayAfterAcy, "field 'rv'", RecyclerView.class);
        target.tv_total = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_orderPayAfterAcy, "field 'tv_total'"), R.id.tv_total_orderPayAfterAcy, "field 'tv_total'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_orderPayAfterAcy, "field 'tv_pay' and method 'onViewClicked'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay_orderPayAfterAcy, "field 'tv_pay'", TextView.class);
        // Kept here because unbind nulls target.tv_pay but still needs this view to remove its
        // click listener.
        tvPayView = view;
        // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so
        // a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ll_bottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom_orderPayAfterAcy, "field 'll_bottom'"), R.id.ll_bottom_orderPayAfterAcy, "field 'll_bottom'", LinearLayout.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_orderPayAfterAcy, "field 'lsv'"), R.id.lsv_orderPayAfterAcy, "field 'lsv'", LoadStatusView.class);
    }

    @Override
    public void unbind() {
        OrderPayAfterAcy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so a repeated call fails at the guard above
        // instead of touching views that are already null.
        this.target = null;

        target.rv = null;
        target.tv_total = null;
        target.tv_pay = null;
        target.ll_bottom = null;
        target.lsv = null;

        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
