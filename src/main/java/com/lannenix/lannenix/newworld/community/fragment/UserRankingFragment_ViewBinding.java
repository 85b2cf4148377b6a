/*
 * Sets rv and msv of a UserRankingFragment from the given layout view and routes debounced taps on
 * msv to onMsvClicked. unbind clears both fields and the click listener, and a second call throws
 * because the target was already nulled.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserRankingFragment_ViewBinding implements Unbinder {
  public UserRankingFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  public View msvView;

  public UserRankingFragment_ViewBinding(final UserRankingFragment target, View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.msv = null;

    // Detaching the listener stops later taps from calling into the unbound fragment.
    msvView.setOnClickListener(null);
    msvView = null;
  }
}
