package com.lannenix.lannenix.newworld.community.activity;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityMessageFragment;
import com.lannenix.lannenix.newworld.community.fragment.ProfileFragment;
import com.lannenix.lannenix.newworld.community.fragment.RankingFragment;

import java.util.List;

/**
 * Hosts four bottom tabs by index: 0 community, 1 rank, 2 message, 3 profile. Each tab's fragment
 * is built on first selection and then reused from its field.
 */
public class CommunityActivity extends BaseActivity {

    @BindView(R.id.iv_community)
    public ImageView ivCommunity;
    @BindView(R.id.iv_profile)
    public ImageView ivProfile;
    @BindView(R.id.iv_rank)
    public ImageView ivRank;
    @BindView(R.id.iv_message)
    public ImageView ivMessage;
    @BindView(R.id.tv_badge)
    public TextView tvBadge;
    @BindView(R.id.tv_community)
    public TextView tvCommunity;
    @BindView(R.id.tv_profile)
    public TextView tvProfile;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_message)
    public TextView tvMessage;

    public CommunityFragment communityFragment;
    public RankingFragment rankingFragment;
    public CommunityMessageFragment messageFragment;
    public ProfileFragment profileFragment;
    public ImageView[] tabIcons;
    public TextView[] tabLabels;

    /**
     * Starts at -1 so the first selectTab(0) from onCreate is not skipped by the same-tab check.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these arrays defines the tab index, and selectTab indexes both arrays with
        // it, so it must stay in step with the switch cases.
        tabIcons = new ImageView[]{ivCommunity, ivRank, ivMessage, ivProfile};
        tabLabels = new TextView[]{tvCommunity, tvRank, tvMessage, tvProfile};
        for (TextView label : tabLabels) {
            label.getPaint().setFakeBoldText(true);
        }
        // Reuse fragments the manager restored after recreation instead of adding new ones
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityFragment) {
                communityFragment = (CommunityFragment) fragment;
            } else if (fragment instanceof RankingFragment) {
                rankingFragment = (RankingFragment) fragment;
            } else if (fragment instanceof CommunityMessageFragment) {
                messageFragment = (CommunityMessageFragment) fragment;
            } else if (fragment instanceof ProfileFragment) {
                profileFragment = (ProfileFragment) fragment;
            }
        }
        selectTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community");

        if (DeepLinkUtils.isUserLoggedIn()) {
            updateBadge();
        }
    }

    /**
     * Selecting the tab that is already current does nothing. The tab must be 0 to 3; any other
     * value passes the switch but fails at tabIcons[tab].
     */
    public void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }

        // The message tab requires a logged-in user
        if (tab == 2 && !DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }

        // Set only after the login check, so a refused message tab keeps the previous tab and a
        // later attempt is not treated as a repeat.
        currentTab = tab;

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fth = fm.beginTransaction();

        // Every fragment the manager returns is passed to fth.hide before the chosen tab's fragment
        // is handled below.
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment fragment : fragmentList) {
            fth.hide(fragment);
        }

        switch (tab) {
            case 0:
                // A new fragment is created only while the field is null; after that the cached
                // instance goes to fth.show.
                if (communityFragment == null) {
                    communityFragment = new CommunityFragment();
                    fth.add(R.id.fl_content, communityFragment);
                } else {
                    fth.show(communityFragment);
                }

                ivCommunity.setSelected(true);
                ivProfile.setSelected(false);
                break;
            case 1:
                if (rankingFragment == null) {
                    rankingFragment = new RankingFragment();
                    fth.add(R.id.fl_content, rankingFragment);
                } else {
                    fth.show(rankingFragment);
                }

                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new CommunityMessageFragment();
                    fth.add(R.id.fl_content, messageFragment);
                } else {
                    fth.show(messageFragment);
                }
                break;
            case 3:
                if (profileFragment == null) {
                    profileFragment = new ProfileFragment();
                    fth.add(R.id.fl_content, profileFragment);
                } else {
                    fth.show(profileFragment);
                }

                ivCommunity.setSelected(false);
                ivProfile.setSelected(true);
                break;
            default:
                break;
        }

        // All icons and labels are reset before the chosen one is marked, so the earlier
        // setSelected calls in the switch end up the same for every tab.
        for (ImageView iv : tabIcons) {
            iv.setSelected(false);
        }
        tabIcons[tab].setSelected(true);

        for (TextView tv : tabLabels) {
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
        }
        tabLabels[tab].setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_main));

        fth.commit();
    }

    /**
     * Shows the stored notice count only when it is positive, e.g. 3 shows "3". Missing user info
     * or a count of 0 or less hides the badge.
     */
    public void updateBadge() {
        UserInfoEntity userInfoEntity = DeepLinkUtils.loadUserInfo();
        if (userInfoEntity != null && userInfoEntity.getExp_notice_count() > 0) {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(userInfoEntity.getExp_notice_count() + "");
        } else {
            tvBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the profile tab returns to the community tab
        if (currentTab == 3) {
            selectTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ll_community)
    public void onLlCommunityClicked() {
        selectTab(0);
    }

    @OnClick(R.id.ll_rank)
    public void onLlRankClicked() {
        selectTab(1);
    }

    /**
     * Publishing opens a separate screen and leaves currentTab unchanged.
     */
    @OnClick(R.id.ll_publish)
    public void onLlPublishClicked() {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        Intent intent = ReleaseActivity.createIntent(getApplicationContext());
        startActivity(intent);
    }

    @OnClick(R.id.ll_message)
    public void onLlMessageClicked() {
        selectTab(2);
    }

    @OnClick(R.id.ll_profile)
    public void onLlProfileClicked() {
        // Login for the profile tab is checked here, not in selectTab, so calling selectTab(3)
        // directly skips it.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }

        selectTab(3);
    }
}
