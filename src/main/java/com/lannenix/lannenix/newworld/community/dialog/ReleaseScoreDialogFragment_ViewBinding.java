/*
 * Connects a ReleaseScoreDialogFragment to its inflated layout: the constructor finds the rv list
 * and the release and edit views under source, stores the list in the fragment, and routes clicks
 * on the two views to onTvReleaseClicked and onTvEditClicked through debouncing listeners. unbind
 * must come after the constructor and may run only once; it drops the fragment reference, nulls rv
 * and removes both click listeners.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseScoreDialogFragment_ViewBinding implements Unbinder {
  public ReleaseScoreDialogFragment target;

  /**
   * Kept on the binding rather than the fragment so unbind can detach the listener from a view the
   * fragment has no field for.
   */
  public View tvRelease;

  public View tvEdit;

  public ReleaseScoreDialogFragment_ViewBinding(final ReleaseScoreDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.castView(Utils
        .findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onTvReleaseClicked'");
    tvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvReleaseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onTvEditClicked'");
    tvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseScoreDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    tvRelease.setOnClickListener(null);
    tvRelease = null;
    tvEdit.setOnClickListener(null);
    tvEdit = null;
  }
}
