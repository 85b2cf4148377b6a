/*
 * Fills LiveLikeView's ivLike and tvLikeCount from the source view and routes clicks on iv_like to
 * onViewClicked. Each lookup is required, so a missing id or a wrong view type throws during
 * binding. unbind nulls both fields, detaches the click listener and throws if called a second
 * time.
 */
package com.lannenix.lannenix.newworld.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LiveLikeView_ViewBinding implements Unbinder {
    public LiveLikeView target;

    public View ivLikeView;

    public LiveLikeView_ViewBinding(LiveLikeView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        // The view is kept separately from target.ivLike so unbind can still remove the listener
        // after nulling the target's field.
        ivLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvLikeCount = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'"),
                R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveLikeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLike = null;
        target.tvLikeCount = null;

        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
    }
}
