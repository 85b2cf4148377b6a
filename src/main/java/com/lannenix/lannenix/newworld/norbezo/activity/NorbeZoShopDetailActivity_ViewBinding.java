/*
 * Looks up each view of the shop detail screen by id in the given root view and stores it in the
 * activity's public fields. It also attaches debounced click listeners that call the activity's
 * handlers. The six listener views are kept in this object's own fields, not only on the activity.
 * That lets unbind detach their listeners after it has cleared the activity's fields. unbind is
 * meant to run once after construction, and a second call throws.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

/**
 * Binds the views of NorbeZoShopDetailActivity and wires their click handlers; it is built with
 * the activity's root view and released through unbind.
 */
public class NorbeZoShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public NorbeZoShopDetailActivity target;

  /**
   * Same view as target.ivChat, kept so unbind can still remove its listener after the activity
   * field is nulled.
   */
  public View viewIvChat;

  public View viewFvLive;

  public View viewMsv;

  public View viewIvTop;

  public View viewIvBack;

  public View viewIvLiveClose;

  public NorbeZoShopDetailActivity_ViewBinding(final NorbeZoShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. A layout missing any of these ids
    // therefore fails here instead of leaving a field null.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    viewIvChat = view;
    // Uses a debounced listener, so rapid repeat taps do not each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvChatBadge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tvChatBadge'"), R.id.tv_chat_badge, "field 'tvChatBadge'", TextView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fv_live, "field 'fv_live' and method 'onFvLiveClicked'");
    target.fv_live = Utils.castView(view, R.id.fv_live, "field 'fv_live'", FloatingView.class);
    viewFvLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFvLiveClicked();
      }
    });
    target.sdv_live_image = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_image, "field 'sdv_live_image'"), R.id.sdv_live_image, "field 'sdv_live_image'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onIvTopClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    viewIvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvTopClick();
      }
    });
    // iv_back and iv_live_close get only a listener, because the activity has no field for them;
    // unbind clears just their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onIvLiveCloseClicked'");
    viewIvLiveClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvLiveCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and this.target is nulled before anything else, so any second
    // unbind call hits the check and throws.
    NorbeZoShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivChat = null;
    target.tvChatBadge = null;
    target.rv = null;
    target.fv_live = null;
    target.sdv_live_image = null;
    target.msv = null;
    target.ivTop = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above. This drops the anonymous listeners' references to the activity.
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewFvLive.setOnClickListener(null);
    viewFvLive = null;
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvLiveClose.setOnClickListener(null);
    viewIvLiveClose = null;
  }
}
