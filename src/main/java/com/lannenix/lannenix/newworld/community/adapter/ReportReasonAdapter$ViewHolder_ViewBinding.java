/*
 * Wires one report-reason row to its ReportReasonAdapter.ViewHolder. The constructor looks up the
 * reason text and the selection tick by id and stores them in the holder. It also routes debounced
 * clicks on the row root to onLlRootClicked. unbind reverses this and may run only once per
 * binding, because it nulls target and a second call throws.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReportReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportReasonAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the row root, which has no holder field of
   * its own.
   */
  public View llRootView;

  public ReportReasonAdapter$ViewHolder_ViewBinding(final ReportReasonAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvReason = Utils.castView(Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivSelected = Utils.castView(Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onLlRootClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportReasonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.ivSelected = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
