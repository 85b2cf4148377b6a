/*
 * Binds OrderDiscountInfoDialogFragment's rv field to the RecyclerView in an inflated layout and
 * throws if it is missing or of another type. unbind clears the field and throws if it is called a
 * second time.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class OrderDiscountInfoDialogFragment_ViewBinding implements Unbinder {
  public OrderDiscountInfoDialogFragment target;

  public OrderDiscountInfoDialogFragment_ViewBinding(OrderDiscountInfoDialogFragment target,
      View source) {
    this.target = target;

    target.rv =
        Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDiscountInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the fragment's reference to the list view once its layout is gone.
    target.rv = null;
  }
}
