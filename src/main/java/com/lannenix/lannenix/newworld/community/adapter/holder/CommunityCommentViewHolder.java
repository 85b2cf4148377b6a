/*
 * Shows one comment with the author's avatar and name, the time and the text, and folds long text
 * behind a more/fewer toggle. The fold state is stored on the comment, not on the holder, so it
 * survives recycling. The states are 0 (not yet measured), -1 (short), 1 (folded) and 2
 * (unfolded). bindData sets the text, measures it once after layout while the state is 0, and then
 * calls updateExpandState. updateExpandState turns the state into a line cap and the toggle's
 * label and visibility. onTvMoreClicked swaps between 1 and 2, and taps on the avatar or name go
 * to the listener.
 */
package com.lannenix.lannenix.newworld.community.adapter.holder;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommentsEntity;

public class CommunityCommentViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.sdv_avatar)
    public SimpleDraweeView sdvAvatar;

    @BindView(R.id.tv_user_name)
    public TextView tvUserName;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_more)
    public TextView tvMore;

    public CommentClickListener listener;

    public CommentsEntity comment;

    public CommunityCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_article_comment);
    }

    public void bindData(CommentsEntity comment, CommentClickListener listener) {
        this.comment = comment;
        this.listener = listener;

        CommentsEntity.UserEntity user = comment.getUser();
        DeepLinkUtils.loadImageWithRetry(sdvAvatar, user.getAvatar());
        tvUserName.setText(user.getUsername());
        tvTime.setText(comment.getCreate_time());
        tvContent.setText(comment.getContent());

        // Only state 0 is classified, after the next layout, with no cap applied and while this
        // comment is still the bound one: 6 lines give 1 (4 shown plus a toggle) and 3 lines give
        // -1. A comment already at -1, 1 or 2 keeps that state across rebinds.
        if (this.comment.getExpand() == 0) {
            // The cap is lifted before measuring so getLineCount sees the whole text. A cap of 4
            // left from a previous row would stop the count at 4, and a long comment would be read
            // as short.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first, so the measurement runs once per bind and not on every later
                    // draw.
                    tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The comment tested here is the parameter captured at bind time, so it is
                    // compared by identity with the holder's field before anything is written.
                    if (CommunityCommentViewHolder.this.comment == comment && comment.getExpand() == 0) {
                        comment.setExpand(tvContent.getLineCount() > 4 ? 1 : -1);
                        updateExpandState();
                    }
                    // Returning true lets the current frame draw instead of cancelling it.
                    return true;
                }
            });
        }
        // Runs at once for every state. For state 0 no case matches, so nothing changes until the
        // pre-draw listener sets -1 or 1.
        updateExpandState();
    }

    public final void updateExpandState() {
        int expand = comment.getExpand();
        switch (expand) {
            // 无末尾展开按钮
            case -1:
                // A short comment measured at no more than 4 lines, so a cap of 5 never cuts it
                // off.
                tvContent.setMaxLines(5);
                tvMore.setVisibility(View.GONE);
                break;

            // 可展开
            case 1:
                // A 6-line comment shows its first 4 lines here, with the toggle underneath to
                // open the rest.
                tvContent.setMaxLines(4);
                tvMore.setText(R.string.expand_show_more);
                tvMore.setVisibility(View.VISIBLE);
                break;

            // 可折叠
            case 2:
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvMore.setText(R.string.expand_fewer);
                tvMore.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.sdv_avatar})
    public void onSdvAvatarClicked() {
        if (listener != null) {
            listener.onUserClick(this, comment);
        }
    }

    @OnClick({R.id.tv_user_name})
    public void onTvUserNameClicked() {
        if (listener != null) {
            listener.onUserClick(this, comment);
        }
    }

    /**
     * Only 1 and 2 swap. For -1 and 0 the state stays as it is, although the views are still
     * redrawn.
     */
    @OnClick(R.id.tv_more)
    public void onTvMoreClicked() {
        int expand = comment.getExpand();
        switch (expand) {
            case 1:
                comment.setExpand(2);
                break;

            case 2:
                comment.setExpand(1);
                break;
        }
        updateExpandState();
    }

    /**
     * Gets avatar and name taps with the holder and the bound comment. The fold toggle is handled
     * inside the holder and never reaches this listener.
     */
    public interface CommentClickListener {
        void onUserClick(CommunityCommentViewHolder viewHolder, CommentsEntity comment);
    }
}
