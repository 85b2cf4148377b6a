/*
 * Connects a ReleaseSuccessActivity to its layout. The list and the refresh layout go into the
 * activity's fields, and the back view gets a debounced click handler that calls onIvBackClicked.
 * unbind clears those fields and the handler, and it throws if called a second time.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseSuccessActivity_ViewBinding implements Unbinder {
    public ReleaseSuccessActivity target;

    public View viewIvBack;

    public ReleaseSuccessActivity_ViewBinding(final ReleaseSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = Utils.castView(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        // Kept so unbind can remove the click listener, which captures the activity.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseSuccessActivity target = this.target;
        // A null target means unbind already ran; nulling it right after this check catches any
        // repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
