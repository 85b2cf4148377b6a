package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills CommunityCollectActivity's fields and routes its tab labels and back button to the click
 * methods. unbind undoes this once.
 */
public class CommunityCollectActivity_ViewBinding implements Unbinder {
  public CommunityCollectActivity target;

  public View viewArticle;

  public View viewSurveyList;

  public View viewProduct;

  public View viewBack;

  public CommunityCollectActivity_ViewBinding(final CommunityCollectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each tab label is both a bound field and a click target, so the same view is stored in the
    // field and in viewArticle.
    view = Utils.findRequiredView(source, R.id.tv_article, "field 'tvArticle' and method 'onTvArticleClicked'");
    target.tvArticle = Utils.castView(view, R.id.tv_article, "field 'tvArticle'", TextView.class);
    viewArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvArticleClicked();
      }
    });
    // The underline views are fields only and have no listener.
    target.vArticle = Utils.findRequiredView(source, R.id.v_article, "field 'vArticle'");
    view = Utils.findRequiredView(source, R.id.tv_survey_list, "field 'tvSurveyList' and method 'onTvSurveyListClicked'");
    target.tvSurveyList = Utils.castView(view, R.id.tv_survey_list, "field 'tvSurveyList'", TextView.class);
    viewSurveyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSurveyListClicked();
      }
    });
    target.vSurveyList = Utils.findRequiredView(source, R.id.v_survey_list, "field 'vSurveyList'");
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onTvProductClicked'");
    target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvProductClicked();
      }
    });
    target.vProduct = Utils.findRequiredView(source, R.id.v_product, "field 'vProduct'");
    // iv_back has a listener only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityCollectActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticle = null;
    target.vArticle = null;
    target.tvSurveyList = null;
    target.vSurveyList = null;
    target.tvProduct = null;
    target.vProduct = null;

    // Removing the listeners releases the activity captured by each anonymous listener.
    viewArticle.setOnClickListener(null);
    viewArticle = null;
    viewSurveyList.setOnClickListener(null);
    viewSurveyList = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
