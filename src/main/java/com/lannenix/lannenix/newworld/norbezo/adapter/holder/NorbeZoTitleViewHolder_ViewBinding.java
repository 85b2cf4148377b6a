/*
 * Looks up tv_title in the row and stores it in the holder's tvTitle field. unbind() sets that
 * field back to null.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoTitleViewHolder_ViewBinding implements Unbinder {
  public NorbeZoTitleViewHolder target;

  public NorbeZoTitleViewHolder_ViewBinding(NorbeZoTitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
        R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NorbeZoTitleViewHolder target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
  }
}
