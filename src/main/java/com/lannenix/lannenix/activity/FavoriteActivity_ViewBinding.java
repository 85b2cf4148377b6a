/*
 * Binds FavoriteActivity's tab layout, pager, cart icon and center image from a source view, and
 * routes clicks on the cart icon and the back button to target.onViewClicked through debounced
 * listeners. unbind nulls the activity's fields, removes both listeners and drops the target;
 * calling it a second time throws IllegalStateException.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.MessageView;

public class FavoriteActivity_ViewBinding implements Unbinder {
  public FavoriteActivity target;

  /**
   * Held here only so unbind can detach its click listener.
   */
  public View shopCartClickView;

  public View backClickView;

  public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
    this.target = target;

    target.tableLayout = Utils.castView(Utils.findRequiredView(source, R.id.tb_favorite, "field 'tableLayout'"), R.id.tb_favorite, "field 'tableLayout'", TabLayout.class);
    target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp_favoriteAcy, "field 'vp'"), R.id.vp_favoriteAcy, "field 'vp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mv_shopCart_favoriteAcy, "field 'mv_shopCart' and method 'onViewClicked'");
    target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_favoriteAcy, "field 'mv_shopCart'", MessageView.class);
    shopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_favoriteAcy, "field 'sdv_centerImg'"), R.id.sdv_centerImg_favoriteAcy, "field 'sdv_centerImg'", SimpleDraweeView.class);
    // The back button has no field in the activity; it is looked up only to receive the click
    // listener, so backClickView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any repeated unbind fail at the null check
    // above.
    this.target = null;

    target.tableLayout = null;
    target.vp = null;
    target.mv_shopCart = null;
    target.sdv_centerImg = null;

    shopCartClickView.setOnClickListener(null);
    shopCartClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
