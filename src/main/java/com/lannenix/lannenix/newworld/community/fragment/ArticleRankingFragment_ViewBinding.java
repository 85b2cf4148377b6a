/*
 * Finds rv and msv in the given root view, casts them to their field types and assigns them to the
 * fragment. It also routes clicks on msv to onMsvClicked. unbind undoes all of this, and it may
 * run only once.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class ArticleRankingFragment_ViewBinding implements Unbinder {
  public ArticleRankingFragment target;

  /**
   * The view is kept separately so that unbind can detach its listener after the fragment's fields
   * are cleared.
   */
  public View msvView;

  public ArticleRankingFragment_ViewBinding(final ArticleRankingFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    // DebouncingOnClickListener passes the click on through doClick and ignores repeat clicks that
    // come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleRankingFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.msv = null;

    msvView.setOnClickListener(null);
    msvView = null;
  }
}
