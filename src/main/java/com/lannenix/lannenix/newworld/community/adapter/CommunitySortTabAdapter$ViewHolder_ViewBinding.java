/*
 * Binds the sort tab's label and underline into a CommunitySortTabAdapter.ViewHolder and routes
 * taps on the root layout to onClRootClicked through a debouncing listener. unbind clears both
 * fields and the listener, and it throws if it is called again.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommunitySortTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunitySortTabAdapter.ViewHolder target;

  public View viewClRoot;

  public CommunitySortTabAdapter$ViewHolder_ViewBinding(final CommunitySortTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent; vLine needs no cast because the field is a plain
    // View.
    target.tvTagSort = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_sort, "field 'tvTagSort'"), R.id.tv_tag_sort, "field 'tvTagSort'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The root layout is found only to attach the handler and is not stored on the target, so the
    // binding keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
    viewClRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySortTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagSort = null;
    target.vLine = null;

    // Detaching the listener stops the root view from holding the anonymous class that captures
    // target.
    viewClRoot.setOnClickListener(null);
    viewClRoot = null;
  }
}
