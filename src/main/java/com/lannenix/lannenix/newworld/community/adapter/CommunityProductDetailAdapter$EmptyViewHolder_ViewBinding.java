/*
 * Binds the empty-state row's release button into an EmptyViewHolder and routes its taps to
 * onTvReleaseClicked through a debouncing listener. unbind nulls the field, detaches the listener
 * and throws if it is called a second time.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommunityProductDetailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public CommunityProductDetailAdapter.EmptyViewHolder target;

  public View viewTvRelease;

  public CommunityProductDetailAdapter$EmptyViewHolder_ViewBinding(
      final CommunityProductDetailAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    View view;
    // This lookup throws when tv_release is missing, and its text names both the field and the
    // handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onTvReleaseClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    viewTvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvReleaseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityProductDetailAdapter.EmptyViewHolder target = this.target;
    // Nulling the field first makes a second unbind throw before it can touch viewTvRelease again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelease = null;

    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
  }
}
