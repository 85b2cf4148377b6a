/*
 * Attaches a UserHomeAdapter.UserViewHolder to its profile header row. The constructor looks up
 * the avatar, the name, the follow icon and the article, follow and fan count views by id, and
 * stores them in the holder. The follow icon, the follow-count block and the fan-count block each
 * get a debounced click listener that calls onIvFollowClicked, onLlFollowClicked or
 * onLlFanClicked. unbind nulls the six holder fields, detaches the three listeners and throws if
 * the binding is cleared twice.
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

public class UserHomeAdapter$UserViewHolder_ViewBinding implements Unbinder {
  public UserHomeAdapter.UserViewHolder target;

  public View ivFollowView;

  /**
   * The follow-count and fan-count blocks have no holder field, so these references are the only
   * way unbind can reach them.
   */
  public View llFollowView;

  public View llFanView;

  public UserHomeAdapter$UserViewHolder_ViewBinding(final UserHomeAdapter.UserViewHolder target, View source) {
    this.target = target;

    View view;
    target.sdvAvatar = Utils.castView(Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    // The follow icon doubles as a field and a click target, so it is found once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onIvFollowClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvFollowClicked();
      }
    });
    target.tvArticleCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_article_count, "field 'tvArticleCount'"), R.id.tv_article_count, "field 'tvArticleCount'", TextView.class);
    target.tvFollowCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount'"), R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvFanCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_fan_count, "field 'tvFanCount'"), R.id.tv_fan_count, "field 'tvFanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onLlFollowClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan, "method 'onLlFanClicked'");
    llFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlFanClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at once instead of nulling fields
    // again.
    this.target = null;

    target.sdvAvatar = null;
    target.tvName = null;
    target.ivFollow = null;
    target.tvArticleCount = null;
    target.tvFollowCount = null;
    target.tvFanCount = null;

    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFanView.setOnClickListener(null);
    llFanView = null;
  }
}
