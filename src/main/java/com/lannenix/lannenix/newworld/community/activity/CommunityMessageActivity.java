package com.lannenix.lannenix.newworld.community.activity;

import app.display.AppUtils;
import app.productdetail.pager.TabPagerAdapter;
import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.fragment.CommunityMessageCommentFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityMessageLikeFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityMessageNotifyFragment;

import java.util.ArrayList;

/**
 * Three pages: 0 comments, 1 likes, 2 notifications. The cursor view slides under the labels as
 * the pager scrolls.
 */
public class CommunityMessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.tv_like)
    public TextView tvLike;
    @BindView(R.id.tv_notify)
    public TextView tvNotify;
    @BindView(R.id.v_cursor)
    public View vCursor;
    @BindView(R.id.v_comment_badge)
    public View vCommentBadge;
    @BindView(R.id.v_like_badge)
    public View vLikeBadge;
    @BindView(R.id.v_notify_badge)
    public View vNotifyBadge;
    @BindView(R.id.vp)
    public ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the adapter is set so scroll and selection callbacks from the first
        // layout are received.
        vp.addOnPageChangeListener(this);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityMessageCommentFragment());
        fragments.add(new CommunityMessageLikeFragment());
        fragments.add(new CommunityMessageNotifyFragment());

        TabPagerAdapter vpAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(vpAdapter);

        // Moving to the page that is already current reports no page selection, so the default
        // tab's style is applied directly.
        updateTabStyle(DEFAULT_TAB);
        vp.setCurrentItem(DEFAULT_TAB, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Notification");
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_comment)
    public void onTvCommentClicked() {
        // Label styles follow through onPageSelected, not through these click handlers.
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
     * Each dot is shown only for a count above 0. Zero or negative hides it.
     */
    public void updateBadges(int unreadComment, int unreadLike, int unreadNotify) {
        vCommentBadge.setVisibility(unreadComment > 0 ? View.VISIBLE : View.GONE);
        vLikeBadge.setVisibility(unreadLike > 0 ? View.VISIBLE : View.GONE);
        vNotifyBadge.setVisibility(unreadNotify > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: label 0 has left 0 and width 100, label 1 has left 100 and width 120, and the
     * cursor is 40 wide. Then before = 30 and after = 40. At offset 0.5 the cursor is at 30 + (140
     * - 30) * 0.5 = 85.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currentWidth = getTabWidth(position);
        // On the last page, position + 1 is 3 and both helpers return 0. Those values only enter
        // the formula when positionOffset > 0.
        int nextWidth = getTabWidth(position + 1);

        int currentLeft = getTabLeft(position);
        int nextLeft = getTabLeft(position + 1);

        // This is integer division, so an odd difference rounds toward zero. A cursor wider than
        // the tab gives a negative value and extends left of the label.
        int before = (currentWidth - vCursor.getWidth()) / 2;
        int after = (nextWidth - vCursor.getWidth()) / 2;

        // Centre the cursor under the tab, interpolating towards the next tab while scrolling
        if (positionOffset > 0) {
            vCursor.setTranslationX(currentLeft + before + (nextLeft + after - currentLeft - before) * positionOffset);
        } else {
            vCursor.setTranslationX(currentLeft + before);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyle(position);
    }

    /**
     * Positions outside 0 to 2 change no label.
     */
    public final void updateTabStyle(int position) {
        switch (position) {
            case 0:
                tvComment.getPaint().setFakeBoldText(true);
                tvComment.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_main));

                tvLike.getPaint().setFakeBoldText(false);
                tvLike.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));

                tvNotify.getPaint().setFakeBoldText(false);
                tvNotify.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                break;
            case 1:
                tvComment.getPaint().setFakeBoldText(false);
                tvComment.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));

                tvLike.getPaint().setFakeBoldText(true);
                tvLike.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_main));

                tvNotify.getPaint().setFakeBoldText(false);
                tvNotify.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                break;
            case 2:
                tvComment.getPaint().setFakeBoldText(false);
                tvComment.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));

                tvLike.getPaint().setFakeBoldText(false);
                tvLike.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));

                tvNotify.getPaint().setFakeBoldText(true);
                tvNotify.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_main));
                break;
        }
    }

    /**
     * getLeft is measured from each label's parent, so the cursor only lines up if its
     * untranslated position shares that origin. Positions outside 0 to 2 give 0.
     */
    public final int getTabLeft(int position) {
        switch (position) {
            case 0:
                return tvComment.getLeft();
            case 1:
                return tvLike.getLeft();
            case 2:
                return tvNotify.getLeft();
        }

        return 0;
    }

    /**
     * Returns 0 for positions outside 0 to 2, which makes before and after negative half the
     * cursor width.
     */
    public final int getTabWidth(int position) {
        switch (position) {
            case 0:
                return tvComment.getWidth();
            case 1:
                return tvLike.getWidth();
            case 2:
                return tvNotify.getWidth();
        }

        return 0;
    }
}
