/*
 * Binds the birthday screen's picker container into SelectBirthdayAcy and sends taps on the
 * confirm text to onConfirmBirthdayClick. The tap goes through a debouncing listener that drops
 * quick repeat taps. unbind clears the field and detaches that listener, and it throws if called a
 * second time.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectBirthdayAcy_ViewBinding implements Unbinder {
  public SelectBirthdayAcy target;

  public View confirmBirthdayView;

  public SelectBirthdayAcy_ViewBinding(final SelectBirthdayAcy target, View source) {
    this.target = target;

    View view;
    target.fl_timePickerContainer = Utils.castView(Utils.findRequiredView(source, R.id.fl_timePickerContainer_selectBirthdayAcy, "field 'fl_timePickerContainer'"), 
        R.id.fl_timePickerContainer_selectBirthdayAcy, "field 'fl_timePickerContainer'", FrameLayout.class);
    // The confirm view has no field on the activity, so this binding keeps its own reference to
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_confirmBirthday_selectBirthdayAcy, "method 'onConfirmBirthdayClick'");
    confirmBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmBirthdayClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectBirthdayAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_timePickerContainer = null;

    confirmBirthdayView.setOnClickListener(null);
    confirmBirthdayView = null;
  }
}
