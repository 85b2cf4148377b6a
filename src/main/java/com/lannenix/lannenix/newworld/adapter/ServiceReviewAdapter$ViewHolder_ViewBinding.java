/*
 * Binds a ServiceReviewAdapter.ViewHolder to its item layout. The constructor finds the name
 * TextView, the score RatingBar and the score description TextView by id in source, casts each one
 * and stores it on the holder. unbind clears those fields and may run only once; a second call
 * throws because target is already null.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class ServiceReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ServiceReviewAdapter.ViewHolder target;

  public ServiceReviewAdapter$ViewHolder_ViewBinding(ServiceReviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, when the holder is created.
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbScore = Utils.castView(Utils.findRequiredView(source, R.id.rb_score, "field 'rbScore'"), R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.tvScoreDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_des, "field 'tvScoreDes'"), R.id.tv_score_des, "field 'tvScoreDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceReviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rbScore = null;
    target.tvScoreDes = null;
  }
}
