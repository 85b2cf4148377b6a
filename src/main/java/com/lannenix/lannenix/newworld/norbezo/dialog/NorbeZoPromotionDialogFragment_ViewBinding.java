/*
 * Looks up tv_title and rv in the dialog layout and casts them into the fragment's tvTitle and rv
 * fields. unbind() sets both fields back to null.
 */
package com.lannenix.lannenix.newworld.norbezo.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoPromotionDialogFragment_ViewBinding implements Unbinder {
  public NorbeZoPromotionDialogFragment target;

  public NorbeZoPromotionDialogFragment_ViewBinding(NorbeZoPromotionDialogFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
        R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.castView(
        Utils.findRequiredView(source, R.id.rv, "field 'rv'"),
        R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NorbeZoPromotionDialogFragment target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
  }
}
