/*
 * Assigns MultipleAlertDialogFragment's view fields from an inflated layout and routes clicks on
 * its three buttons to the fragment's click methods. unbind later undoes all of this. The
 * constructor looks up each view by id in source. It fails with a message naming the field if a
 * view is missing or has the wrong type. It keeps the three clickable views so unbind can detach
 * their listeners. unbind may run once per instance, and a second call throws.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultipleAlertDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind is detected.
   */
  public MultipleAlertDialogFragment target;

  /**
   * Held, like positiveView and neutralView, only so unbind can clear the view's click listener.
   */
  public View negativeView;

  public View positiveView;

  public View neutralView;

  public MultipleAlertDialogFragment_ViewBinding(final MultipleAlertDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent =
        Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content,
            "field 'tvContent'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // One lookup serves both the tvPositive field and its click listener. The description names
    // both, so an error for a missing view says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onTvPositiveClicked'");
    target.tvPositive =
        Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs, so a fast
    // double tap normally reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPositiveClicked();
      }
    });
    target.vDivider1 = Utils.findRequiredView(source, R.id.v_divider1, "field 'vDivider1'");
    view = Utils.findRequiredView(source, R.id.tv_neutral, "field 'tvNeutral' and method 'onTvNeutralClicked'");
    target.tvNeutral =
        Utils.castView(view, R.id.tv_neutral, "field 'tvNeutral'", TextView.class);
    neutralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNeutralClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onTvNegativeClicked'");
    target.tvNegative =
        Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNegativeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleAlertDialogFragment target = this.target;
    // Checked before anything is cleared, so a second call throws instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.vDivider = null;
    target.tvPositive = null;
    target.vDivider1 = null;
    target.tvNeutral = null;
    target.tvNegative = null;
    // Removing the listeners drops each view's reference to its anonymous listener, which captures
    // the fragment.
    positiveView.setOnClickListener(null);
    positiveView = null;
    neutralView.setOnClickListener(null);
    neutralView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
