/*
 * Copies the four digit TextViews of a countdown view (tens and ones of minutes, tens and ones of
 * seconds) from a source view tree into the target's fields, and clears those fields again in
 * unbind. The constructor must run first and unbind at most once, because a second unbind finds no
 * target and throws.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class TopCountDownTextView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also marks whether the bindings are still
   * live.
   */
  public TopCountDownTextView target;

  public TopCountDownTextView_ViewBinding(TopCountDownTextView target, View source) {
    this.target = target;

    // Each lookup is a required view: if the id is absent from the source tree the lookup fails
    // with the quoted field description instead of leaving a null field.
    target.tv_minutes_tens = Utils.castView(Utils.findRequiredView(source, R.id.tv_minutes_tens_CountDownTextCv, "field 'tv_minutes_tens'"), R.id.tv_minutes_tens_CountDownTextCv, "field 'tv_minutes_tens'", TextView.class);
    target.tv_minutes_ones = Utils.castView(Utils.findRequiredView(source, R.id.tv_minutes_ones_CountDownTextCv, "field 'tv_minutes_ones'"), R.id.tv_minutes_ones_CountDownTextCv, "field 'tv_minutes_ones'", TextView.class);
    target.tv_seconds_tens = Utils.castView(Utils.findRequiredView(source, R.id.tv_seconds_tens_CountDownTextCv, "field 'tv_seconds_tens'"), R.id.tv_seconds_tens_CountDownTextCv, "field 'tv_seconds_tens'", TextView.class);
    target.tv_seconds_ones = Utils.castView(Utils.findRequiredView(source, R.id.tv_seconds_ones_CountDownTextCv, "field 'tv_seconds_ones'"), R.id.tv_seconds_ones_CountDownTextCv, "field 'tv_seconds_ones'", TextView.class);
  }

  @Override
  public void unbind() {
    TopCountDownTextView target = this.target;
    // A second unbind reaches this guard and throws rather than touching a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the view tree, so the views are no
    // longer held through it.
    target.tv_minutes_tens = null;
    target.tv_minutes_ones = null;
    target.tv_seconds_tens = null;
    target.tv_seconds_ones = null;
  }
}
