/*
 * Attaches NorbeZoCommentViewHolder's ten view fields to the views under source by id and type. It
 * also routes taps on R.id.tv_more to onTvMoreClicked. unbind reverses this once: it nulls every
 * field, detaches the click listener from the stored moreView and drops the target.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class NorbeZoCommentViewHolder_ViewBinding implements Unbinder {
    public NorbeZoCommentViewHolder target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    public View moreView;

    public NorbeZoCommentViewHolder_ViewBinding(final NorbeZoCommentViewHolder target,
                                                        View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type, so the layout and the field types must match.
        target.sdvAvatar = Utils.castView(
                Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvName = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        target.rating = Utils.castView(
                Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", RatingBar.class);
        target.tvContent = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);

        // tv_more is both the tvMore field and the click source, so it is looked up once and used
        // for both.
        View moreView = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onTvMoreClicked'");
        target.tvMore = Utils.castView(moreView, R.id.tv_more, "field 'tvMore'", TextView.class);
        this.moreView = moreView;
        // Debounced: a tap that arrives while an earlier tap is still being handled in the same
        // main-thread pass is ignored.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvMoreClicked();
            }
        });

        target.rvPhoto = Utils.castView(
                Utils.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'"), R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.tvTime = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llReply = Utils.castView(
                Utils.findRequiredView(source, R.id.ll_reply, "field 'llReply'"), R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.tvReply = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply'"), R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvReplyTime = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_reply_time, "field 'tvReplyTime'"), R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NorbeZoCommentViewHolder target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvAvatar = null;
        target.tvName = null;
        target.rating = null;
        target.tvContent = null;
        target.tvMore = null;
        target.rvPhoto = null;
        target.tvTime = null;
        target.llReply = null;
        target.tvReply = null;
        target.tvReplyTime = null;

        // Removing the listener drops the view's reference to the holder, which the anonymous
        // listener captured.
        moreView.setOnClickListener(null);
        moreView = null;

    }
}
