/*
 * Connects TipInfoDialogFragment's title and list fields to views found by id. Taps on the close
 * icon are routed to onIvCloseClicked through a debouncing listener. The close view is kept in a
 * field so that unbind can detach that listener after nulling the bound fields.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TipInfoDialogFragment_ViewBinding implements Unbinder {
  public TipInfoDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  public View view;

  public TipInfoDialogFragment_ViewBinding(final TipInfoDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    // ButterKnife's debouncing listener drops taps that arrive right after one already handled, so
    // rapid taps cannot call dismiss repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TipInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    // Removing the listener breaks its link to the captured target fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
