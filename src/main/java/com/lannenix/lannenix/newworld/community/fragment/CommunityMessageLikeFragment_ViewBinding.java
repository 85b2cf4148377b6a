/*
 * Connects CommunityMessageLikeFragment's annotated fields to views in the inflated layout, and
 * sends clicks on the two tab labels and the status view to its handler methods. The constructor
 * assigns all five view fields; unbind clears them, detaches the three click listeners and may run
 * only once.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityMessageLikeFragment_ViewBinding implements Unbinder {
    private CommunityMessageLikeFragment target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View viewTvReceivedLike;
    private View viewTvSendLike;
    private View viewMsv;

    /**
     * findRequiredView throws when the layout lacks an id, and castView throws when the view is of
     * another type; the message strings name the field for that error.
     */
    public CommunityMessageLikeFragment_ViewBinding(final CommunityMessageLikeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_received_like, "field 'tvReceivedLike' and method 'onTvReceivedLikeClicked'");
        target.tvReceivedLike = Utils.castView(view, R.id.tv_received_like, "field 'tvReceivedLike'", TextView.class);
        viewTvReceivedLike = view;
        // The debouncing listener drops a repeat click that comes before the previous one has been
        // handled, so a double tap selects a tab only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvReceivedLikeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_like, "field 'tvSendLike' and method 'onTvSendLikeClicked'");
        target.tvSendLike = Utils.castView(view, R.id.tv_send_like, "field 'tvSendLike'", TextView.class);
        viewTvSendLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSendLikeClicked();
            }
        });
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        viewMsv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityMessageLikeFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvReceivedLike = null;
        target.tvSendLike = null;
        target.rv = null;
        target.srl = null;
        target.msv = null;

        // Listeners are removed so that the views no longer reach the fragment after unbinding.
        this.viewTvReceivedLike.setOnClickListener(null);
        this.viewTvReceivedLike = null;
        this.viewTvSendLike.setOnClickListener(null);
        this.viewTvSendLike = null;
        this.viewMsv.setOnClickListener(null);
        this.viewMsv = null;
    }
}
