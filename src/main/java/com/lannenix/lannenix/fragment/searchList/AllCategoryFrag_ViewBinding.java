/*
 * Binds the RecyclerView field of AllCategoryFrag and sends clicks on both toolbar ids to its
 * onViewClick. unbind clears the field, removes both listeners and the target, and throws
 * IllegalStateException if called again.
 */
package com.lannenix.lannenix.fragment.searchList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class AllCategoryFrag_ViewBinding implements Unbinder {
    public AllCategoryFrag target;

    public View leftBackView;
    public View rightBackView;

    public AllCategoryFrag_ViewBinding(final AllCategoryFrag target, View source) {
        this.target = target;

        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_allCategoryFrag, "field 'rv'"), R.id.rv_allCategoryFrag, "field 'rv'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClick'");
        // Each clicked view is kept only so that unbind can detach its listener.
        leftBackView = view;
        // The click is wrapped in DebouncingOnClickListener and forwarded with the view, so
        // onViewClick can tell left from right by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClick'");
        rightBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        AllCategoryFrag aTarget = target;
        if (aTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        aTarget.rv = null;

        // Removing the listeners stops the views from calling onViewClick on a fragment whose
        // bindings are cleared.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        rightBackView.setOnClickListener(null);
        rightBackView = null;
    }
}
