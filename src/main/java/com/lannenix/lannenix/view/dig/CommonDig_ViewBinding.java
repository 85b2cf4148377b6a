/*
 * Binds the message dialog's title, body, OK, cancel and divider views. It attaches debounced
 * clicks that call onOkClick and onCancelClick, then undoes all of it in unbind.
 */
package com.lannenix.lannenix.view.dig;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommonDig_ViewBinding implements Unbinder {
  public CommonDig target;

  /**
   * These hold the two clickable views so unbind can detach their listeners.
   */
  public View okView;

  public View cancelView;

  public CommonDig_ViewBinding(CommonDig target, View source) {
    this.target = target;

    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_luckyDrawMsgTipDig, "field 'tv_title'"), R.id.tv_title_luckyDrawMsgTipDig, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_luckyDrawMsgTipDig, "field 'tv_content'"), R.id.tv_content_luckyDrawMsgTipDig, "field 'tv_content'", TextView.class);
    View view;
    // The OK view is both a field and a click source, so one required lookup covers both.
    view = Utils.findRequiredView(source, R.id.tv_ok_luckyDrawMsgTipDig, "field 'tv_ok' and method 'onOkClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok_luckyDrawMsgTipDig, "field 'tv_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    // Taps on cancel go to onCancelClick, which either reopens the 3DS page or dismisses.
    view = Utils.findRequiredView(source, R.id.tv_cancel_luckyDrawMsgTipDig, "field 'tv_cancel' and method 'onCancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel_luckyDrawMsgTipDig, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The divider is stored as a plain View with no cast; setCancelButtonMode only toggles its
    // visibility.
    target.v_vertical = Utils.findRequiredView(source, R.id.v_vertical_luckyDrawMsgTipDig, "field 'v_vertical'");
  }

  @Override
  public void unbind() {
    CommonDig target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_ok = null;
    target.tv_cancel = null;
    target.v_vertical = null;

    // Listeners are detached before the saved views are dropped.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
