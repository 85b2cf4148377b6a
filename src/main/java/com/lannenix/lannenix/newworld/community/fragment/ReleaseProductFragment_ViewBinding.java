/*
 * Puts the view with id rv from the given layout into the target fragment's rv field, cast to
 * RecyclerView, and keeps the fragment so unbind can clear that field again.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class ReleaseProductFragment_ViewBinding implements Unbinder {
  public ReleaseProductFragment target;

  public ReleaseProductFragment_ViewBinding(ReleaseProductFragment target, View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseProductFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
