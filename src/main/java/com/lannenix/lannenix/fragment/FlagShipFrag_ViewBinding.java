/*
 * Binds the views of a FlagShipFrag layout to the fragment's fields and maps five clickable views
 * to separate fragment handlers, then tears that down in unbind. The constructor resolves each id
 * in the source view, casts it to the field's type and assigns it in order. The language, notice,
 * scroll-to-top, chat and search views also get click listeners. Those five views are held in this
 * binding's own fields because unbind needs them to remove the listeners after nulling the
 * target's fields, and it throws if run twice.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;

public class FlagShipFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind clears it first, so a repeated call
   * throws.
   */
  public FlagShipFrag target;

  public View languageView;

  public View noticeView;

  public View scrollToTopView;

  public View chatView;

  public View searchView;

  public FlagShipFrag_ViewBinding(final FlagShipFrag target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
    // This view feeds both the iv_languageSwitch field and a click route. The description string
    // names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_language, "field 'iv_languageSwitch' and method 'onIvLanguageClicked'");
    target.iv_languageSwitch = Utils.castView(view, R.id.iv_language, "field 'iv_languageSwitch'", ImageView.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers here take no argument, so each clickable view maps to its own fragment method
        // instead of one shared handler.
        target.onIvLanguageClicked();
      }
    });
    target.tv_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'", TextView.class);
    // iv_chat is bound only as a field; chat clicks come from the fl_chat container wired further
    // down.
    target.iv_chat = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat'"), R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.tv_chat_badge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tv_chat_badge'"), R.id.tv_chat_badge, "field 'tv_chat_badge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_notice, "field 'fl_notice' and method 'onFlNoticeClicked'");
    target.fl_notice = Utils.castView(view, R.id.fl_notice, "field 'fl_notice'", FrameLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlNoticeClicked();
      }
    });
    target.tv_noticeTag = Utils.castView(Utils.findRequiredView(source, R.id.tv_noticeTag, "field 'tv_noticeTag'"), R.id.tv_noticeTag, "field 'tv_noticeTag'", TextView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_flagShipFrag, "field 'lsv'"), R.id.lsv_flagShipFrag, "field 'lsv'", LoadStatusView.class);
    target.ivBgImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg_img, "field 'ivBgImg'"), R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl_flagShipFrag, "field 'srl'"), R.id.srl_flagShipFrag, "field 'srl'", RvSrLmLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scrollToTop_flagShipFrag, "field 'iv_scrollToTop' and method 'onScrollToTop'");
    target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_flagShipFrag, "field 'iv_scrollToTop'", ImageView.class);
    scrollToTopView = view;
    // Debounced: a click arriving before the listener has re-enabled itself after the previous one
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollToTop();
      }
    });
    target.rv_flashSaleListTitle = Utils.castView(Utils.findRequiredView(source, R.id.rv_flashSaleListTitle, "field 'rv_flashSaleListTitle'"), R.id.rv_flashSaleListTitle, "field 'rv_flashSaleListTitle'", RecyclerView.class);
    target.cdtvp_flashSaleListCountDown = Utils.castView(Utils.findRequiredView(source, R.id.cdtvp_flashSaleListCountDown, "field 'cdtvp_flashSaleListCountDown'"), R.id.cdtvp_flashSaleListCountDown, "field 'cdtvp_flashSaleListCountDown'", CountDownTextViewPlus.class);
    // fl_chat and fl_search have no fields on the fragment; the binding keeps them in chatView and
    // searchView only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onFlChatClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    FlagShipFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. Every tracked view is dereferenced here
    // without a null check, so this relies on the constructor having completed.
    target.rlRoot = null;
    target.iv_languageSwitch = null;
    target.tv_search = null;
    target.iv_chat = null;
    target.tv_chat_badge = null;
    target.fl_notice = null;
    target.tv_noticeTag = null;
    target.lsv = null;
    target.ivBgImg = null;
    target.srl = null;
    target.iv_scrollToTop = null;
    target.rv_flashSaleListTitle = null;
    target.cdtvp_flashSaleListCountDown = null;

    languageView.setOnClickListener(null);
    languageView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    scrollToTopView.setOnClickListener(null);
    scrollToTopView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
