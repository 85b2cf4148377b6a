/*
 * Fills UserFragment's view fields from a source view and attaches debounced click listeners that
 * call the fragment's handlers. unbind undoes this: it clears the fragment's fields and detaches
 * the three listeners. The constructor must run first, and a second unbind throws because target
 * is null by then.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds UserFragment's views by id and routes taps on the chat, back-to-top and scan views to its
 * handlers.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  public UserFragment target;

  /**
   * Views with click handlers are kept in fields so unbind can detach their listeners.
   */
  public View chatView;

  public View topView;

  public View scanView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // One variable is reused for each clickable view, so each reference is copied into its own
    // field before the variable is reassigned.
    View view;
    target.ivChat = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat'"), R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.tvChatBadge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tvChatBadge'"), R.id.tv_chat_badge, "field 'tvChatBadge'", TextView.class);
    // The description names both the field and the click method, so the error for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onTopClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopClick();
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_titleBar_userFragment, "field 'rlTitleBar'"), R.id.rl_titleBar_userFragment, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvUserFragment = Utils.castView(Utils.findRequiredView(source, R.id.rv_userFragment, "field 'rvUserFragment'"), R.id.rv_userFragment, "field 'rvUserFragment'", RecyclerView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // fl_chat is looked up only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onFlChatClicked'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChat = null;
    target.tvChatBadge = null;
    target.ivTop = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.rvUserFragment = null;
    target.refreshLayout = null;

    // Listeners are detached before the fields are dropped, so the views no longer hold the
    // anonymous listeners that reference the fragment.
    chatView.setOnClickListener(null);
    chatView = null;
    topView.setOnClickListener(null);
    topView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
