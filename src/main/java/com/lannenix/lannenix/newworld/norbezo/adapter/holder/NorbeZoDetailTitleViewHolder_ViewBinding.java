/*
 * Binds flRoot and tvTitle of NorbeZoDetailTitleViewHolder to the R.id.fl_root and R.id.tv_title
 * views under source. It fails with the quoted description if either view is missing or of another
 * type. unbind clears both fields.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoDetailTitleViewHolder_ViewBinding implements Unbinder {
  public NorbeZoDetailTitleViewHolder target;

  public NorbeZoDetailTitleViewHolder_ViewBinding(NorbeZoDetailTitleViewHolder target,
      View source) {
    this.target = target;

    target.flRoot = Utils.castView(
        Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot'"), R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.tvTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NorbeZoDetailTitleViewHolder target = this.target;
    // Throws on a second call, since target is already null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.tvTitle = null;
  }
}
