/*
 * Binds the dialog's RecyclerView and attaches a debounced click on the close icon that calls
 * onCloseClick. unbind nulls the list field and removes that click listener.
 */
package com.lannenix.lannenix.view.dig;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class AddBuyDig_ViewBinding implements Unbinder {
  public AddBuyDig target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  public View closeView;

  public AddBuyDig_ViewBinding(AddBuyDig target, View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_addBuyDig, "field 'rv'"), R.id.rv_addBuyDig, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_addBuyDig, "method 'onCloseClick'");
    closeView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddBuyDig target = this.target;
    // Calling unbind twice throws here instead of failing on the already-cleared close view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
