/*
 * Drives a ranking list in which every element is a UserRankingItem whose viewType picks one of
 * three rows: 0 for a description line, 1 for the top-three block, and 2 or any other value for
 * one ranked user. The base adapter asks getItemType for the type, onCreateViewHolder inflates the
 * matching holder, and bindItem fills it from the item's ranking and user. Holders receive the
 * adapter's listener fields at bind time. Their click methods then read the bound item to open the
 * chosen user's home screen from the hosting fragment.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.community.item.UserRankingItem;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.activity.UserHomeActivity;
import com.lannenix.lannenix.newworld.community.fragment.UserRankingFragment;

import java.util.List;

public class UserRankingAdapter extends BaseListAdapter {

    /**
     * Set by the host before binding. Each bind copies these into the holder, and a null value
     * turns the holders' clicks into no-ops.
     */
    public UserListViewHolder.OnUserListClickListener userListListener;
    public UserViewHolder.OnUserClickListener userListener;

    /**
     * The cast assumes every element given to this adapter is a UserRankingItem; any other type
     * throws ClassCastException.
     */
    @Override
    public int getItemType(Object data) {
        return ((UserRankingItem) data).viewType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindItem(BaseViewHolder2 holder, Object object) {
        UserRankingItem item = (UserRankingItem) object;
        switch (item.viewType) {
            case DesViewHolder.TYPE_DES:
                DesViewHolder desViewHolder = (DesViewHolder) holder;
                // Padding is 10dp on the sides and 15dp on one vertical edge, converted to pixels
                // from the row's context.
                int padding_hor = (int) AppUtils.dpToPx(desViewHolder.itemView.getContext(), 10);
                int padding_ver = (int) AppUtils.dpToPx(desViewHolder.itemView.getContext(), 15);
                // Rank 0 shows the limit time, padded at the top only; any other rank shows the
                // update rule, padded at the bottom only. Both vertical edges are set on every
                // bind, so a recycled row never keeps the other variant's padding.
                if (item.rank == 0) {
                    desViewHolder.tvDes.setText(item.ranking.getLimit_time());
                    desViewHolder.tvDes.setPadding(padding_hor, padding_ver, padding_hor, 0);
                } else {
                    desViewHolder.tvDes.setText(item.ranking.getUpdate_rule());
                    desViewHolder.tvDes.setPadding(padding_hor, 0, padding_hor, padding_ver);
                }
                break;
            case 2:
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                userViewHolder.item = item;
                userViewHolder.listener = userListener;
                final UserInfoEntity userInfoEntity = item.user;
                // The rank number comes from the user's position in the ranking list, found with
                // indexOf and so with UserInfoEntity's equals. For example, the entry at index 3
                // shows 4, and a user missing from the list gets -1 and shows 0.
                int index = item.ranking.getList().indexOf(userInfoEntity);
                userViewHolder.tvRanking.setText((index + 1) + "");
                DeepLinkUtils.loadImageWithRetry(userViewHolder.sdvAvatar, userInfoEntity.getAvatar());
                userViewHolder.tvUserName.setText(userInfoEntity.getUsername());
                // The ranking_points resource is a format string filled with the user's ranking
                // score.
                userViewHolder.tvScore.setText(String.format(userViewHolder.itemView.getResources().
                        getString(R.string.ranking_points), userInfoEntity.getRanking_score()));
                break;
            case 1:
                UserListViewHolder userListViewHolder = (UserListViewHolder) holder;
                userListViewHolder.item = item;
                userListViewHolder.listener = userListListener;

                // The list's first three entries fill slots one, two and three; entries after the
                // third are not shown in this row.
                List<UserInfoEntity> list = item.ranking.getList();
                int size = list.size();
                String points = userListViewHolder.itemView.getResources().getString(R.string.ranking_points);

                // An empty list hides slot one with GONE, while a missing second or third entry
                // uses INVISIBLE so the slot keeps its space. With two users, slots one and two
                // show, and slot three is blank but still laid out.
                if (size > 0) {
                    UserInfoEntity userInfoEntityOne = list.get(0);
                    DeepLinkUtils.loadImageWithRetry(userListViewHolder.sdvAvatarOne, userInfoEntityOne.getAvatar());
                    userListViewHolder.tvUserNameOne.setText(userInfoEntityOne.getUsername());
                    userListViewHolder.tvScoreOne.setText(String.format(points, userInfoEntityOne.getRanking_score()));
                    userListViewHolder.rlRankingOne.setVisibility(View.VISIBLE);
                } else {
                    userListViewHolder.rlRankingOne.setVisibility(View.GONE);
                }

                if (size > 1) {
                    UserInfoEntity userInfoEntityTwo = list.get(1);
                    DeepLinkUtils.loadImageWithRetry(userListViewHolder.sdvAvatarTwo, userInfoEntityTwo.getAvatar());
                    userListViewHolder.tvUserNameTwo.setText(userInfoEntityTwo.getUsername());
                    userListViewHolder.tvScoreTwo.setText(String.format(points, userInfoEntityTwo.getRanking_score()));
                    userListViewHolder.rlRankingTwo.setVisibility(View.VISIBLE);
                } else {
                    userListViewHolder.rlRankingTwo.setVisibility(View.INVISIBLE);
                }

                if (size > 2) {
                    UserInfoEntity userInfoEntityThree = list.get(2);
                    DeepLinkUtils.loadImageWithRetry(userListViewHolder.sdvAvatarThree, userInfoEntityThree.getAvatar());
                    userListViewHolder.tvUserNameThree.setText(userInfoEntityThree.getUsername());
                    userListViewHolder.tvScoreThree.setText(String.format(points, userInfoEntityThree.getRanking_score()));
                    userListViewHolder.rlRankingThree.setVisibility(View.VISIBLE);
                } else {
                    userListViewHolder.rlRankingThree.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }

    /**
     * Type 2 has no case here and falls to the default, so any value other than 0 and 1 yields a
     * single-user row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case DesViewHolder.TYPE_DES:
                return new DesViewHolder(parent);
            case 1:
                return new UserListViewHolder(parent);
            default:
                return new UserViewHolder(parent);
        }
    }

    static public class DesViewHolder extends BaseViewHolder2 {
        public static final int TYPE_DES = 0;

        @BindView(R.id.tv_des)
        public TextView tvDes;

        private DesViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_ranking_des);
        }
    }

    static public class UserListViewHolder extends BaseViewHolder2 {

        @BindView(R.id.rl_ranking_two)
        public RelativeLayout rlRankingTwo;
        @BindView(R.id.sdv_avatar_two)
        public SimpleDraweeView sdvAvatarTwo;
        @BindView(R.id.tv_user_name_two)
        public TextView tvUserNameTwo;
        @BindView(R.id.tv_score_two)
        public TextView tvScoreTwo;

        @BindView(R.id.rl_ranking_one)
        public RelativeLayout rlRankingOne;
        @BindView(R.id.sdv_avatar_one)
        public SimpleDraweeView sdvAvatarOne;
        @BindView(R.id.tv_user_name_one)
        public TextView tvUserNameOne;
        @BindView(R.id.tv_score_one)
        public TextView tvScoreOne;

        @BindView(R.id.rl_ranking_three)
        public RelativeLayout rlRankingThree;
        @BindView(R.id.sdv_avatar_three)
        public SimpleDraweeView sdvAvatarThree;
        @BindView(R.id.tv_user_name_three)
        public TextView tvUserNameThree;
        @BindView(R.id.tv_score_three)
        public TextView tvScoreThree;


        /**
         * Filled by bindItem on each bind, since a recycled holder may now show a different
         * ranking.
         */
        public OnUserListClickListener listener;
        public UserRankingItem item;

        private UserListViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_ranking_user_list);
        }

        /**
         * The listener must be a UserRankingFragment, or the cast throws. Slot two maps to index 1
         * of the list as read at click time; bindItem leaves the slot visible, and so tappable,
         * only when the list has at least two entries.
         */
        @OnClick(R.id.rl_ranking_two)
        public void onRlRankingTwoClicked() {
            if (listener != null) {
                // the listener is the hosting ranking fragment
                Fragment fragment = (UserRankingFragment) listener;
                fragment.startActivity(UserHomeActivity.createIntent(fragment.getContext(),
                        "" + item.ranking.getList().get(1).getId()));
            }
        }

        /**
         * Opens the home screen of the list's first entry, passing its id as a string.
         */
        @OnClick(R.id.rl_ranking_one)
        public void onRlRankingOneClicked() {
            if (listener != null) {
                Fragment fragment = (UserRankingFragment) listener;
                fragment.startActivity(UserHomeActivity.createIntent(fragment.getContext(),
                        "" + item.ranking.getList().get(0).getId()));
            }
        }

        /**
         * Uses index 2, the third entry, which bindItem shows in slot three.
         */
        @OnClick(R.id.rl_ranking_three)
        public void onRlRankingThreeClicked() {
            if (listener != null) {
                Fragment fragment = (UserRankingFragment) listener;
                fragment.startActivity(UserHomeActivity.createIntent(fragment.getContext(),
                        "" + item.ranking.getList().get(2).getId()));
            }
        }

        /**
         * An empty marker type: the click methods read nothing from it but cast it to the
         * fragment.
         */
        public interface OnUserListClickListener {
        }
    }


    static public class UserViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;
        @BindView(R.id.tv_score)
        public TextView tvScore;

        /**
         * Both are set in bindItem; item.user supplies the id that a tap opens.
         */
        public OnUserClickListener listener;
        public UserRankingItem item;

        private UserViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_ranking_user);
        }

        @OnClick(R.id.ll_root)
        public void onViewClicked() {
            if (listener != null) {
                // the listener is the hosting ranking fragment
                Fragment fragment = (UserRankingFragment) listener;
                // The id is turned into text by string concatenation, because createIntent takes
                // the user id as a string.
                fragment.startActivity(UserHomeActivity.createIntent(fragment.getContext(), "" + item.user.getId()));
            }
        }

        public interface OnUserClickListener {
        }
    }
}
