/*
 * Binds the views of one MyArticleCommentAdapter.ViewHolder row and routes taps on four of them to
 * the holder's handler methods. The constructor looks up each view in the row by its ID.
 * ButterKnife's required lookups throw when a view is missing or has the wrong type, so the row
 * layout must contain all ten IDs. unbind undoes the work once: it nulls the holder's view fields
 * and detaches the four click listeners through the View references kept in this object's fields.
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

public class MyArticleCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then refuses a second call.
   */
  private MyArticleCommentAdapter.ViewHolder target;

  /**
   * The clickable views are kept only so unbind can detach their listeners without searching the
   * row again.
   */
  private View sdvAvatarView;

  private View userNameView;

  private View moreView;

  private View articleView;

  public MyArticleCommentAdapter$ViewHolder_ViewBinding(final MyArticleCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Clickable views use a plain lookup followed by a cast because the same View is needed twice,
    // as the typed field and as the click source. The text names the field and the method in the
    // exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onSdvAvatarClicked'");
    target.sdvAvatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    sdvAvatarView = view;
    // ButterKnife's debouncing listener drops further clicks until the first one has been handled
    // on the main thread, so a double tap calls onSdvAvatarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSdvAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onTvUserNameClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvUserNameClicked();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onTvMoreClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMoreClicked();
      }
    });
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_article, "field 'rlArticle' and method 'onRlArticleClicked'");
    target.rlArticle = Utils.castView(view, R.id.rl_article, "field 'rlArticle'", RelativeLayout.class);
    articleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlArticleClicked();
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    MyArticleCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call trips the guard above.
    this.target = null;

    target.sdvAvatar = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvComment = null;
    target.tvMore = null;
    target.sdvImage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rlArticle = null;
    target.tvReason = null;

    // Detaching the listeners lets the views release the anonymous classes, which hold the final
    // target.
    sdvAvatarView.setOnClickListener(null);
    sdvAvatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    articleView.setOnClickListener(null);
    articleView = null;
  }
}
