/*
 * Connects MessageActivity to its layout through ButterKnife. The constructor finds five views by
 * id and stores them in the activity's fields, and gives two more views click handlers that call
 * the activity's back and chat methods. unbind, which may be called only once, clears those fields
 * and removes both listeners.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  public View backView;

  public View flChatView;

  /**
   * The ids must all exist in source with the expected types, otherwise the lookups throw. The
   * back and chat views are not stored in the activity; only this object keeps them.
   */
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    target.ivChat = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat'"), R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.tvChatBadge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tvChatBadge'"), R.id.tv_chat_badge, "field 'tvChatBadge'", TextView.class);
    target.llMessageTab = Utils.castView(Utils.findRequiredView(source, R.id.ll_message_tab, "field 'llMessageTab'"), R.id.ll_message_tab, "field 'llMessageTab'", LinearLayout.class);
    target.rvMessage = Utils.castView(Utils.findRequiredView(source, R.id.rv_message, "field 'rvMessage'"), R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.lsvMessage = Utils.castView(Utils.findRequiredView(source, R.id.lsv_message, "field 'lsvMessage'"), R.id.lsv_message, "field 'lsvMessage'", LoadStatusView.class);
    // The lookup description names only the method, because no activity field receives this view.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onFlChatClick'");
    flChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlChatClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind call throws instead of clearing things
    // twice.
    this.target = null;

    target.ivChat = null;
    target.tvChatBadge = null;
    target.llMessageTab = null;
    target.rvMessage = null;
    target.lsvMessage = null;

    // Removing the listeners stops the back and chat views from keeping the activity reachable
    // through their anonymous handlers.
    backView.setOnClickListener(null);
    backView = null;
    flChatView.setOnClickListener(null);
    flChatView = null;
  }
}
