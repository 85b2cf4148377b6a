/*
 * Binds LiveServiceFragment's RecyclerView from the R.id.rv view of the source hierarchy and
 * clears it in unbind. A second unbind throws, because the first call nulls the target.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class LiveServiceFragment_ViewBinding implements Unbinder {
  public LiveServiceFragment target;

  public LiveServiceFragment_ViewBinding(LiveServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
