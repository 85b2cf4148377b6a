/*
 * Binds the article grid and status view from the inflated layout and routes taps on the status
 * view to onMsvClicked. unbind clears both references and the listener.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class MyArticleFragment_ViewBinding implements Unbinder {
  public MyArticleFragment target;

  public View msvView;

  public MyArticleFragment_ViewBinding(final MyArticleFragment target, View source) {
    this.target = target;

    View view;
    // The grid's id is rv_my_article while the field is rv; a missing id makes findRequiredView
    // fail naming field 'rv'.
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_my_article, "field 'rv'"), R.id.rv_my_article, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    // Debounced so a burst of taps on the status view triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyArticleFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.msv = null;

    msvView.setOnClickListener(null);
    msvView = null;
  }
}
