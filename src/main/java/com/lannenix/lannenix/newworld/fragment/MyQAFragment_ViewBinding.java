/*
 * Binds MyQAFragment's list, refresh layout and status view, and sends clicks on the status view
 * to onMsvClicked through a debounced listener. unbind clears the three fields and detaches that
 * listener. It can run only once, because the first call nulls the target.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyQAFragment_ViewBinding implements Unbinder {
  public MyQAFragment target;

  /**
   * The status view is held here only so that unbind can remove its click listener.
   */
  public View viewMsv;

  public MyQAFragment_ViewBinding(final MyQAFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = Utils.castView(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyQAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.msv = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewMsv.setOnClickListener(null);
    viewMsv = null;
  }
}
