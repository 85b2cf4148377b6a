/*
 * Binds RankingFragment's views by id. The app bar, the three tab labels, the tab strip, the
 * cursor view and the ViewPager are looked up in the inflated layout and cast to their field
 * types, throwing if any is missing or of the wrong type. The article and user labels are bound
 * both as fields and as click targets, the back button only as a click target, and each click goes
 * through a debouncing listener so quick repeat taps are dropped. unbind nulls all seven view
 * fields and detaches the three listeners, and can run only once.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;

public class RankingFragment_ViewBinding implements Unbinder {
  public RankingFragment target;

  /**
   * These click-target views are kept so unbind can detach their listeners.
   */
  public View tvArticleView;
  public View tvUserView;
  public View ivBackView;

  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    this.target = target;

    View view;
    target.abl = Utils.castView(Utils.findRequiredView(source, R.id.abl, "field 'abl'"), R.id.abl, "field 'abl'", AppBarLayout.class);
    target.tvCommunity = Utils.castView(Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'"), R.id.tv_community, "field 'tvCommunity'", TextView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_article, "field 'tvArticle' and method 'onTvArticleClicked'");
    target.tvArticle = Utils.castView(view, R.id.tv_article, "field 'tvArticle'", TextView.class);
    tvArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvArticleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onTvUserClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvUserClicked();
      }
    });
    target.clTab = Utils.castView(Utils.findRequiredView(source, R.id.cl_tab, "field 'clTab'"), R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    // vCursor is a plain View, so it needs no cast.
    target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
    target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl = null;
    target.tvCommunity = null;
    target.tvArticle = null;
    target.tvUser = null;
    target.clTab = null;
    target.vCursor = null;
    target.vp = null;

    tvArticleView.setOnClickListener(null);
    tvArticleView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
