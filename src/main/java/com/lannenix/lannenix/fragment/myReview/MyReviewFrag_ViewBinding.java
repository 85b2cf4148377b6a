/*
 * Binds rv and lsv of a MyReviewFrag to their views by id, and clears them again in unbind.
 */
package com.lannenix.lannenix.fragment.myReview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class MyReviewFrag_ViewBinding implements Unbinder {
  public MyReviewFrag target;

  public MyReviewFrag_ViewBinding(MyReviewFrag target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the view is missing or of another type.
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_myReviewFrag, "field 'rv'"), R.id.rv_myReviewFrag, "field 'rv'", RecyclerView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_myReviewFrag, "field 'lsv'"), R.id.lsv_myReviewFrag, "field 'lsv'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    MyReviewFrag target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.lsv = null;
  }
}
