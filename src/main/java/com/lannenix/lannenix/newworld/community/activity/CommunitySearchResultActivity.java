/*
 * Shows search results for one keyword in three tabs (articles, survey lists and products), each
 * backed by its own fragment. onCreate reads the keyword and an optional uri from the intent,
 * shows the keyword in the search bar and opens the articles tab. selectTab hides every fragment
 * in the manager, then adds the chosen tab's fragment on first use or shows it again, and restyles
 * the three tab labels and underlines. The fragments get the keyword and uri once as arguments, so
 * switching tabs never reloads them with new input.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.display.AppUtils;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.newworld.community.fragment.ArticleFragment;
import com.lannenix.lannenix.newworld.community.fragment.CommunityProductFragment;
import com.lannenix.lannenix.newworld.community.fragment.SurveyListFragment;

public class CommunitySearchResultActivity extends BaseActivity {
    @BindView(R.id.tv_search)
    public TextView tvSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search_result;
    }

    @BindView(R.id.tv_article)
    public TextView tvArticle;
    @BindView(R.id.tv_product)
    public TextView tvProduct;

    @BindView(R.id.tv_survey_list)
    public TextView tvSurveyList;

    @BindView(R.id.v_article)
    public View vArticle;
    @BindView(R.id.v_product)
    public View vProduct;
    @BindView(R.id.v_survey_list)
    public View vSurveyList;
    public ArticleFragment articleFragment;
    /**
     * -1 matches no tab, so the first selectTab call, including selectTab(0) in onCreate, always
     * does its work.
     */
    public int currentTab = -1;
    /**
     * May be null when the intent has no "keyword" extra; it is passed on unchanged to the
     * fragments and the search bar.
     */
    public String keyword;
    public CommunityProductFragment productFragment;
    public SurveyListFragment surveyListFragment;
    /**
     * Optional; read as a Parcelable extra and handed to each fragment, null when absent.
     */
    public Uri uri;

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    /**
     * With a true "lannenixSearch" extra, the search bar opens SearchInputActivity. Otherwise,
     * including for intents from createIntent, it returns to CommunitySearchActivity. Either way
     * the current keyword, possibly null, is passed on.
     */
    @OnClick(R.id.ll_search)
    public void onLlSearchClicked() {
        if (getIntent().getBooleanExtra("lannenixSearch", false)) {
            Intent intent = new Intent(this, SearchInputActivity.class);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
            return;
        }
        startActivity(new Intent(getApplicationContext(), CommunitySearchActivity.class).putExtra("keyword", keyword));
    }

    @OnClick(R.id.tv_article)
    public void onTvArticleClicked() {
        selectTab(0);
    }

    @OnClick(R.id.tv_product)
    public void onTvProductClicked() {
        // The tab indexes do not follow the label order: products are 2 and survey lists are 1.
        selectTab(2);
    }

    @OnClick(R.id.tv_survey_list)
    public void onTvSurveyListClicked() {
        selectTab(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("keyword");
        uri = (Uri) getIntent().getParcelableExtra("uri");
        tvSearch.setText(keyword);
        // Must come after the keyword and uri are read, since the article fragment is created here
        // with them as arguments.
        selectTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community List");
    }

    /**
     * Shows the tab at the given index (0 articles, 1 survey list, 2 products),
     * creating its fragment on first use.
     */
    public final void selectTab(int tab) {
        // Tapping the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (tab != currentTab) {
            currentTab = tab;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transactionHelper = fm.beginTransaction();
            // Hiding every fragment the manager holds, not just the three fields, leaves only the
            // chosen one visible after the commit.
            for (Fragment fragment : fm.getFragments()) {
                transactionHelper.hide(fragment);
            }
            // Any other index still updates currentTab, hides all fragments and commits, but adds
            // nothing and leaves the label styles as they were.
            if (tab != 0) {
                if (tab != 1) {
                    if (tab == 2) {
                        CommunityProductFragment communityProductFragment = productFragment;
                        if (communityProductFragment == null) {
                            CommunityProductFragment fragment = new CommunityProductFragment();
                            Bundle bundle = new Bundle();
                            // Each fragment gets type 0 along with the same keyword and uri, fixed
                            // at creation time.
                            bundle.putInt("type", 0);
                            bundle.putString("keyword", keyword);
                            bundle.putParcelable("uri", uri);
                            fragment.setArguments(bundle);
                            productFragment = fragment;
                            // The fragment is kept in its field so later visits call show()
                            // instead of adding a second copy into fl_content.
                            transactionHelper.add(R.id.fl_content, productFragment);
                        } else {
                            transactionHelper.show(communityProductFragment);
                        }
                        // The selected label is bold in the main text color with its underline
                        // visible; the other two are plain gray with their underlines gone.
                        tvArticle.getPaint().setFakeBoldText(false);
                        tvArticle.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                        vArticle.setVisibility(View.GONE);
                        tvSurveyList.getPaint().setFakeBoldText(false);
                        tvSurveyList.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                        vSurveyList.setVisibility(View.GONE);
                        tvProduct.getPaint().setFakeBoldText(true);
                        tvProduct.setTextColor(ContextCompat.getColor(this, R.color.text_main));
                        vProduct.setVisibility(View.VISIBLE);
                    }
                } else {
                    SurveyListFragment existingSurveyList = surveyListFragment;
                    if (existingSurveyList == null) {
                        SurveyListFragment fragment = new SurveyListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("keyword", keyword);
                        bundle.putParcelable("uri", uri);
                        fragment.setArguments(bundle);
                        surveyListFragment = fragment;
                        transactionHelper.add(R.id.fl_content, surveyListFragment);
                    } else {
                        transactionHelper.show(existingSurveyList);
                    }
                    tvArticle.getPaint().setFakeBoldText(false);
                    tvArticle.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                    vArticle.setVisibility(View.GONE);
                    tvSurveyList.getPaint().setFakeBoldText(true);
                    tvSurveyList.setTextColor(ContextCompat.getColor(this, R.color.text_main));
                    vSurveyList.setVisibility(View.VISIBLE);
                    tvProduct.getPaint().setFakeBoldText(false);
                    tvProduct.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                    vProduct.setVisibility(View.GONE);
                }
            } else {
                ArticleFragment existingArticle = articleFragment;
                if (existingArticle == null) {
                    ArticleFragment fragment = new ArticleFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("keyword", keyword);
                    bundle.putParcelable("uri", uri);
                    fragment.setArguments(bundle);
                    articleFragment = fragment;
                    transactionHelper.add(R.id.fl_content, articleFragment);
                } else {
                    transactionHelper.show(existingArticle);
                }
                tvArticle.getPaint().setFakeBoldText(true);
                tvArticle.setTextColor(ContextCompat.getColor(this, R.color.text_main));
                vArticle.setVisibility(View.VISIBLE);
                tvSurveyList.getPaint().setFakeBoldText(false);
                tvSurveyList.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                vSurveyList.setVisibility(View.GONE);
                tvProduct.getPaint().setFakeBoldText(false);
                tvProduct.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
                vProduct.setVisibility(View.GONE);
            }
            // Hides and the add or show for this tab are applied together in one commit.
            transactionHelper.commit();
        }
    }

    /**
     * The intent carries no "lannenixSearch" extra, so the search bar of the opened screen leads back
     * to CommunitySearchActivity.
     */
    public static Intent createIntent(Context context, String keyword, Uri uri) {
        return new Intent(context, CommunitySearchResultActivity.class).putExtra("keyword", keyword).putExtra("uri", uri);
    }
}
