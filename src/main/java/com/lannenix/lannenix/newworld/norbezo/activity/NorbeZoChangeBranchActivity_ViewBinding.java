/*
 * Binds the branch list to NorbeZoChangeBranchActivity and forwards taps on the toolbar's left
 * item and the confirm button to onBackClick and onConfirmClick. Both clickable views are held so
 * unbind can remove their listeners; unbind nulls the activity's list field and throws if run
 * twice.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoChangeBranchActivity_ViewBinding implements Unbinder {
  public NorbeZoChangeBranchActivity target;

  public View viewBack;

  public View viewConfirm;

  public NorbeZoChangeBranchActivity_ViewBinding(final NorbeZoChangeBranchActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvChangeBranch = Utils.castView(Utils.findRequiredView(source, R.id.rv_change_branch, "field 'rvChangeBranch'"), R.id.rv_change_branch, "field 'rvChangeBranch'", RecyclerView.class);
    // The toolbar item is bound only as a tap target, with no activity field.
    view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    viewConfirm = view;
    // The debouncing listener ignores a repeat tap that lands right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoChangeBranchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvChangeBranch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
