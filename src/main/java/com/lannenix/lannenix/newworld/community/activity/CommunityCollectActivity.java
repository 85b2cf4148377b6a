package com.lannenix.lannenix.newworld.community.activity;

import app.display.AppUtils;
import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.fragment.ArticleFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityProductFragment;
import com.lannenix.lannenix.newworld.community.fragment.SurveyListFragment;

import java.util.List;

/**
 * Favourites screen with three tabs: 0 articles, 1 survey list, 2 products. Each fragment is
 * created once and reused.
 */
public class CommunityCollectActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.tv_article)
    public TextView tvArticle;
    @BindView(R.id.v_article)
    public View vArticle;
    @BindView(R.id.tv_survey_list)
    public TextView tvSurveyList;
    @BindView(R.id.v_survey_list)
    public View vSurveyList;
    @BindView(R.id.tv_product)
    public TextView tvProduct;
    @BindView(R.id.v_product)
    public View vProduct;

    public ArticleFragment articleFragment;
    public SurveyListFragment surveyListFragment;
    public CommunityProductFragment productFragment;

    /**
     * -1 lets the first selectTab(DEFAULT_TAB) pass the same-tab check.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_collect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuse fragments the manager restored after recreation instead of adding new ones
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleFragment) {
                articleFragment = (ArticleFragment) fragment;
            } else if (fragment instanceof SurveyListFragment) {
                surveyListFragment = (SurveyListFragment) fragment;
            } else if (fragment instanceof CommunityProductFragment) {
                productFragment = (CommunityProductFragment) fragment;
            }
        }
        selectTab(DEFAULT_TAB);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community My Favorites");
    }

    /**
     * Repeating the current tab does nothing. Values other than 0 to 2 still update currentTab but
     * leave the fragments and tab styles unchanged.
     */
    public final void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }

        currentTab = tab;

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fth = fm.beginTransaction();

        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment fragment : fragmentList) {
            fth.hide(fragment);
        }

        switch (tab) {
            case 0:
                if (articleFragment == null) {
                    articleFragment = new ArticleFragment();
                    Bundle args = new Bundle();
                    // Each fragment gets "type" = 1 only when it is created. Reused instances keep
                    // the arguments they already have.
                    args.putInt("type", 1);
                    articleFragment.setArguments(args);
                    fth.add(R.id.fl_content, articleFragment);
                } else {
                    fth.show(articleFragment);
                }

                // Every case sets the bold text, colour and underline of all three tabs. This
                // resets the previous tab's look, so a new tab has to be added to every case.
                tvArticle.getPaint().setFakeBoldText(true);
                tvArticle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_main));
                vArticle.setVisibility(View.VISIBLE);

                tvSurveyList.getPaint().setFakeBoldText(false);
                tvSurveyList.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                vSurveyList.setVisibility(View.GONE);

                tvProduct.getPaint().setFakeBoldText(false);
                tvProduct.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                vProduct.setVisibility(View.GONE);
                break;
            case 1:
                if (surveyListFragment == null) {
                    surveyListFragment = new SurveyListFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", 1);
                    surveyListFragment.setArguments(args);
                    fth.add(R.id.fl_content, surveyListFragment);
                } else {
                    fth.show(surveyListFragment);
                }

                tvArticle.getPaint().setFakeBoldText(false);
                tvArticle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                vArticle.setVisibility(View.GONE);

                tvSurveyList.getPaint().setFakeBoldText(true);
                tvSurveyList.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_main));
                vSurveyList.setVisibility(View.VISIBLE);

                tvProduct.getPaint().setFakeBoldText(false);
                tvProduct.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                vProduct.setVisibility(View.GONE);
                break;
            case 2:
                if (productFragment == null) {
                    productFragment = new CommunityProductFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", 1);
                    productFragment.setArguments(args);
                    fth.add(R.id.fl_content, productFragment);
                } else {
                    fth.show(productFragment);
                }

                tvArticle.getPaint().setFakeBoldText(false);
                tvArticle.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                vArticle.setVisibility(View.GONE);

                tvSurveyList.getPaint().setFakeBoldText(false);
                tvSurveyList.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray_800));
                vSurveyList.setVisibility(View.GONE);

                tvProduct.getPaint().setFakeBoldText(true);
                tvProduct.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_main));
                vProduct.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        fth.commit();
    }

    /**
     * Back simply closes the screen. There is no tab-level back handling.
     */
    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_article)
    public void onTvArticleClicked() {
        selectTab(0);
    }

    @OnClick(R.id.tv_survey_list)
    public void onTvSurveyListClicked() {
        selectTab(1);
    }

    @OnClick(R.id.tv_product)
    public void onTvProductClicked() {
        selectTab(2);
    }
}
