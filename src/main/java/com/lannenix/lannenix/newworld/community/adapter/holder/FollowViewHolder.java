/*
 * Shows one user in a follow list: avatar, name, formatted review and follower counts, and a
 * follow button whose icon reflects the follow relation. bindData keeps the user and listener, so
 * row and button taps can report them. For the current user the button is hidden. The follow
 * status is read only in bindData, so after a follow change the row must be bound again before the
 * icon updates.
 */
package com.lannenix.lannenix.newworld.community.adapter.holder;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;

public class FollowViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.sdv_avatar)
    public SimpleDraweeView sdvAvatar;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_article_count)
    public TextView tvArticleCount;

    @BindView(R.id.tv_fan_count)
    public TextView tvFanCount;

    @BindView(R.id.iv_follow)
    public ImageView ivFollow;

    public FollowClickListener listener;

    public UserInfoEntity user;

    public FollowViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_follow);
    }

    public void bindData(UserInfoEntity user, FollowClickListener listener) {
        this.user = user;
        this.listener = listener;

        DeepLinkUtils.loadImageWithRetry(sdvAvatar, user.getAvatar());
        tvName.setText(user.getUsername());

        Resources res = itemView.getResources();
        // Each count is formatted into a string resource with String.format. The template needs a
        // placeholder that accepts the count's type, or format throws. For example, a count of 12
        // fills that placeholder with 12.
        tvArticleCount.setText(String.format(res.getString(R.string.community_reviews_count), user.getExperienceCount()));
        tvFanCount.setText(String.format(res.getString(R.string.community_followers_count), user.getFansCount()));

        // The current-user check comes first, so that row never shows a button, whatever its
        // status.
        if (user.isMy()) {
            ivFollow.setVisibility(View.GONE);
        } else {
            // The icon is picked here and visibility is set after the switch. This undoes a GONE
            // left by a current-user row this holder showed before.
            switch (user.getFollow_status()) {
                // 没有关注
                case 0:
                    ivFollow.setImageResource(R.drawable.ic_follow);
                    break;

                case 1:
                    ivFollow.setImageResource(R.drawable.ic_following);
                    break;

                // 互相关注
                case 2:
                    ivFollow.setImageResource(R.drawable.ic_mutual_concern);
                    break;
            }
            ivFollow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tap anywhere on the row reports the user. The follow button has its own handler below.
     */
    @OnClick(R.id.rl_root)
    public void onRlRootClicked() {
        if (listener != null) {
            listener.onRootClick(this, user);
        }
    }

    /**
     * Only reports the tap. The icon does not change here, so the receiver must bind the row again
     * to show a new status.
     */
    @OnClick(R.id.iv_follow)
    public void onIvFollowClicked() {
        if (listener != null) {
            listener.onFollowClick(this, user);
        }
    }

    /**
     * Both callbacks get the holder along with the user, so the receiver can reach this row when
     * it reacts.
     */
    public interface FollowClickListener {
        void onRootClick(FollowViewHolder viewHolder, UserInfoEntity user);

        void onFollowClick(FollowViewHolder viewHolder, UserInfoEntity user);
    }
}
