/*
 * Binds the fragment's grid, refresh layout and status view from the inflated layout, and routes
 * taps on the status view to onMsvClicked. unbind later clears those references and the listener.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityProductFragment_ViewBinding implements Unbinder {
  public CommunityProductFragment target;

  public View msvView;

  /**
   * Each findRequiredView fails with the quoted field name when its id is absent from source, so
   * the layout must contain rv, srl and msv.
   */
  public CommunityProductFragment_ViewBinding(final CommunityProductFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so one burst starts one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityProductFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.msv = null;

    msvView.setOnClickListener(null);
    msvView = null;
  }
}
