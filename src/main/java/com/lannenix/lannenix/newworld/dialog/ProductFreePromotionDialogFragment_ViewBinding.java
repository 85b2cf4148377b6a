/*
 * Binds ProductFreePromotionDialogFragment's title and list fields to views in an inflated layout.
 * Either lookup throws with the field's name if the view is missing or of another type. unbind
 * clears both fields and throws if it is called again.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class ProductFreePromotionDialogFragment_ViewBinding implements Unbinder {
  public ProductFreePromotionDialogFragment target;

  public ProductFreePromotionDialogFragment_ViewBinding(
      ProductFreePromotionDialogFragment target, View source) {
    this.target = target;

    target.tvTitle =
        Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
            "field 'tvTitle'", TextView.class);
    target.rv =
        Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductFreePromotionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
  }
}
