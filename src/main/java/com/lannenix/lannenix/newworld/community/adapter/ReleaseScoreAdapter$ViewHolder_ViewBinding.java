/*
 * Connects the image, title, score and description views of a score row to the fields of
 * ReleaseScoreAdapter.ViewHolder, with no click handling. unbind sets these fields back to null.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ReleaseScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReleaseScoreAdapter.ViewHolder target;

  public ReleaseScoreAdapter$ViewHolder_ViewBinding(ReleaseScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the row layout lacks the id or holds a view of another type,
    // so a layout mismatch shows up when the holder is created.
    target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseScoreAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvDesc = null;
  }
}
