/*
 * Binds RankingActivity's views. The constructor looks up each id under the source view, casts it,
 * stores it in the activity's fields, and attaches click listeners that call the activity's three
 * click handlers. The clickable views are also kept in this object, so that unbind can detach
 * their listeners after it has nulled the activity's fields. Binding is meant to be released
 * exactly once: a second unbind throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks bindings that have already been cleared.
   */
  public RankingActivity target;

  /**
   * A separate reference to the article label, kept because unbind clears target.tvArticle before
   * it removes the listener.
   */
  public View viewTvArticle;

  public View viewTvUser;

  public View viewIvBack;

  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field or method in the error that the binding helpers raise
    // when a required view is missing or has the wrong type.
    target.abl = Utils.castView(Utils.findRequiredView(source, R.id.abl, "field 'abl'"), R.id.abl, "field 'abl'", AppBarLayout.class);
    target.tvCommunity = Utils.castView(Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'"), R.id.tv_community, "field 'tvCommunity'", TextView.class);
    // A single lookup serves both the tvArticle field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_article, "field 'tvArticle' and method 'onTvArticleClicked'");
    target.tvArticle = Utils.castView(view, R.id.tv_article, "field 'tvArticle'", TextView.class);
    viewTvArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvArticleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onTvUserClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvUserClicked();
      }
    });
    target.clTab = Utils.castView(Utils.findRequiredView(source, R.id.cl_tab, "field 'clTab'"), R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    // The cursor is stored as a plain View, so no cast is needed.
    target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
    target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
    // The back button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // Reading target into a local before nulling it lets the rest of the method keep clearing
    // fields, while any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl = null;
    target.tvCommunity = null;
    target.tvArticle = null;
    target.tvUser = null;
    target.clTab = null;
    target.vCursor = null;
    target.vp = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it through them.
    viewTvArticle.setOnClickListener(null);
    viewTvArticle = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
