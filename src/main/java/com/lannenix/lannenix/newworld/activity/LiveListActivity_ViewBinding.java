/*
 * Binds LiveListActivity's RecyclerView, SmartRefreshLayout and status view to its fields, and
 * sends taps on msv and iv_back to the activity's single onClick. The raw msv and iv_back Views
 * are kept so unbind can remove their debounced click listeners. unbind nulls target first and
 * throws if it is called a second time.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  public LiveListActivity target;

  public View msvView;

  public View ivBackView;

  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    View view;
    target.rvLiveList = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rvLiveList'"), R.id.rv, "field 'rvLiveList'", RecyclerView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'refreshLayout'"), R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onClick'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // iv_back has no activity field; only its View is held here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLiveList = null;
    target.refreshLayout = null;
    target.msv = null;

    // Each listener is detached before its View is nulled.
    msvView.setOnClickListener(null);
    msvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
