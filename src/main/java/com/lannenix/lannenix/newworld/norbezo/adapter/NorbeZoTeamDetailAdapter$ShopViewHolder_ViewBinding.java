/*
 * Binds the shop row: eight views go into holder fields, and two views get click handlers.
 * ll_show_more is both stored and clickable. cl_root only has its click wired, to onClRootClicked.
 * unbind nulls the eight fields, removes both listeners and throws if it runs twice.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoTeamDetailAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  public NorbeZoTeamDetailAdapter.ShopViewHolder target;

  /**
   * These two references exist so unbind can detach the listeners. For ll_show_more this is the
   * same view object that is stored in target.llShowMore.
   */
  public View llShowMoreView;

  public View clRootView;

  public NorbeZoTeamDetailAdapter$ShopViewHolder_ViewBinding(final NorbeZoTeamDetailAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    target.tvShopName = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivTel = Utils.castView(Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel'"), R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.tvTel = Utils.castView(Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivPhone = Utils.castView(Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // The description names both the field and the method because this single lookup serves both.
    // One findRequiredView result is cast into the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_show_more, "field 'llShowMore' and method 'onLlShowMoreClicked'");
    target.llShowMore = Utils.castView(view, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    llShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLlShowMoreClicked();
      }
    });
    target.tvShowMore = Utils.castView(Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore'"), R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    // cl_root is looked up only for its click, so a missing id still throws, but no holder field
    // is filled.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
    clRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoTeamDetailAdapter.ShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvLocation = null;
    target.ivTel = null;
    target.tvTel = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.llShowMore = null;
    target.tvShowMore = null;

    // The holder's llShowMore field is already null at this point. The listener is removed through
    // the binding's own reference to the view.
    llShowMoreView.setOnClickListener(null);
    llShowMoreView = null;
    clRootView.setOnClickListener(null);
    clRootView = null;
  }
}
