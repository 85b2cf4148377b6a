package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills CommunityActivity's view fields and routes the five ll_* containers to its click methods.
 * unbind reverses both.
 */
public class CommunityActivity_ViewBinding implements Unbinder {
  public CommunityActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  public View viewCommunity;

  public View viewRank;

  public View viewPublish;

  public View viewProfile;

  public View viewMessage;

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommunity = Utils.castView(Utils.findRequiredView(source, R.id.iv_community, "field 'ivCommunity'"), R.id.iv_community, "field 'ivCommunity'", ImageView.class);
    target.ivProfile = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile, "field 'ivProfile'"), R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.ivRank = Utils.castView(Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank'"), R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.ivMessage = Utils.castView(Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage'"), R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvBadge = Utils.castView(Utils.findRequiredView(source, R.id.tv_badge, "field 'tvBadge'"), R.id.tv_badge, "field 'tvBadge'", TextView.class);
    target.tvCommunity = Utils.castView(Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'"), R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvProfile = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'"), R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.tvRank = Utils.castView(Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'", TextView.class);
    // Clicks come from the ll_* containers, not the icons or labels. ll_publish has no matching
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_community, "method 'onLlCommunityClicked'");
    viewCommunity = view;
    // Each anonymous listener captures target, so the views keep the activity reachable until the
    // listeners are cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCommunityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'onLlRankClicked'");
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRankClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'onLlPublishClicked'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlPublishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onLlProfileClicked'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onLlMessageClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlMessageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommunity = null;
    target.ivProfile = null;
    target.ivRank = null;
    target.ivMessage = null;
    target.tvBadge = null;
    target.tvCommunity = null;
    target.tvProfile = null;
    target.tvRank = null;
    target.tvMessage = null;

    // Clearing the listeners drops the captured reference to the activity held by each view.
    viewCommunity.setOnClickListener(null);
    viewCommunity = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
