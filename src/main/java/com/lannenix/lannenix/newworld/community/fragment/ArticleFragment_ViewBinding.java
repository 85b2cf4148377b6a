/*
 * Binds an ArticleFragment to its inflated layout: the constructor stores the rv list, the srl
 * refresh layout and the msv status view in the fragment and routes taps on msv to onMsvClicked.
 * unbind may run only once; it nulls those three fields and removes the listener.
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

public class ArticleFragment_ViewBinding implements Unbinder {
  public ArticleFragment target;

  /**
   * The binding's own reference to msv, so the click listener can still be removed after
   * target.msv has been nulled.
   */
  public View msvView;

  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.castView(Utils
        .findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils
        .findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMsvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.msv = null;

    msvView.setOnClickListener(null);
    msvView = null;
  }
}
