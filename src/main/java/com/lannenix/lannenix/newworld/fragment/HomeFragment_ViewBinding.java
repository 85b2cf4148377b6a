/*
 * Binds HomeFragment's views and click handlers through ButterKnife. The constructor looks up each
 * view by ID in the source hierarchy and casts it into the matching fragment field. For clickable
 * views it also keeps the view in a field of its own and attaches a listener that forwards the
 * click to a fragment method. unbind reverses all of this and can run only once per binding,
 * because it clears the target on the first call.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.MyViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; set in the constructor and nulled by unbind, which uses
   * null to detect a second call.
   */
  public HomeFragment target;

  /**
   * Clickable views are held here and in the fields below only so that unbind can later detach
   * their click listeners.
   */
  public View viewIvLanguage;

  public View viewFlNotice;

  public View viewTvMall;

  public View viewTvNorbeZo;

  public View viewTvReview;

  public View viewFlSearch;

  public View viewFlChat;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the description string
    // names the field and method in that error; castView checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_language, "field 'iv_languageSwitch' and method 'onIvLanguageClicked'");
    target.iv_languageSwitch = Utils.castView(view, R.id.iv_language, "field 'iv_languageSwitch'", ImageView.class);
    viewIvLanguage = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onIvLanguageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat'");
    target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tv_chat_badge'");
    target.tv_chat_badge = Utils.castView(view, R.id.tv_chat_badge, "field 'tv_chat_badge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_notice, "field 'fl_notice' and method 'onFlNoticeClicked'");
    target.fl_notice = Utils.castView(view, R.id.fl_notice, "field 'fl_notice'", FrameLayout.class);
    viewFlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noticeTag, "field 'tv_noticeTag'");
    target.tv_noticeTag = Utils.castView(view, R.id.tv_noticeTag, "field 'tv_noticeTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mall, "field 'tvMall' and method 'onTvMallClicked'");
    target.tvMall = Utils.castView(view, R.id.tv_mall, "field 'tvMall'", TextView.class);
    viewTvMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty_deal, "field 'tvNorbeZo' and method 'onTvNorbeZoClicked'");
    target.tvNorbeZo = Utils.castView(view, R.id.tv_beauty_deal, "field 'tvNorbeZo'", TextView.class);
    viewTvNorbeZo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNorbeZoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onTvReviewClicked'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    viewTvReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvReviewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tab, "field 'clTab'");
    target.clTab = Utils.castView(view, R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cursor, "field 'ivCursor'");
    target.ivCursor = Utils.castView(view, R.id.iv_cursor, "field 'ivCursor'", ImageView.class);
    // vCursor is declared as a plain View, so the found view is assigned directly with no castView
    // type check.
    target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = Utils.castView(view, R.id.vp, "field 'vp'", MyViewPager.class);
    // fl_search and fl_chat have no field in the fragment; only their click handlers are bound, so
    // this class holds the only references to these views.
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onFlSearchClicked'");
    viewFlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onFlChatClicked'");
    viewFlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlChatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_languageSwitch = null;
    target.tv_search = null;
    target.iv_chat = null;
    target.tv_chat_badge = null;
    target.fl_notice = null;
    target.tv_noticeTag = null;
    target.tvMall = null;
    target.tvNorbeZo = null;
    target.tvReview = null;
    target.clTab = null;
    target.ivCursor = null;
    target.vCursor = null;
    target.vp = null;

    // Detaching each listener drops the views' references to the anonymous listeners, which
    // capture the fragment.
    viewIvLanguage.setOnClickListener(null);
    viewIvLanguage = null;
    viewFlNotice.setOnClickListener(null);
    viewFlNotice = null;
    viewTvMall.setOnClickListener(null);
    viewTvMall = null;
    viewTvNorbeZo.setOnClickListener(null);
    viewTvNorbeZo = null;
    viewTvReview.setOnClickListener(null);
    viewTvReview = null;
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewFlChat.setOnClickListener(null);
    viewFlChat = null;
  }
}
