/*
 * Shows three pages (comments, likes, notifications) in a ViewPager under a row of tab labels with
 * a sliding cursor. Tapping a label moves the pager. The pager's callbacks then bold and recolor
 * the selected label and slide the cursor between the centres of neighbouring labels as the user
 * swipes. Hiding or showing the fragment asks a CommunityActivity host to refresh its badge, and
 * the back icon switches that host to its first tab.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import app.productdetail.pager.TabPagerAdapter;
import app.ui.base.BaseFragment;
import app.display.AppUtils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.activity.CommunityActivity;

import java.util.ArrayList;

/**
 * 评论、点赞、通知页面
 */
public class CommunityMessageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.v_comment_badge)
    public View vCommentBadge;
    @BindView(R.id.tv_like)
    public TextView tvLike;
    @BindView(R.id.v_like_badge)
    public View vLikeBadge;
    @BindView(R.id.tv_notify)
    public TextView tvNotify;
    @BindView(R.id.v_notify_badge)
    public View vNotifyBadge;
    @BindView(R.id.v_cursor)
    public View vCursor;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_message;
    }

    /**
     * The page order here (comments, likes, notifications) must match positions 0 to 2 as used by
     * the label click handlers, updateTabStyle, getTabLeft and getTabWidth.
     */
    @Override
    public void initViews() {
        vp.addOnPageChangeListener(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityMessageCommentFragment());
        fragments.add(new CommunityMessageLikeFragment());
        fragments.add(new CommunityMessageNotifyFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // Styles the first label directly instead of waiting for a page-selected callback for the
        // initial page.
        updateTabStyle(0);
        vp.setCurrentItem(0, false);
    }

    /**
     * Runs on both hide and show, so the host's badge is refreshed each time visibility toggles.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Activity activity = this.activity;
        if (activity instanceof CommunityActivity) {
            ((CommunityActivity) activity).updateBadge();
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        // Acts only when the host is a CommunityActivity; under any other host the back icon does
        // nothing.
        Activity activity = this.activity;
        if (activity instanceof CommunityActivity) {
            ((CommunityActivity) activity).selectTab(0);
        }
    }

    @OnClick(R.id.tv_comment)
    public void onTvCommentClicked() {
        vp.setCurrentItem(0, true);
    }

    @OnClick(R.id.tv_like)
    public void onTvLikeClicked() {
        vp.setCurrentItem(1, true);
    }

    @OnClick(R.id.tv_notify)
    public void onTvNotifyClicked() {
        vp.setCurrentItem(2, true);
    }

    /**
     * Places the cursor centred under a label, interpolating by positionOffset between the current
     * label and the next one. For example, with the current label at left 0 and width 100, the
     * next at left 100 and width 100, and a cursor 20 wide, both centring offsets are 40, and at
     * offset 0.5 x = (140 - 40) * 0.5 + 40 = 90.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float x;
        int thisTabWidth = getTabWidth(position);
        // Past the last page, position + 1 has no label, so getTabLeft and getTabWidth return 0
        // for it; when positionOffset is 0 the else branch uses only the current label.
        int nextTabWidth = getTabWidth(position + 1);
        int thisTabLeft = getTabLeft(position);
        int nextTabLeft = getTabLeft(position + 1);
        // Integer division drops half a pixel whenever the width difference is odd, for example
        // (101 - 20) / 2 = 40.
        int centralThisTabWidth = (thisTabWidth - vCursor.getWidth()) / 2;
        int centralNextTabWidth = (nextTabWidth - vCursor.getWidth()) / 2;
        if (positionOffset > 0) {
            x = (nextTabLeft + centralNextTabWidth - thisTabLeft - centralThisTabWidth) * positionOffset
                            + (thisTabLeft + centralThisTabWidth);
        }
        else {
            x = thisTabLeft + centralThisTabWidth;
        }
        vCursor.setTranslationX(x);
    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Bolds the selected label and colors it text_main, while the other two get text_gray_800;
     * positions outside 0 to 2 change nothing.
     */
    public final void updateTabStyle(int position) {
        switch (position) {
            case 0:
                tvComment.getPaint().setFakeBoldText(true);
                tvComment.setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                tvLike.getPaint().setFakeBoldText(false);
                tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                tvNotify.getPaint().setFakeBoldText(false);
                tvNotify.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                break;
            case 1:
                tvComment.getPaint().setFakeBoldText(false);
                tvComment.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                tvLike.getPaint().setFakeBoldText(true);
                tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                tvNotify.getPaint().setFakeBoldText(false);
                tvNotify.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                break;
            case 2:
                tvComment.getPaint().setFakeBoldText(false);
                tvComment.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                tvLike.getPaint().setFakeBoldText(false);
                tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                tvNotify.getPaint().setFakeBoldText(true);
                tvNotify.setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                break;
        }
    }

    /**
     * Left edges are read from the labels' current layout, so they are 0 until the row has been
     * laid out.
     */
    public final int getTabLeft(int position) {
        switch (position) {
            case 0:
                return tvComment.getLeft();
            case 1:
                return tvLike.getLeft();
            case 2:
                return tvNotify.getLeft();
            default:
                return 0;
        }
    }

    public final int getTabWidth(int position) {
        switch (position) {
            case 0:
                return tvComment.getWidth();
            case 1:
                return tvLike.getWidth();
            case 2:
                return tvNotify.getWidth();
            default:
                return 0;
        }
    }

    /**
     * Logs a screen view each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(getContext(), null, "Community Notification");
    }
}
