/*
 * Connects the views of CommunitySearchResultActivity's layout to its fields and click handlers,
 * as Butterknife does. The constructor looks up each required view, stores the tab labels,
 * underlines and search text in the activity, and attaches debounced click listeners to the three
 * tab labels, the back button and the search bar. The clickable views are kept here so unbind()
 * can detach their listeners; unbind() also clears the activity's fields and throws if called a
 * second time.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommunitySearchResultActivity_ViewBinding implements Unbinder {
    public CommunitySearchResultActivity target;
    public View tvArticleView;
    public View tvSurveyListView;
    public View tvProductView;
    public View backView;
    public View searchView;

    public CommunitySearchResultActivity_ViewBinding(CommunitySearchResultActivity target, View source) {
        this.target = target;
        // The search text only displays the keyword; taps are handled by the ll_search container
        // bound at the end.
        target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_article, "field 'tvArticle' and method 'onTvArticleClicked'");
        target.tvArticle = Utils.castView(view, R.id.tv_article, "field 'tvArticle'", TextView.class);
        tvArticleView = view;
        // Each tab label forwards its click to its own handler, which passes a fixed index to
        // selectTab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvArticleClicked();
            }
        });
        // The underlines are plain Views with no listener, so they are only stored in the
        // activity's fields.
        target.vArticle = Utils.findRequiredView(source, R.id.v_article, "field 'vArticle'");
        View v = Utils.findRequiredView(source, R.id.tv_survey_list, "field 'tvSurveyList' and method 'onTvSurveyListClicked'");
        target.tvSurveyList = Utils.castView(v, R.id.tv_survey_list, "field 'tvSurveyList'", TextView.class);
        tvSurveyListView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvSurveyListClicked();
            }
        });
        target.vSurveyList = Utils.findRequiredView(source, R.id.v_survey_list, "field 'vSurveyList'");
        View view3 = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onTvProductClicked'");
        target.tvProduct = Utils.castView(view3, R.id.tv_product, "field 'tvProduct'", TextView.class);
        tvProductView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvProductClicked();
            }
        });
        target.vProduct = Utils.findRequiredView(source, R.id.v_product, "field 'vProduct'");
        // Back and the search bar have no fields in the activity; only their listeners are set,
        // and the views are kept here for unbind().
        View view4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIvBackClicked();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_search, "method 'onLlSearchClicked'");
        searchView = view5;
        // Butterknife's debouncing listener ignores clicks that arrive too quickly after another,
        // so a quick double tap starts the search screen only once.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLlSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunitySearchResultActivity boundTarget = this.target;
        if (boundTarget != null) {
            // Clearing target first makes any later call take the throwing path below.
            this.target = null;
            boundTarget.tvSearch = null;
            boundTarget.tvArticle = null;
            boundTarget.vArticle = null;
            boundTarget.tvSurveyList = null;
            boundTarget.vSurveyList = null;
            boundTarget.tvProduct = null;
            boundTarget.vProduct = null;
            // Only the five views given listeners in the constructor are detached here; the
            // underlines and search text never had any.
            this.tvArticleView.setOnClickListener(null);
            this.tvArticleView = null;
            this.tvSurveyListView.setOnClickListener(null);
            this.tvSurveyListView = null;
            this.tvProductView.setOnClickListener(null);
            this.tvProductView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            return;
        }
        // Reached only when target is already null, that is, after an earlier unbind().
        throw new IllegalStateException("Bindings already cleared.");
    }
}
