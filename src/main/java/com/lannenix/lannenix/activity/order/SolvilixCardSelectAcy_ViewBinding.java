/*
 * Wires SolvilixCardSelectAcy's views by hand in ButterKnife's style. The constructor finds the
 * RecyclerView and the toolbar's right button in source and sends debounced clicks to
 * onViewClicked. unbind undoes both and may run only once: a second call throws because target is
 * already null.
 */
package com.lannenix.lannenix.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SolvilixCardSelectAcy_ViewBinding implements Unbinder {
    public SolvilixCardSelectAcy target;

    public View rightToolBarView;

    public SolvilixCardSelectAcy_ViewBinding(final SolvilixCardSelectAcy target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source, and castView checks that the
        // view is a RecyclerView.
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_solvilixCardSelectAcy, "field 'rv'"),
            R.id.rv_solvilixCardSelectAcy,
            "field 'rv'",
            RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener later.
        rightToolBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SolvilixCardSelectAcy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;

        rightToolBarView.setOnClickListener(null);
        rightToolBarView = null;
    }
}
