/*
 * Connects a NorbeZoBranchStoresDialogFragment to its layout. It casts rv and msv into the
 * fragment's fields and attaches debouncing click listeners: msv calls onMsvClicked and iv_close
 * calls onIvCloseClicked. Those two clickable views are kept so that unbind() can detach their
 * listeners.
 */
package com.lannenix.lannenix.newworld.norbezo.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class NorbeZoBranchStoresDialogFragment_ViewBinding implements Unbinder {
  public NorbeZoBranchStoresDialogFragment target;

  public View msvView;
  public View closeView;

  public NorbeZoBranchStoresDialogFragment_ViewBinding(
      final NorbeZoBranchStoresDialogFragment target, View source) {
    this.target = target;

    target.rv = Utils.castView(
        Utils.findRequiredView(source, R.id.rv, "field 'rv'"),
        R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // msv is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(
        view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onMsvClicked();
      }
    });
    // iv_close has a click method but no field, so it is kept only in closeView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind() throws IllegalStateException.
    NorbeZoBranchStoresDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv = null;
    target.msv = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    msvView.setOnClickListener(null);
    msvView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
