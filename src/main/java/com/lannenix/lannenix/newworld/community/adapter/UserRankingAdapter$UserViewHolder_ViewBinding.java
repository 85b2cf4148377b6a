/*
 * Binds a single ranked-user row. It stores the rank, avatar, name and score views in the holder
 * and makes a tap anywhere on the row's root call the holder's onViewClicked. Unbind clears these
 * once and throws if called again.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class UserRankingAdapter$UserViewHolder_ViewBinding implements Unbinder {
  public UserRankingAdapter.UserViewHolder target;

  public View llRootView;

  public UserRankingAdapter$UserViewHolder_ViewBinding(
      final UserRankingAdapter.UserViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvRanking = Utils.castView(Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.sdvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'", TextView.class);
    // The root is bound only for its click, so it gets no holder field; its reference lives here
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserRankingAdapter.UserViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.sdvAvatar = null;
    target.tvUserName = null;
    target.tvScore = null;

    // Detaching the listener drops the anonymous listener's reference to the holder captured as
    // target.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
