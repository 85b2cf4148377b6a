/*
 * Wires the ll_root view of a MoreViewHolder so a tap calls its onLlRootClicked, and undoes that
 * wiring in unbind; no holder fields are set, only the listener.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NewFlashSaleTeamAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  public NewFlashSaleTeamAdapter.MoreViewHolder target;

  public View llRootView;

  public NewFlashSaleTeamAdapter$MoreViewHolder_ViewBinding(NewFlashSaleTeamAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails at once if the layout lacks ll_root; the description string only feeds that error
    // message.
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
    NewFlashSaleTeamAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of touching the views again.
    this.target = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
