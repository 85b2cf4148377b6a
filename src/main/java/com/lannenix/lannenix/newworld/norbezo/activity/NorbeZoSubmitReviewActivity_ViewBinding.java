/*
 * The review screen's seven views are found by id in the given root view and stored on the
 * activity. iv_back and tv_submit are kept in this object rather than on the activity. That lets
 * unbind remove their listeners after it has cleared the activity's fields. Calling unbind a
 * second time throws.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

/**
 * Binds NorbeZoSubmitReviewActivity's seven views and its back and submit click handlers.
 */
public class NorbeZoSubmitReviewActivity_ViewBinding implements Unbinder {
  public NorbeZoSubmitReviewActivity target;

  public View viewIvBack;

  public View viewTvSubmit;

  public NorbeZoSubmitReviewActivity_ViewBinding(final NorbeZoSubmitReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvImg = Utils.castView(Utils.findRequiredView(source, R.id.rv_img, "field 'rvImg'"), R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvRating = Utils.castView(Utils.findRequiredView(source, R.id.rv_rating, "field 'rvRating'"), R.id.rv_rating, "field 'rvRating'", RecyclerView.class);
    // The view with id iv_produce is stored in sdvProduct, and castView fails if that view is not
    // a SimpleDraweeView.
    target.sdvProduct = Utils.castView(Utils.findRequiredView(source, R.id.iv_produce, "field 'sdvProduct'"), R.id.iv_produce, "field 'sdvProduct'", SimpleDraweeView.class);
    target.tvProductCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'"), R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvProductName = Utils.castView(Utils.findRequiredView(source, R.id.tv_produce_name, "field 'tvProductName'"), R.id.tv_produce_name, "field 'tvProductName'", TextView.class);
    target.llProduce = Utils.castView(Utils.findRequiredView(source, R.id.ll_produce, "field 'llProduce'"), R.id.ll_produce, "field 'llProduce'", LinearLayout.class);
    target.etReview = Utils.castView(Utils.findRequiredView(source, R.id.et_review, "field 'etReview'"), R.id.et_review, "field 'etReview'", EditText.class);
    // iv_back and tv_submit have no activity fields; only these listeners are attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    // Debounced listener, so rapid repeat taps on back or submit do not each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoSubmitReviewActivity target = this.target;
    // target is checked and cleared before the fields, so a repeated call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImg = null;
    target.rvRating = null;
    target.sdvProduct = null;
    target.tvProductCount = null;
    target.tvProductName = null;
    target.llProduce = null;
    target.etReview = null;

    // Detaching the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
