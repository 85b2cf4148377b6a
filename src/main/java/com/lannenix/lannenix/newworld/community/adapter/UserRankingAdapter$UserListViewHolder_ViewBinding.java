/*
 * Binds the top-three ranking row. For each of the three slots it looks up the container, avatar,
 * name and score views in the inflated layout and stores them in the holder. It also gives each
 * container a click listener that calls the matching click method on the holder. Unbind is meant
 * to run once after construction: it nulls the holder's fields, then detaches the three listeners
 * through the container references this object keeps.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class UserRankingAdapter$UserListViewHolder_ViewBinding implements Unbinder {
  public UserRankingAdapter.UserListViewHolder target;

  /**
   * These container views are kept only so unbind can remove their click listeners after the
   * holder's own fields have been cleared.
   */
  public View rlRankingTwoView;

  public View rlRankingOneView;

  public View rlRankingThreeView;

  public UserRankingAdapter$UserListViewHolder_ViewBinding(
      final UserRankingAdapter.UserListViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw. The description string names both the field and
    // the click method, so the error shows what needs that id.
    view = Utils.findRequiredView(source, R.id.rl_ranking_two, "field 'rlRankingTwo' and method 'onRlRankingTwoClicked'");
    target.rlRankingTwo = Utils.castView(view, R.id.rl_ranking_two, "field 'rlRankingTwo'", RelativeLayout.class);
    rlRankingTwoView = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame, so a quick
    // double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener reaches the holder through this captured reference, which is why
        // unbind must detach it.
        target.onRlRankingTwoClicked();
      }
    });
    // Avatar, name and score views have no click handling, so only their holder fields are set
    // here and later nulled.
    target.sdvAvatarTwo = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar_two, "field 'sdvAvatarTwo'"), R.id.sdv_avatar_two, "field 'sdvAvatarTwo'", SimpleDraweeView.class);
    target.tvUserNameTwo = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name_two, "field 'tvUserNameTwo'"), R.id.tv_user_name_two, "field 'tvUserNameTwo'", TextView.class);
    target.tvScoreTwo = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_two, "field 'tvScoreTwo'"), R.id.tv_score_two, "field 'tvScoreTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking_one, "field 'rlRankingOne' and method 'onRlRankingOneClicked'");
    target.rlRankingOne = Utils.castView(view, R.id.rl_ranking_one, "field 'rlRankingOne'", RelativeLayout.class);
    rlRankingOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlRankingOneClicked();
      }
    });
    target.sdvAvatarOne = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar_one, "field 'sdvAvatarOne'"), R.id.sdv_avatar_one, "field 'sdvAvatarOne'", SimpleDraweeView.class);
    target.tvUserNameOne = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name_one, "field 'tvUserNameOne'"), R.id.tv_user_name_one, "field 'tvUserNameOne'", TextView.class);
    target.tvScoreOne = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_one, "field 'tvScoreOne'"), R.id.tv_score_one, "field 'tvScoreOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking_three, "field 'rlRankingThree' and method 'onRlRankingThreeClicked'");
    target.rlRankingThree = Utils.castView(view, R.id.rl_ranking_three, "field 'rlRankingThree'", RelativeLayout.class);
    rlRankingThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlRankingThreeClicked();
      }
    });
    target.sdvAvatarThree = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar_three, "field 'sdvAvatarThree'"), R.id.sdv_avatar_three, "field 'sdvAvatarThree'", SimpleDraweeView.class);
    target.tvUserNameThree = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name_three, "field 'tvUserNameThree'"), R.id.tv_user_name_three, "field 'tvUserNameThree'", TextView.class);
    target.tvScoreThree = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_three, "field 'tvScoreThree'"), R.id.tv_score_three, "field 'tvScoreThree'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRankingAdapter.UserListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.rlRankingTwo = null;
    target.sdvAvatarTwo = null;
    target.tvUserNameTwo = null;
    target.tvScoreTwo = null;
    target.rlRankingOne = null;
    target.sdvAvatarOne = null;
    target.tvUserNameOne = null;
    target.tvScoreOne = null;
    target.rlRankingThree = null;
    target.sdvAvatarThree = null;
    target.tvUserNameThree = null;
    target.tvScoreThree = null;

    // Listeners are removed through the kept container references because the holder's own
    // container fields were just nulled.
    rlRankingTwoView.setOnClickListener(null);
    rlRankingTwoView = null;
    rlRankingOneView.setOnClickListener(null);
    rlRankingOneView = null;
    rlRankingThreeView.setOnClickListener(null);
    rlRankingThreeView = null;
  }
}
