/*
 * Binds NumberSelectDig's RecyclerView field and connects its cancel and OK views to onCancelClick
 * and onOkClick, looking each id up in a source view. The two views are kept in fields so unbind
 * can clear their listeners as well as the target's field; unbind works once and throws on a
 * second call.
 */
package com.lannenix.lannenix.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NumberSelectDig_ViewBinding implements Unbinder {
  private NumberSelectDig target;

  private View cancelButton;
  private View okButton;

  public NumberSelectDig_ViewBinding(NumberSelectDig target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_numberSelectDig, "field 'rv'", RecyclerView.class);
    cancelButton = Utils.findRequiredView(source, R.id.tv_cancel_numberSelectDig, "method 'onCancelClick'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls the handler once.
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    okButton = Utils.findRequiredView(source, R.id.tv_ok_numberSelectDig, "method 'onOkClick'");
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    NumberSelectDig target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Removing the listeners stops clicks from calling the dialog after unbind.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
