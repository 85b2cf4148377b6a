/*
 * Generated view binding that fills MobileBankingActivity's rv and msv fields from the inflated
 * layout and connects the iv_back view to onIvBackClicked; unbind() reverses both.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class MobileBankingActivity_ViewBinding implements Unbinder {
    public MobileBankingActivity target;

    public View ivBackView;

    public MobileBankingActivity_ViewBinding(final MobileBankingActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.msv = Utils.castView(Utils.findRequiredView(source, R.id.msv, "field 'msv'"), R.id.msv, "field 'msv'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
        // does not run onIvBackClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MobileBankingActivity target = this.target;
        // target is cleared on the first call, so a second unbind() throws. The fields are nulled
        // and the click listener removed so the activity is no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.msv = null;


        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
