/*
 * Looks up tv_text in the row and stores it in the holder's tvText field. unbind() sets that field
 * back to null.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoTextViewHolder_ViewBinding implements Unbinder {
  public NorbeZoTextViewHolder target;

  public NorbeZoTextViewHolder_ViewBinding(NorbeZoTextViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_text, "field 'tvText'"),
        R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    NorbeZoTextViewHolder target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvText = null;
  }
}
