/*
 * Connects the content, time and score text views of a points-history row to
 * PointsDetailsAdapter.ViewHolder, and releases them in unbind. Each lookup goes by id and
 * requires a TextView, so a layout without one of the three views fails at construction.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class PointsDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PointsDetailsAdapter.ViewHolder target;

  public PointsDetailsAdapter$ViewHolder_ViewBinding(PointsDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The three lookups are independent, and their order only decides which missing view is
    // reported first.
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsDetailsAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;
    target.tvScore = null;
  }
}
