/*
 * Connects CommonWebViewAcy's layout to its fields and click handler. The constructor finds each
 * required view by id in source, casts it to the field's type and stores it on target, and gives
 * six views a debouncing click listener that forwards to onViewClicked. The clickable views are
 * also kept in this object's own fields, because the title bar's left and right buttons have no
 * field on the activity and unbind must remove every listener. unbind may run only once; it clears
 * the activity's view fields and all listeners.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.MessageView;

public class CommonWebViewAcy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public CommonWebViewAcy target;

  public View viewLoadFail;

  public View viewShopCart;

  public View viewScrollToTop;

  public View viewBack;

  public View viewTitleLeft;

  public View viewTitleRight;

  /**
   * Utils.findRequiredView throws an exception naming the quoted field or method when an id is
   * missing from source. A layout that drops one of these views therefore fails when it is bound,
   * not later on first use.
   */
  public CommonWebViewAcy_ViewBinding(final CommonWebViewAcy target, View source) {
    this.target = target;

    View view;
    target.ctb_title = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_commonWebViewAcy, "field 'ctb_title'"), R.id.ctb_title_commonWebViewAcy, "field 'ctb_title'", CommonTitleBar.class);
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading_commonWebViewAcy, "field 'pb_loading'"), R.id.pb_loading_commonWebViewAcy, "field 'pb_loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_loadFail, "field 'll_loadFail' and method 'onViewClicked'");
    target.ll_loadFail = Utils.castView(view, R.id.ll_loadFail, "field 'll_loadFail'", LinearLayout.class);
    viewLoadFail = view;
    // DebouncingOnClickListener ignores further clicks that come before the first one is handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_container = Utils.castView(Utils.findRequiredView(source, R.id.fl_container_commonWebViewAcy, "field 'fl_container'"), R.id.fl_container_commonWebViewAcy, "field 'fl_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mv_shopCart_commonWebViewAcy, "field 'mv_shopCart' and method 'onViewClicked'");
    target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_commonWebViewAcy, "field 'mv_shopCart'", MessageView.class);
    viewShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scrollToTop_commonWebViewAcy, "field 'iv_scrollToTop' and method 'onViewClicked'");
    target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_commonWebViewAcy, "field 'iv_scrollToTop'", ImageView.class);
    viewScrollToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_commonWebViewAcy, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back_commonWebViewAcy, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two title bar ids are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClicked'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebViewAcy target = this.target;
    // A second call throws instead of clearing fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctb_title = null;
    target.pb_loading = null;
    target.ll_loadFail = null;
    target.fl_container = null;
    target.mv_shopCart = null;
    target.iv_scrollToTop = null;
    target.iv_back = null;

    // Listeners are removed so the views stop holding the activity through target.
    viewLoadFail.setOnClickListener(null);
    viewLoadFail = null;
    viewShopCart.setOnClickListener(null);
    viewShopCart = null;
    viewScrollToTop.setOnClickListener(null);
    viewScrollToTop = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
