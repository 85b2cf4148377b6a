/*
 * Binds one article row's views to MyArticleAdapter.ViewHolder and sends taps back to it. The
 * constructor finds each required view in the inflated row by id and casts it into the matching
 * holder field. It also attaches a debouncing listener to the like icon, the like count and the
 * row root, each of which calls a holder handler. Those three views are kept here so that unbind
 * can detach their listeners. unbind clears the holder fields and listeners and works only once
 * per binding.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class MyArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyArticleAdapter.ViewHolder target;

    /**
     * Kept only so unbind can remove this view's listener; the holder's own ivLike field is
     * cleared separately.
     */
    public View ivLikeView;

    public View tvLikeView;

    public View rlRootView;

    public MyArticleAdapter$ViewHolder_ViewBinding(final MyArticleAdapter.ViewHolder target, View view) {
        this.target = target;

        View view2;
        // findRequiredView throws an IllegalStateException naming the quoted field when the row
        // layout lacks the id, so a missing view fails while binding instead of as a later null
        // dereference.
        view2 = Utils.findRequiredView(view, R.id.sdv_image, "field 'sdvImage'");
        target.sdvImage = Utils.castView(view2, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        view2 = Utils.findRequiredView(view, R.id.fl_delete, "field 'flDelete'");
        target.flDelete = Utils.castView(view2, R.id.fl_delete, "field 'flDelete'", FrameLayout.class);
        view2 = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view2, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The like icon and the like count text get separate listeners, but both handlers in the
        // holder end in the same onLikeClick call.
        view2 = Utils.findRequiredView(view, R.id.iv_like, "field 'ivLike' and method 'onIvLikeClicked'");
        target.ivLike = Utils.castView(view2, R.id.iv_like, "field 'ivLike'", ImageView.class);
        ivLikeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvLikeClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_like, "field 'tvLike' and method 'onTvLikeClicked'");
        target.tvLike = Utils.castView(view2, R.id.tv_like, "field 'tvLike'", TextView.class);
        tvLikeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvLikeClicked();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'");
        target.tvTime = Utils.castView(view2, R.id.tv_time, "field 'tvTime'", TextView.class);
        // rl_root has no holder field and only receives a listener, so this stored reference is
        // the only way unbind can reach it.
        view2 = Utils.findRequiredView(view, R.id.rl_root, "method 'onRlRootClicked'");
        rlRootView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRlRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target once and nulling it before clearing anything makes a second unbind call
        // throw instead of touching fields that were already cleared.
        MyArticleAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sdvImage = null;
        target.flDelete = null;
        target.tvTitle = null;
        target.ivLike = null;
        target.tvLike = null;
        target.tvTime = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds the anonymous listener, which refers to the holder.
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
        rlRootView.setOnClickListener(null);
        rlRootView = null;
    }
}
