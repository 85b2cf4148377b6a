/*
 * Binds MyArticleCommentActivity's views from the inflated layout: it fills rv, srl and msv, and
 * routes clicks on the status view to onMsvClicked and on the back icon to onIvBackClicked. The
 * constructor throws through Utils if a required view is missing or has the wrong type, and unbind
 * clears everything it set.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyArticleCommentActivity_ViewBinding implements Unbinder {
    public MyArticleCommentActivity target;
    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    public View viewMsv;
    public View viewIvBack;

    public MyArticleCommentActivity_ViewBinding(final MyArticleCommentActivity target, View source) {
        this.target = target;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View msvView = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(msvView, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.viewMsv = msvView;
        // DebouncingOnClickListener drops clicks that arrive too soon after another, so a fast
        // double tap does not start two retries.
        msvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMsvClicked();
            }
        });
        // The back icon has no field in the activity, only a click handler, so it is looked up
        // just to attach the listener.
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        this.viewIvBack = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyArticleCommentActivity target = this.target;
        // A second unbind throws, because target has already been set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv = null;
        target.srl = null;
        target.msv = null;
        // Listeners are removed because they close over the activity, which would otherwise stay
        // reachable from the views.
        this.viewMsv.setOnClickListener(null);
        this.viewMsv = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
    }
}
