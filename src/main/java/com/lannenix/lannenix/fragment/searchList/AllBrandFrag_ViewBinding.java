/*
 * Connects AllBrandFrag to its layout. The constructor finds the three required views by id, casts
 * them to the field types, and routes clicks on both toolbar ids to onViewClick, which tells the
 * buttons apart by view id. unbind reverses this and can run only once; a second call throws
 * IllegalStateException.
 */
package com.lannenix.lannenix.fragment.searchList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.IndexBar;

public class AllBrandFrag_ViewBinding implements Unbinder {
    public AllBrandFrag target;

    public View leftBackView;
    public View rightBackView;

    public AllBrandFrag_ViewBinding(final AllBrandFrag target, View source) {
        this.target = target;

        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_allBrandFrag, "field 'rv'"), R.id.rv_allBrandFrag, "field 'rv'", RecyclerView.class);
        target.ib = Utils.castView(Utils.findRequiredView(source, R.id.ib_allBrandFrag, "field 'ib'"), R.id.ib_allBrandFrag, "field 'ib'", IndexBar.class);
        target.tv_centerTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_centerTitle_allBrandFrag, "field 'tv_centerTitle'"), R.id.tv_centerTitle_allBrandFrag, "field 'tv_centerTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClick'");
        // Kept in fields so unbind can remove the listeners; the fragment has no field for these
        // views.
        leftBackView = view;
        // DebouncingOnClickListener calls doClick, which forwards the clicked view so onViewClick
        // can check its id.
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
        AllBrandFrag aTarget = target;
        if (aTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        aTarget.rv = null;
        aTarget.ib = null;
        aTarget.tv_centerTitle = null;

        // Listeners are set to null before the references are dropped, so the views no longer call
        // into the cleared target.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        rightBackView.setOnClickListener(null);
        rightBackView = null;
    }
}
