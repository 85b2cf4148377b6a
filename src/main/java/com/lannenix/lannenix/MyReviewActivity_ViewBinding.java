/*
 * Connects MyReviewActivity's six view fields by id and attaches three click handlers. Each
 * handler is a DebouncingOnClickListener that calls the matching activity method. The clickable
 * views are kept in this object's own fields so unbind can detach their listeners after clearing
 * the activity's fields. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyReviewActivity_ViewBinding implements Unbinder {
  public MyReviewActivity target;

  public View tvReviewedView;

  public View ivBackView;

  public View rlNotReviewView;

  public MyReviewActivity_ViewBinding(final MyReviewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_fragment = Utils.castView(Utils.findRequiredView(source, R.id.vp_fragment_myReviewAcy, "field 'vp_fragment'"), R.id.vp_fragment_myReviewAcy, "field 'vp_fragment'", ViewPager.class);
    target.tvNotReview = Utils.castView(Utils.findRequiredView(source, R.id.tv_not_review, "field 'tvNotReview'"), R.id.tv_not_review, "field 'tvNotReview'", TextView.class);
    target.tvNotReviewTag = Utils.castView(Utils.findRequiredView(source, R.id.tv_not_review_tag, "field 'tvNotReviewTag'"), R.id.tv_not_review_tag, "field 'tvNotReviewTag'", TextView.class);
    // The same view is both the `tvReviewed` field and the click source for the reviewed tab, so
    // it is looked up once and used twice.
    view = Utils.findRequiredView(source, R.id.tv_reviewed, "field 'tvReviewed' and method 'onTvReviewedClicked'");
    target.tvReviewed = Utils.castView(view, R.id.tv_reviewed, "field 'tvReviewed'", TextView.class);
    tvReviewedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onTvReviewedClicked();
      }
    });
    // The cursor needs no cast because its field is a plain View.
    target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
    // The back and not-reviewed views are only click targets. No activity field holds them, so the
    // references kept here are the only way to detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_not_review, "method 'onRlNotReviewClicked'");
    rlNotReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onRlNotReviewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp_fragment = null;
    target.tvNotReview = null;
    target.tvNotReviewTag = null;
    target.tvReviewed = null;
    target.vCursor = null;

    // Listeners are detached after the activity's fields are nulled, using the references this
    // binding kept.
    tvReviewedView.setOnClickListener(null);
    tvReviewedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNotReviewView.setOnClickListener(null);
    rlNotReviewView = null;
  }
}
