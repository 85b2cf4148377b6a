/*
 * Shows a list of CommentsEntity rows, each with the comment's author, time and text plus a card
 * for the article it was left on. bindItem passes each row's entity and the adapter's single
 * listener to ViewHolder.bind, which fills the views and keeps both for its click handlers.
 * Avatar, user-name and article taps go out through the listener. The "more" tap is handled inside
 * the holder: it flips the expand state stored on the entity and reapplies it. Because that state
 * lives on the entity and not on the holder, it survives scrolling and view recycling.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.CommentsEntity;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

public class MyArticleCommentAdapter extends BaseListAdapter<CommentsEntity> {
    /**
     * Copied into each holder at bind time, so a listener set later reaches only rows bound
     * afterward. A null listener leaves user and article taps with no effect.
     */
    private ViewHolder.CommentActionListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder, CommentsEntity data) {
        // The cast holds because onCreateViewHolder builds only ViewHolder instances.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(data, listener);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public void setListener(ViewHolder.CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Expand states of a comment: 0 not measured yet, -1 short enough to show in full,
     * 1 collapsed to four lines, 2 fully expanded.
     */
    public static class ViewHolder extends BaseViewHolder2 {
        /**
         * Replaced on every bind. The click handlers and the pre-draw check act on whatever entity
         * is here when they run.
         */
        private CommentsEntity entity;
        private CommentActionListener listener;

        public interface CommentActionListener {
            void onUserClicked(ViewHolder holder, CommentsEntity entity);

            void onArticleClicked(ViewHolder holder, CommentsEntity entity);
        }

        SimpleDraweeView sdvAvatar;
        TextView tvUserName;
        TextView tvTime;
        TextView tvComment;
        TextView tvMore;
        SimpleDraweeView sdvImage;
        TextView tvTitle;
        TextView tvContent;
        RelativeLayout rlArticle;
        TextView tvReason;

        /**
         * Avatar and user-name taps report the same onUserClicked event.
         */
        public void onSdvAvatarClicked() {
            if (listener != null)
                listener.onUserClicked(this, entity);
        }

        public void onTvUserNameClicked() {
            if (listener != null)
                listener.onUserClicked(this, entity);
        }

        public void onTvMoreClicked() {
            // Only the measured long states toggle: 1 becomes 2 and 2 becomes 1, while 0 and -1
            // fall through unchanged. For example, tapping a collapsed comment (1) makes it 2, and
            // updateExpandState then lifts the line limit and swaps the label to the collapse
            // string.
            switch (entity.getExpand()) {
                case 1:
                    entity.setExpand(2);
                    break;
                case 2:
                    entity.setExpand(1);
                    break;
            }
            updateExpandState();
        }

        public void onRlArticleClicked() {
            if (listener != null)
                listener.onArticleClicked(this, entity);
        }

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_article_comment);
        }

        public void bind(CommentsEntity entity, CommentActionListener listener) {
            this.entity = entity;
            this.listener = listener;
            // The user and the experience article are used without null checks, so the entity must
            // carry both.
            CommentsEntity.UserEntity user = entity.getUser();
            DeepLinkUtils.loadImage(sdvAvatar, user.getAvatar());
            tvUserName.setText(user.getUsername());
            tvTime.setText(entity.getCreate_time());
            tvComment.setText(entity.getContent());

            // The line count is known only after layout, so an entity that has not been measured
            // is measured just before the next draw. A measured entity keeps its state, so a
            // recycled row does not collapse a comment the user expanded.
            if (this.entity.getExpand() == 0) {
                // Clears any line limit left by the entity this recycled row showed before, so the
                // new text is laid out in full before its lines are counted.
                tvComment.setMaxLines(Integer.MAX_VALUE);
                // Captured so the listener can tell whether the row still shows this entity when
                // it fires.
                final CommentsEntity measuring = this.entity;
                tvComment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so it runs at most once per bind.
                        tvComment.getViewTreeObserver().removeOnPreDrawListener(this);
                        // If the row was rebound to another entity, or this entity was measured in
                        // the meantime, the draw goes ahead untouched.
                        if (ViewHolder.this.entity != measuring || measuring.getExpand() != 0)
                            return true;
                        // Example: a comment laid out in 6 lines becomes 1, showing four lines and
                        // the expand label. A comment of 3 lines becomes -1 and hides the toggle.
                        if (tvComment.getLineCount() > 4)
                            measuring.setExpand(1);
                        else
                            measuring.setExpand(-1);
                        updateExpandState();
                        // Returning false cancels this frame, so the view is drawn again with the
                        // new line limit.
                        return false;
                    }
                });
            }
            // For an unmeasured entity (0) no case matches here, so its state is applied only
            // after the pre-draw listener has measured it.
            updateExpandState();

            Article article = entity.getExperience();
            // A positive disabled value replaces the article card with the deleted message. Both
            // branches set both visibilities because a recycled row may be showing either one.
            if (article.getDisabled() > 0) {
                rlArticle.setVisibility(View.GONE);
                tvReason.setText(article.getDeleted_msg());
                tvReason.setVisibility(View.VISIBLE);
            } else {
                DeepLinkUtils.loadImage(sdvImage, article.getImage());
                tvTitle.setText(article.getTitle());
                tvContent.setText(article.getContent());
                rlArticle.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.GONE);
            }
        }

        private void updateExpandState() {
            switch (this.entity.getExpand()) {
                case -1:
                    // State -1 was measured at four lines or fewer, so the toggle stays hidden.
                    tvComment.setMaxLines(5);
                    tvMore.setVisibility(View.GONE);
                    break;
                case 1:
                    tvComment.setMaxLines(4);
                    tvMore.setText(R.string.community_comment_expand);
                    tvMore.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvComment.setMaxLines(Integer.MAX_VALUE);
                    tvMore.setText(R.string.community_comment_collapse);
                    tvMore.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
