/*
 * Connects CommunityMessageCommentFragment's annotated fields and click methods to the views under
 * a layout root, and undoes that connection in unbind. The constructor looks up each required view
 * and casts it into the fragment's field. For the two tab labels and the status view it installs a
 * DebouncingOnClickListener that calls the matching handler; unbind later clears both the fields
 * and these listeners.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommunityMessageCommentFragment_ViewBinding implements Unbinder {
    public CommunityMessageCommentFragment target;

    /**
     * Holds the received-comment label view so unbind can detach its click listener.
     */
    public View write;

    public View tvSendCommentView;

    public View msvView;

    public CommunityMessageCommentFragment_ViewBinding(final CommunityMessageCommentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_received_comment, "field 'tvReceivedComment' and method 'onTvReceivedCommentClicked'");
        target.tvReceivedComment = Utils.castView(view, R.id.tv_received_comment, "field 'tvReceivedComment'", TextView.class);
        write = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvReceivedCommentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onTvSendCommentClicked'");
        target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
        tvSendCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSendCommentClicked();
            }
        });
        // The list and the refresh layout have no click handler, so they are only cast into the
        // fragment and not kept here.
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityMessageCommentFragment target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReceivedComment = null;
        target.tvSendComment = null;
        target.rv = null;
        target.srl = null;
        target.msv = null;

        // Detaching each listener drops the anonymous listener's reference to the fragment.
        write.setOnClickListener(null);
        write = null;
        tvSendCommentView.setOnClickListener(null);
        tvSendCommentView = null;
        msvView.setOnClickListener(null);
        msvView = null;
    }
}
