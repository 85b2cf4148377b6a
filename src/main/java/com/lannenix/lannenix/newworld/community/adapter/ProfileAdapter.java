/*
 * Builds the community profile screen as a list with a user header row and menu rows. Each
 * UserInfoItem's viewType chooses the holder: 0 gives a UserViewHolder and any other value a
 * MenuViewHolder. bindItem fills type 0 from the item's UserInfoEntity and type 1 from the item's
 * count, which selects the menu entry. Both holders keep their bound item and the adapter's
 * listener. Their click handlers cast that listener to ProfileFragment to open screens or dialogs,
 * or to send the check-in request.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.state.GlobalState;
import app.ui.base.BaseListAdapter;
import app.community.listener.ProfileSignCallback;
import app.community.item.UserInfoItem;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.EventAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.activity.CommunityCollectActivity;
import com.lannenix.lannenix.newworld.community.activity.FollowActivity;
import com.lannenix.lannenix.newworld.community.activity.MyFanActivity;
import com.lannenix.lannenix.newworld.community.fragment.ProfileFragment;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.utils.Aspect;

import java.util.Map;
import java.util.Objects;

public class ProfileAdapter extends BaseListAdapter {
    /**
     * Both listeners should be set before binding, because they are copied into holders at bind
     * time; the click handlers then cast them to ProfileFragment.
     */
    public UserViewHolder.UserActionListener userListener;
    public MenuViewHolder.MenuActionListener menuListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must agree with getItemType: type 0 builds the header holder and every other type builds
        // a menu holder.
        return viewType == 0 ? new UserViewHolder(parent) : new MenuViewHolder(parent);
    }

    @Override
    public int getItemType(Object value) {
        return ((UserInfoItem) value).viewType;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object value) {
        UserInfoItem item = (UserInfoItem) value;
        switch (item.viewType) {
            case 0: {
                UserViewHolder userHolder = (UserViewHolder) holder;
                // The item and listener are reassigned on every bind because holders are recycled
                // and the click handlers read both.
                userHolder.item = item;
                userHolder.listener = userListener;

                UserInfoEntity user = item.user;

                DeepLinkUtils.loadImageWithRetry(userHolder.sdvAvatar, user.getAvatar());
                userHolder.tvName.setText(user.getUsername());

                // A signed-in user gets the hidden icon, the "checked in" text and a selected
                // container; otherwise the icon shows, the text invites a check-in and the
                // container is unselected. Both branches set all three views so a recycled header
                // cannot keep the other state.
                if (user.isSigned()) {
                    userHolder.ivCheckIn.setVisibility(View.GONE);
                    userHolder.tvCheckIn.setText(R.string.checked_in);
                    userHolder.llCheckIn.setSelected(true);
                } else {
                    userHolder.ivCheckIn.setVisibility(View.VISIBLE);
                    userHolder.tvCheckIn.setText(R.string.check_in);
                    userHolder.llCheckIn.setSelected(false);
                }

                // Appending an empty string turns each numeric count into text, which keeps an int
                // from being passed to the resource-id overload of setText. The article count
                // shows the user's experience count.
                userHolder.tvArticleCount.setText(user.getExperienceCount() + "");
                userHolder.tvFollowCount.setText(user.getFollowCount() + "");
                userHolder.tvFanCount.setText(user.getFansCount() + "");

                // The fan badge shows only for a positive new-fans count: 3 shows it, while 0 or a
                // negative value hides it.
                if (user.getMyNewFansCount() > 0) {
                    userHolder.vBadge.setVisibility(View.VISIBLE);
                } else {
                    userHolder.vBadge.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                MenuViewHolder menuHolder = (MenuViewHolder) holder;
                menuHolder.item = item;
                menuHolder.listener = menuListener;

                // Menu rows never show the badge; it is hidden on every bind so a recycled view
                // cannot leave it visible.
                menuHolder.tvBadge.setVisibility(View.GONE);

                // count picks the entry: 0 is favorites, 1 is the points mall and 2 is the usage
                // guide. Any other value leaves the icon and title untouched, so a recycled holder
                // would keep the previous entry's.
                switch (menuHolder.item.count) {
                    case 0:
                        menuHolder.ivIcon.setImageResource(R.drawable.ic_community_profile_collect);
                        menuHolder.tvTitle.setText(R.string.my_favorite);
                        break;
                    case 1:
                        menuHolder.ivIcon.setImageResource(R.drawable.ic_community_profile_points);
                        menuHolder.tvTitle.setText(R.string.points_mall);
                        break;
                    case 2:
                        menuHolder.ivIcon.setImageResource(R.drawable.ic_community_profile_guide);
                        menuHolder.tvTitle.setText(R.string.community_use_guide);
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    public static class UserViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_check_in)
        public ImageView ivCheckIn;
        @BindView(R.id.tv_check_in)
        public TextView tvCheckIn;
        @BindView(R.id.ll_check_in)
        public LinearLayout llCheckIn;
        @BindView(R.id.tv_article_count)
        public TextView tvArticleCount;
        @BindView(R.id.tv_follow_count)
        public TextView tvFollowCount;
        @BindView(R.id.tv_fan_count)
        public TextView tvFanCount;
        @BindView(R.id.v_badge)
        public View vBadge;

        /**
         * The bound row data; the click handlers read the user from it when tapped.
         */
        public UserInfoItem item;
        public UserActionListener listener;

        public UserViewHolder(ViewGroup container) {
            super(container, R.layout.item_profile_user);
        }

        @OnClick(R.id.sdv_avatar)
        public void onSdvAvatarClicked() {
            if (listener != null) {
                Fragment fragment = (ProfileFragment) listener;
                Objects.requireNonNull(fragment);
                // Shows ChoosePhotoDialogFragment in the profile fragment's child fragment
                // manager, so the dialog belongs to that fragment. The single square Aspect and
                // the 300, 300 values are passed to it as given.
                ChoosePhotoDialogFragment.newInstance(1, new Aspect[]{new Aspect(1, 1)}, 300, 300)
                        .show(fragment.getChildFragmentManager(), null);
            }
        }

        @OnClick(R.id.ll_check_in)
        public void onLlCheckInClicked() {
            if (listener != null) {
                ProfileFragment fragment = (ProfileFragment) listener;
                Objects.requireNonNull(fragment);
                // Only a user who has not yet signed in sends a request, so a tap after check-in
                // does nothing. The loading dialog from showLoading goes to postForm with the form
                // action "sign", and the response is handled by a ProfileSignCallback built with
                // the fragment and Basic.class. The header itself changes only when bindItem runs
                // again.
                if (!item.user.isSigned()) {
                    LoadingDialogFragment loadingDialog = fragment.showLoading();
                    Map<String, String> params = AppUtils.newMap();
                    params.put("action", "sign");
                    DeepLinkUtils.postForm("experience/ajax.php", params, loadingDialog,
                            new ProfileSignCallback(fragment, Basic.class));
                }
            }
        }

        @OnClick(R.id.ll_edit_profile)
        public void onLlEditProfileClicked() {
            if (listener != null) {
                Fragment fragment = (ProfileFragment) listener;
                Objects.requireNonNull(fragment);
                // Opens MyProfileAcy using the fragment's context.
                fragment.startActivity(new Intent(fragment.getContext(), MyProfileAcy.class));
            }
        }

        @OnClick(R.id.ll_article)
        public void onLlArticleClicked() {
            if (listener != null) {
                Objects.requireNonNull((ProfileFragment) listener);
            }
        }

        @OnClick(R.id.ll_follow)
        public void onLlFollowClicked() {
            if (listener != null) {
                Fragment fragment = (ProfileFragment) listener;
                Objects.requireNonNull(fragment);
                UserInfoEntity user = item.user;
                // Opens the following list only when the user follows at least one account, so a
                // follow count of 0 ignores the tap. FollowActivity receives 0 and the user id as
                // a string.
                if (user.getFollowCount() > 0) {
                    fragment.startActivity(FollowActivity.newIntent(fragment.getContext(), 0, "" + user.getId()));
                }
            }
        }

        @OnClick(R.id.ll_fan)
        public void onLlFanClicked() {
            if (listener != null) {
                Fragment fragment = (ProfileFragment) listener;
                Objects.requireNonNull(fragment);
                UserInfoEntity user = item.user;
                // Same rule for fans: a fans count of 0 ignores the tap; otherwise MyFanActivity
                // receives the user id as a string.
                if (user.getFansCount() > 0) {
                    fragment.startActivity(MyFanActivity.newIntent(fragment.getContext(), "" + user.getId()));
                }
            }
        }

        public interface UserActionListener {
        }
    }

    public static class MenuViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_badge)
        public TextView tvBadge;

        public UserInfoItem item;
        public MenuActionListener listener;

        public MenuViewHolder(ViewGroup container) {
            super(container, R.layout.item_profile_menu);
        }

        @OnClick(R.id.rl_root)
        public void onRlRootClicked() {
            if (listener != null) {
                // item.count selects the action just as it selected the icon and title in
                // bindItem, so the two switches must stay in step.
                switch (item.count) {
                    case 0: {
                        Fragment fragment = (ProfileFragment) listener;
                        Context context = fragment.getContext();
                        int pageType = CommunityCollectActivity.DEFAULT_TAB;
                        // Favorites opens CommunityCollectActivity with a plain intent that
                        // carries no extras.
                        fragment.startActivity(new Intent(context, CommunityCollectActivity.class));
                        break;
                    }
                    case 1: {
                        Fragment fragment = (ProfileFragment) listener;
                        Objects.requireNonNull(fragment);
                        Intent intent = new Intent(fragment.getContext(), EventAcy.class);
                        // The points mall screen receives the stored redeem sign (GlobalState.redeemSign) under the "sign" extra.
                        intent.putExtra("sign", GlobalState.redeemSign);
                        fragment.startActivity(intent);
                        break;
                    }
                    case 2:
                        Objects.requireNonNull((ProfileFragment) listener);
                        break;
                    default:
                        break;
                }
            }
        }

        public interface MenuActionListener {
        }
    }
}
