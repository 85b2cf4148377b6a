/*
 * Assigns NewAlertDialogFragment's title, button and root views from an inflated layout and wires
 * the cancel and confirm views to the fragment's click methods. Each lookup throws if the id is
 * missing or the view has another type, and the message names the field. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewAlertDialogFragment_ViewBinding implements Unbinder {
  public NewAlertDialogFragment target;

  /**
   * Kept, like confirmView, so unbind can remove the click listener.
   */
  public View cancelView;

  public View confirmView;

  public NewAlertDialogFragment_ViewBinding(final NewAlertDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle =
        Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
            "field 'tvTitle'", TextView.class);
    // The description names the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel =
        Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // Clicks go through a debouncing listener, so a rapid second tap normally does not call the
    // fragment again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm =
        Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvConfirmClicked();
      }
    });
    target.flRoot =
        Utils.castView(Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot'"), R.id.fl_root,
            "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewAlertDialogFragment target = this.target;
    // A null target means unbind already ran. Calling it again throws instead of failing on the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.flRoot = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
