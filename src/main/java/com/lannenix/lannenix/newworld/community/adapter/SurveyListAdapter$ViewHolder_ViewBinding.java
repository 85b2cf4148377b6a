/*
 * Connects a SurveyListAdapter.ViewHolder to its article row. The constructor finds the image, pin
 * label, title, avatar, user name, like icon and like count views by id, fails with an exception
 * naming the field if one is missing, and stores them in the holder. The like icon, the like count
 * and the row root each get a debounced click listener that calls onIvLikeClicked, onTvLikeClicked
 * or onRlRootClicked. unbind nulls the holder fields and detaches all three listeners, and it
 * throws if called a second time.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class SurveyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SurveyListAdapter.ViewHolder target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; the row root has no
   * holder field, so its field here is its only reference.
   */
  public View ivLikeView;

  public View tvLikeView;

  public View rlRootView;

  public SurveyListAdapter$ViewHolder_ViewBinding(final SurveyListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvTopping = Utils.castView(Utils.findRequiredView(source, R.id.tv_topping, "field 'tvTopping'"), R.id.tv_topping, "field 'tvTopping'", TextView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sdvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The like icon is both a bound field and a click target, so one lookup serves both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onIvLikeClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onTvLikeClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onRlRootClicked'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvTopping = null;
    target.tvTitle = null;
    target.sdvAvatar = null;
    target.tvUserName = null;
    target.ivLike = null;
    target.tvLike = null;

    // The anonymous listeners capture target, so removing them stops the views from reaching the
    // holder after unbinding.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
