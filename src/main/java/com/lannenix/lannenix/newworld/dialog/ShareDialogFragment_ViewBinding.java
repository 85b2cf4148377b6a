/*
 * Connects ShareDialogFragment to its inflated view by finding the RecyclerView with id rv and the
 * cancel view by their ids. It stores the RecyclerView in the fragment and sends debounced cancel
 * clicks to onTvCancelClicked. unbind reverses both steps.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  public ShareDialogFragment target;

  public View cancelView;

  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
