/*
 * Binds rv_reviews and lsv of a ProductReviewFrag to their views by id and clears them again in
 * unbind.
 */
package com.lannenix.lannenix.fragment.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class ProductReviewFrag_ViewBinding implements Unbinder {
  public ProductReviewFrag target;

  public ProductReviewFrag_ViewBinding(ProductReviewFrag target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the view is missing or has another type.
    target.rv_reviews = Utils.castView(Utils.findRequiredView(source, R.id.rv_reviews_productReviewsFrag, "field 'rv_reviews'"), R.id.rv_reviews_productReviewsFrag, "field 'rv_reviews'", RecyclerView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_productReviewsFrag, "field 'lsv'"), R.id.lsv_productReviewsFrag, "field 'lsv'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    ProductReviewFrag target = this.target;
    // A second unbind call throws because target is already null, so the fragment fields are
    // cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reviews = null;
    target.lsv = null;
  }
}
