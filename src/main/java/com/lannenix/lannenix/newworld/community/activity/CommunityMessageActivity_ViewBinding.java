/*
 * Looks up the views of a CommunityMessageActivity layout, stores them in the activity's fields
 * and routes clicks on the comment, like and notify text views and the back image to the
 * activity's handler methods. The constructor does all the binding from one source view, and keeps
 * each clickable view in its own field so that unbind can detach its listener. Unbind works once:
 * it clears target first, so a second call throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommunityMessageActivity_ViewBinding implements Unbinder {
  public CommunityMessageActivity target;

  public View view2131296806;

  public View view2131296860;

  public View view2131296850;

  public View view2131296529;

  /**
   * Each findRequiredView call throws with the given description if the id is absent from source,
   * and castView does the same if the view has the wrong class, so a layout missing one of these
   * views fails here instead of leaving a null field.
   */
  public CommunityMessageActivity_ViewBinding(final CommunityMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onTvCommentClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131296806 = view;
    // The anonymous listener captures target, which is why unbind must remove it; the debouncing
    // base class ignores clicks that follow each other too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvCommentClicked();
      }
    });
    target.vCommentBadge = Utils.findRequiredView(source, R.id.v_comment_badge, "field 'vCommentBadge'");
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onTvLikeClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvLikeClicked();
      }
    });
    target.vLikeBadge = Utils.findRequiredView(source, R.id.v_like_badge, "field 'vLikeBadge'");
    view = Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onTvNotifyClicked'");
    target.tvNotify = Utils.castView(view, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvNotifyClicked();
      }
    });
    target.vNotifyBadge = Utils.findRequiredView(source, R.id.v_notify_badge, "field 'vNotifyBadge'");
    target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
    target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
    // The back image is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.vCommentBadge = null;
    target.tvLike = null;
    target.vLikeBadge = null;
    target.tvNotify = null;
    target.vNotifyBadge = null;
    target.vCursor = null;
    target.vp = null;

    // Removing each listener drops its captured reference to the old target, so the views no
    // longer keep the activity reachable.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
