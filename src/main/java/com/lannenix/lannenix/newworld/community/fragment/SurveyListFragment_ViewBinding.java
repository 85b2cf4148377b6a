/*
 * Connects a SurveyListFragment to its layout by setting rv, srl and msv from the given view and
 * sending taps on msv to onMsvClicked through a DebouncingOnClickListener. unbind nulls the three
 * fields and removes the click listener, and it may be called only once, because target is nulled
 * by the first call.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurveyListFragment_ViewBinding implements Unbinder {
  public SurveyListFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  public View msvView;

  public SurveyListFragment_ViewBinding(final SurveyListFragment target, View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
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
    SurveyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.msv = null;

    // Removing the listener stops later taps from reaching a fragment whose fields are already
    // null.
    msvView.setOnClickListener(null);
    msvView = null;
  }
}
