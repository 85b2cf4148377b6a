/*
 * Binds MyArticleActivity's rv, srl and msv by id, and sends debounced taps on msv and iv_back to
 * onMsvClicked and onIvBackClicked. msvView and backView are kept only so unbind can remove those
 * listeners. unbind nulls the bound fields and the click views; after the first call target is
 * null, so a second call throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyArticleActivity_ViewBinding implements Unbinder {
  public MyArticleActivity target;

  public View msvView;

  public View backView;

  public MyArticleActivity_ViewBinding(final MyArticleActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // msv is looked up once and serves both as a bound field and as a click source, so the error
    // for a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.msv = null;

    msvView.setOnClickListener(null);
    msvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
