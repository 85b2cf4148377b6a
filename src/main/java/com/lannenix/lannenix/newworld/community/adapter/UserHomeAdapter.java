/*
 * Builds a user's home page from UserHomeItem entries. Type 0 is a profile header shown by
 * UserViewHolder, and any other type gets an ArticleViewHolder, though bindItem binds only type 1.
 * getItemType returns the item's own viewType, onCreateViewHolder builds the matching holder, and
 * getItemSpan gives the header span 1 and articles span 2. The header's click handlers cast the
 * listener to UserHomeActivity, so userListener must be that activity. Those handlers follow or
 * unfollow the user and open the follow or fan list.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;
import app.community.item.UserHomeItem;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.activity.FollowActivity;
import com.lannenix.lannenix.newworld.community.activity.UserHomeActivity;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

public class UserHomeAdapter extends BaseListAdapter {

    public UserViewHolder.UserActionListener userListener;
    public ArticleViewHolder.ArticleClickListener articleListener;

    @Override
    public int getItemType(Object item) {
        UserHomeItem feedItem = (UserHomeItem) item;
        return feedItem.viewType;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        // Types other than 0 and 1 fall through the switch and are left unbound.
        UserHomeItem feedItem = (UserHomeItem) item;
        switch (feedItem.viewType) {
            case 0: {
                UserViewHolder vh = (UserViewHolder) holder;
                vh.feedItem = feedItem;
                vh.listener = userListener;
                UserInfoEntity user = feedItem.home.getUser();
                DeepLinkUtils.loadImage(vh.sdvAvatar, user.getAvatar());
                vh.tvName.setText(user.getUsername());
                // The follow icon is hidden on the viewer's own profile.
                if (user.isMy()) {
                    vh.ivFollow.setVisibility(View.GONE);
                } else {
                    int followStatus = user.getFollow_status();
                    // Follow status 0, 1 and 2 pick the follow, following and mutual icons; any
                    // other status keeps whatever image the recycled view had, yet still makes it
                    // visible.
                    if (followStatus == 0) {
                        vh.ivFollow.setImageResource(R.drawable.ic_follow);
                    } else if (followStatus == 1) {
                        vh.ivFollow.setImageResource(R.drawable.ic_following);
                    } else if (followStatus == 2) {
                        vh.ivFollow.setImageResource(R.drawable.ic_mutual_concern);
                    }
                    vh.ivFollow.setVisibility(View.VISIBLE);
                }
                // Prefixing an empty string turns each count into text, so setText takes a
                // CharSequence and never treats a number as a resource id.
                vh.tvArticleCount.setText("" + user.getExperienceCount());
                vh.tvFollowCount.setText("" + user.getFollowCount());
                vh.tvFanCount.setText("" + user.getFansCount());
                break;
            }
            case 1:
                ((ArticleViewHolder) holder).bindData(feedItem.article, articleListener);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new UserViewHolder(parent);
        } else {
            return new ArticleViewHolder(parent);
        }
    }

    @Override
    public int getItemSpan(int viewType) {
        switch (viewType) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    public static class UserViewHolder extends BaseViewHolder2 {

        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.iv_follow)
        public ImageView ivFollow;

        @BindView(R.id.tv_article_count)
        public TextView tvArticleCount;

        @BindView(R.id.tv_follow_count)
        public TextView tvFollowCount;

        @BindView(R.id.tv_fan_count)
        public TextView tvFanCount;

        /**
         * Set at bind time so the click handlers read the user from the item currently shown.
         */
        public UserHomeItem feedItem;
        public UserActionListener listener;

        private UserViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_user_home_user);
        }

        // 点击关注
        @OnClick(R.id.iv_follow)
        public void onIvFollowClicked() {
            if (listener != null) {
                UserHomeActivity activity = (UserHomeActivity) listener;
                // Signed-out users are sent to login instead of changing follow state.
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLogin(activity);
                } else {
                    UserInfoEntity user = feedItem.home.getUser();
                    // From status 0 the follow is sent at once with updateFollow(1). From any
                    // other status the user must first confirm the unfollow in a dialog, shown
                    // with the activity's fragment manager under the tag cancelFollow.
                    if (user.getFollow_status() == 0) {
                        activity.updateFollow(1);
                    } else {
                        AlertDialogFragment.newInstance(activity.getString(R.string.alert_confirm_cancel_follow),
                                user.getUsername(), activity.getString(R.string.cancel),
                                activity.getString(R.string.confirm))
                                .show(activity.getSupportFragmentManager(), "cancelFollow");
                    }
                }
            }
        }

        // 点击关注数量
        @OnClick(R.id.ll_follow)
        public void onLlFollowClicked() {
            if (listener != null) {
                Activity activity = (UserHomeActivity) listener;
                UserInfoEntity user = feedItem.home.getUser();
                // The follow list opens only when the count is above 0, with list type 0 and the
                // user id passed as a string.
                if (user.getFollowCount() > 0) {
                    activity.startActivity(FollowActivity.newIntent(activity.getApplicationContext(), 0, "" + user.getId()));
                }
            }
        }

        // 点击粉丝数量
        @OnClick(R.id.ll_fan)
        public void onLlFanClicked() {
            if (listener != null) {
                Activity activity = (UserHomeActivity) listener;
                UserInfoEntity user = feedItem.home.getUser();
                // Works like the follow list, but with list type 2 for fans.
                if (user.getFansCount() > 0) {
                    activity.startActivity(FollowActivity.newIntent(activity.getApplicationContext(), 2, "" + user.getId()));
                }
            }
        }

        public interface UserActionListener {
        }
    }
}
