/*
 * Connects ProductDetailAcy's fields to views in a source view by resource id and hooks click
 * handlers on eight of them. Each lookup casts the found view to the field's type. Views with a
 * handler are also kept in this object's fields and given a DebouncingOnClickListener that calls
 * the matching target method. unbind reverses the constructor: it nulls every bound field on the
 * target, removes the eight listeners and drops the stored views, and may run only once per
 * binding.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.SwitchPageTitleLayout;
import com.lannenix.lannenix.view.TextViewPlus;

public class ProductDetailAcy_ViewBinding implements Unbinder {
  public ProductDetailAcy target;

  /**
   * This and the seven fields below hold the views that get click listeners, so unbind can remove
   * those listeners later.
   */
  public View backView;

  public View moreView;

  public View favoritesView;

  public View chatView;

  public View shopCartView;

  public View addToCartView;

  public View liveView;

  public View liveCloseView;

  public ProductDetailAcy_ViewBinding(final ProductDetailAcy target, View source) {
    this.target = target;

    // One local is reused for every view that also gets a click listener, before it is copied into
    // its own field.
    View view;
    target.llTopTitle = Utils.castView(Utils.findRequiredView(source, R.id.ll_topTitle_productDetailAcy, "field 'llTopTitle'"), R.id.ll_topTitle_productDetailAcy, "field 'llTopTitle'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_back_productDetailAcy, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back_productDetailAcy, "field 'iv_back'", ImageView.class);
    this.backView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is final so the anonymous listener can call back into the activity after the
        // constructor returns.
        target.onBackClick();
      }
    });
    target.stl_title = Utils.castView(Utils.findRequiredView(source, R.id.stl_title_productDetailAcy, "field 'stl_title'"), R.id.stl_title_productDetailAcy, "field 'stl_title'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more_productDetailAcy, "field 'ivMore' and method 'onIvMoreClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more_productDetailAcy, "field 'ivMore'", ImageView.class);
    this.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvMoreClick();
      }
    });
    target.vp_showFragment = Utils.castView(Utils.findRequiredView(source, R.id.vp_showFragment_productDetailAcy, "field 'vp_showFragment'"), R.id.vp_showFragment_productDetailAcy, "field 'vp_showFragment'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_favorites_productDetailAcy, "field 'tv_favorites' and method 'onFavoritesClick'");
    target.tv_favorites = Utils.castView(view, R.id.tv_favorites_productDetailAcy, "field 'tv_favorites'", TextViewPlus.class);
    this.favoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoritesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_productDetailAcy, "field 'tv_chat' and method 'onChatClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat_productDetailAcy, "field 'tv_chat'", TextViewPlus.class);
    this.chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChatClick();
      }
    });
    target.tv_chat_badge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tv_chat_badge'"), R.id.tv_chat_badge, "field 'tv_chat_badge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopCart_productDetailAcy, "field 'tv_shopCart' and method 'onShopCartClick'");
    target.tv_shopCart = Utils.castView(view, R.id.tv_shopCart_productDetailAcy, "field 'tv_shopCart'", TextViewPlus.class);
    this.shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShopCartClick();
      }
    });
    target.tv_cart_badge = Utils.castView(Utils.findRequiredView(source, R.id.tv_cart_badge, "field 'tv_cart_badge'"), R.id.tv_cart_badge, "field 'tv_cart_badge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvp_addToCart_productDetailAcy, "field 'tvp_addToCart' and method 'onAddToCart'");
    target.tvp_addToCart = Utils.castView(view, R.id.tvp_addToCart_productDetailAcy, "field 'tvp_addToCart'", TextViewPlus.class);
    this.addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.fv_live, "field 'fv_live' and method 'onFvLiveClicked'");
    target.fv_live = Utils.castView(view, R.id.fv_live, "field 'fv_live'", FloatingView.class);
    this.liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFvLiveClicked();
      }
    });
    target.sdv_live_image = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_image, "field 'sdv_live_image'"), R.id.sdv_live_image, "field 'sdv_live_image'", SimpleDraweeView.class);
    target.loadStatusView = Utils.castView(Utils.findRequiredView(source, R.id.lsv_productDetailAcy, "field 'loadStatusView'"), R.id.lsv_productDetailAcy, "field 'loadStatusView'", LoadStatusView.class);
    target.ll_bottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom_productDetailAcy, "field 'll_bottom'"), R.id.ll_bottom_productDetailAcy, "field 'll_bottom'", LinearLayout.class);
    target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_productDetailAcy, "field 'sdv_centerImg'"), R.id.sdv_centerImg_productDetailAcy, "field 'sdv_centerImg'", SimpleDraweeView.class);
    target.rl_parent = Utils.castView(Utils.findRequiredView(source, R.id.rl_parent_productDetailAcy, "field 'rl_parent'"), R.id.rl_parent_productDetailAcy, "field 'rl_parent'", RelativeLayout.class);
    // The mask layer is bound as a plain View, so no cast is needed.
    target.v_maskLayer = Utils.findRequiredView(source, R.id.v_maskLayer_productDetailAcy, "field 'v_maskLayer'");
    target.sptl = Utils.castView(Utils.findRequiredView(source, R.id.sptl_productDetailAcy, "field 'sptl'"), R.id.sptl_productDetailAcy, "field 'sptl'", SwitchPageTitleLayout.class);
    // The live close button only gets a click handler; no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onIvLiveCloseClicked'");
    this.liveCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvLiveCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailAcy target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's references are cleared; the views themselves stay in the layout.
    target.llTopTitle = null;
    target.iv_back = null;
    target.stl_title = null;
    target.ivMore = null;
    target.vp_showFragment = null;
    target.tv_favorites = null;
    target.tv_chat = null;
    target.tv_chat_badge = null;
    target.tv_shopCart = null;
    target.tv_cart_badge = null;
    target.tvp_addToCart = null;
    target.fv_live = null;
    target.sdv_live_image = null;
    target.loadStatusView = null;
    target.ll_bottom = null;
    target.sdv_centerImg = null;
    target.rl_parent = null;
    target.v_maskLayer = null;
    target.sptl = null;

    // Removing each listener stops the views from reaching the target through the anonymous
    // listeners, which hold it.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.moreView.setOnClickListener(null);
    this.moreView = null;
    this.favoritesView.setOnClickListener(null);
    this.favoritesView = null;
    this.chatView.setOnClickListener(null);
    this.chatView = null;
    this.shopCartView.setOnClickListener(null);
    this.shopCartView = null;
    this.addToCartView.setOnClickListener(null);
    this.addToCartView = null;
    this.liveView.setOnClickListener(null);
    this.liveView = null;
    this.liveCloseView.setOnClickListener(null);
    this.liveCloseView = null;
  }
}
