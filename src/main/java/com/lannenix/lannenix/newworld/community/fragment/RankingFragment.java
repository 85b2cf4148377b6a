/*
 * Hosts a two-page ranking pager, articles first and users second, with a tab strip whose cursor
 * view slides between the two tab labels. initViews registers this fragment as the pager's
 * page-change listener and the app bar's offset listener, installs the two child fragments and
 * selects page 0 with its tab styled. onPageScrolled places the cursor using the labels' measured
 * left edges and widths, and onPageSelected restyles the labels. onOffsetChanged swaps the tab
 * strip background once the app bar has collapsed past a threshold.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.display.AppUtils;
import app.productdetail.pager.TabPagerAdapter;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.activity.CommunityActivity;

import java.util.ArrayList;

public class RankingFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.abl)
    public AppBarLayout abl;
    @BindView(R.id.tv_community)
    public TextView tvCommunity;
    @BindView(R.id.tv_article)
    public TextView tvArticle;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.cl_tab)
    public ConstraintLayout clTab;
    @BindView(R.id.v_cursor)
    public View vCursor;
    @BindView(R.id.vp)
    public ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        // Back switches CommunityActivity to tab 0; in any other host it does nothing.
        Activity activity = this.activity;
        if (activity instanceof CommunityActivity) {
            ((CommunityActivity) activity).selectTab(0);
        }
    }

    @OnClick(R.id.tv_article)
    public void onTvArticleClicked() {
        // The animated scroll drives onPageScrolled and onPageSelected, which move the cursor and
        // restyle the labels.
        vp.setCurrentItem(0, true);
    }

    @OnClick(R.id.tv_user)
    public void onTvUserClicked() {
        vp.setCurrentItem(1, true);
    }

    @Override
    public void initViews() {
        abl.addOnOffsetChangedListener(this);
        vp.addOnPageChangeListener(this);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ArticleRankingFragment());
        fragments.add(new UserRankingFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // Styles page 0's label directly, so the tabs are right before any page event arrives.
        updateTabStyle(0);
        vp.setCurrentItem(0, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(getContext(), null, "Community Ranking");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int fromWidth = getTabWidth(position);
        int toWidth = getTabWidth(position + 1);
        int fromLeft = getTabLeft(position);
        int toLeft = getTabLeft(position + 1);
        // Each offset centres the cursor under a label: half of the label width minus the cursor
        // width.
        int fromOffset = (fromWidth - vCursor.getWidth()) / 2;
        int toOffset = (toWidth - vCursor.getWidth()) / 2;
        int lastOffset = fromLeft + fromOffset;
        // Between pages the cursor moves linearly from the current label's centred spot to the
        // next one's. Example: labels at left 0 width 100 and left 120 width 80, cursor 20 wide,
        // give fromOffset 40, toOffset 30 and offset 110, so at positionOffset 0.5 translationX is
        // 110 * 0.5 + 40 = 95.
        if (positionOffset > 0) {
            int offset = toLeft + toOffset - fromLeft - fromOffset;
            vCursor.setTranslationX(offset * positionOffset + lastOffset);
        } else {
            int x = fromLeft + fromOffset;
            vCursor.setTranslationX(x);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Any index other than 0 or 1 gives 0, and so do widths read before layout.
     */
    public final int getTabWidth(int position) {
        int width = 0;
        switch (position) {
            case 0:
                width = tvArticle.getWidth();
                break;
            case 1:
                width = tvUser.getWidth();
                break;
        }
        return width;
    }

    public final int getTabLeft(int position) {
        int left = 0;
        switch (position) {
            case 0:
                left = tvArticle.getLeft();
                break;
            case 1:
                left = tvUser.getLeft();
                break;
        }
        return left;
    }

    /**
     * The selected label is drawn fake-bold in text_main and the other plain in text_gray_800;
     * other positions change nothing.
     */
    public final void updateTabStyle(int position) {
        switch (position) {
            case 0:
                tvArticle.getPaint().setFakeBoldText(true);
                tvArticle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                tvUser.getPaint().setFakeBoldText(false);
                tvUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                break;
            case 1:
                tvArticle.getPaint().setFakeBoldText(false);
                tvArticle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
                tvUser.getPaint().setFakeBoldText(true);
                tvUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. The strip turns plain white once the bar has moved up 130 dp or more, and
        // gets its drawable background back otherwise.
        if (verticalOffset <= AppUtils.dpToPx(getContext(), -130.0F)) {
            clTab.setBackgroundColor(Color.WHITE);
        } else {
            clTab.setBackgroundResource(R.drawable.bg_community_ranking_tab);
        }
    }
}
