/*
 * Shows a two-tab ranking screen: a ViewPager holds an article-ranking page at index 0 and a
 * user-ranking page at index 1. The two tab labels move the pager on click. Pager callbacks
 * restyle the labels when a page is selected and slide a cursor view beneath them while the pages
 * scroll. Tab positions come from the laid-out labels through getTabLeft and getTabWidth, so both
 * helpers must agree with the fragment order set in onCreate. A separate app bar listener switches
 * the tab row background once the header has collapsed far enough.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.fragment.ArticleRankingFragment;
import com.lannenix.lannenix.newworld.community.fragment.UserRankingFragment;

import app.productdetail.pager.TabPagerAdapter;
import app.ui.base.BaseActivity;
import app.display.AppUtils;

import java.util.ArrayList;

/**
 * The activity registers itself as listener for both the pager and the app bar, so these callbacks
 * drive all tab styling and cursor motion.
 */
public class RankingActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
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

    public static Intent createIntent(Context context) {
        return new Intent(context, RankingActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The offset listener only recolors the tab row; the page listener moves the cursor and
        // restyles the labels.
        abl.addOnOffsetChangedListener(this);
        vp.addOnPageChangeListener(this);

        // Insertion order fixes the tab indices used everywhere else: 0 is the article list and 1
        // is the user list, matching the click handlers and the position switches below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ArticleRankingFragment());
        fragments.add(new UserRankingFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // Styles for tab 0 are applied directly here rather than relying on a page callback for
        // the starting page.
        updateTabStyles(0);
        vp.setCurrentItem(0, false);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_article)
    public void onTvArticleClicked() {
        // Smooth scrolling lets onPageScrolled animate the cursor along the way, and
        // onPageSelected restyles the labels when the page lands.
        vp.setCurrentItem(0, true);
    }

    @OnClick(R.id.tv_user)
    public void onTvUserClicked() {
        vp.setCurrentItem(1, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For the last tab, position + 1 has no label, so both helpers return 0. Those zeros are
        // only used by the interpolation branch, which runs when positionOffset is above 0.
        int selfTabWidth = getTabWidth(position);
        int selfTabLeft = getTabLeft(position);
        int targetTabWidth = getTabWidth(position + 1);
        int targetTabLeft = getTabLeft(position + 1);
        // Inset that centers the cursor under a label, using integer division: a label 100 px wide
        // with a 40 px cursor gives (100 - 40) / 2 = 30.
        int offsetSelf = (selfTabWidth - vCursor.getWidth()) / 2;
        int offsetTarget = (targetTabWidth - vCursor.getWidth()) / 2;

        // 光标居中于标签下方，滑动时从当前标签平移到下一个标签
        if (positionOffset > 0) {
            // Linear blend from the centered spot under the current label to the centered spot
            // under the next one. Example: tab 0 has left 0 and width 100, tab 1 has left 120 and
            // width 80, and the cursor is 40 px wide. The offsets are 30 and 20, so halfway gives
            // 30 + 0.5 * (120 + 20 - 0 - 30) = 85.
            vCursor.setTranslationX(
                    selfTabLeft + offsetSelf + positionOffset * (targetTabLeft + offsetTarget - selfTabLeft - offsetSelf)
            );
        } else {
            // With no partial scroll, the cursor rests centered under the current label.
            vCursor.setTranslationX(selfTabLeft + offsetSelf);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyles(position);
    }

    /**
     * Returns the label's left edge as laid out in its parent, or 0 for any index other than 0 or
     * 1. Before layout the value is also 0.
     */
    public final int getTabLeft(int position) {
        int result;
        switch (position) {
            case 0: {
                result = tvArticle.getLeft();
                break;
            }
            case 1: {
                result = tvUser.getLeft();
                break;
            }
            default:
                result = 0;
        }
        return result;
    }

    /**
     * Returns the label's laid-out width, with the same index mapping and zero fallback as
     * getTabLeft.
     */
    public final int getTabWidth(int position) {
        int result;
        switch (position) {
            case 0: {
                result = tvArticle.getWidth();
                break;
            }
            case 1: {
                result = tvUser.getWidth();
                break;
            }
            default:
                result = 0;
        }
        return result;
    }

    /**
     * The selected label gets fake-bold text in the main text color and the other label gets
     * regular gray text. Indices outside 0 and 1 change nothing.
     */
    public final void updateTabStyles(int position) {
        switch (position) {
            case 0: {
                tvArticle.getPaint().setFakeBoldText(true);
                tvArticle.setTextColor(ContextCompat.getColor(this, R.color.text_main));
                tvUser.getPaint().setFakeBoldText(false);
                tvUser.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                break;
            }
            case 1: {
                tvArticle.getPaint().setFakeBoldText(false);
                tvArticle.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                tvUser.getPaint().setFakeBoldText(true);
                tvUser.setTextColor(ContextCompat.getColor(this, R.color.text_main));
                break;
            }
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Ranking");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset becomes more negative as the app bar collapses, and the threshold is -130
        // dp converted to pixels. At a density of 3 it is -390 px, so an offset of -400 px
        // switches the row to plain white and -200 px keeps the drawable background.
        if (verticalOffset <= AppUtils.dpToPx(this, -130.0F)) {
            clTab.setBackgroundColor(Color.WHITE);
        } else {
            clTab.setBackgroundResource(R.drawable.bg_community_ranking_tab);
        }
    }
}
