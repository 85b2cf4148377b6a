/*
 * Connects an ExchangeReturnActivity to views found under a source root view: the constructor
 * looks up each required view by id, casts it and stores it in the activity's fields, and attaches
 * click handlers to the Thai and English rows, while unbind later reverses all of this. Both rows
 * forward to the same target.onViewClicked, so that method has to tell them apart by view id. The
 * two clickable views are also kept in this object's own fields, because unbind still needs them
 * to detach listeners after the activity's fields are nulled.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class ExchangeReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here means the bindings were already
   * cleared.
   */
  public ExchangeReturnActivity target;

  public View thaiClickView;

  public View englishClickView;

  public ExchangeReturnActivity_ViewBinding(ExchangeReturnActivity target, View source) {
    this.target = target;

    target.iv_thai = Utils.castView(Utils.findRequiredView(source, R.id.iv_thai_exchangeReturnAcy, "field 'iv_thai'"), R.id.iv_thai_exchangeReturnAcy, "field 'iv_thai'", ImageView.class);
    View view;
    // The lookup throws if the id is missing, so the layout must contain every view bound in this
    // constructor.
    view = Utils.findRequiredView(source, R.id.ll_thai_exchangeReturnAcy, "field 'll_thai' and method 'onViewClicked'");
    target.ll_thai = Utils.castView(view, R.id.ll_thai_exchangeReturnAcy, "field 'll_thai'", LinearLayout.class);
    thaiClickView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_english = Utils.castView(Utils.findRequiredView(source, R.id.iv_english_exchangeReturnAcy, "field 'iv_english'"), R.id.iv_english_exchangeReturnAcy, "field 'iv_english'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_english_exchangeReturnAcy, "field 'll_english' and method 'onViewClicked'");
    target.ll_english = Utils.castView(view, R.id.ll_english_exchangeReturnAcy, "field 'll_english'", LinearLayout.class);
    englishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider_exchangeReturnAcy, "field 'v_divider'");
    target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container_exchangeReturnAcy, "field 'fl_container'"), R.id.fl_container_exchangeReturnAcy, "field 'fl_container'", FrameLayout.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_exchangeReturnAcy, "field 'lsv'"), R.id.lsv_exchangeReturnAcy, "field 'lsv'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    ExchangeReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_thai = null;
    target.ll_thai = null;
    target.iv_english = null;
    target.ll_english = null;
    target.v_divider = null;
    target.fl_container = null;
    target.lsv = null;

    thaiClickView.setOnClickListener(null);
    thaiClickView = null;
    englishClickView.setOnClickListener(null);
    englishClickView = null;
  }
}
