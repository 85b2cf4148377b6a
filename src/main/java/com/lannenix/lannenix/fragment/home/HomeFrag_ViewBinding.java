/*
 * Binds the home layout's views by id into HomeFrag's fields and connects four clickable views to
 * its handler methods through debouncing listeners. The constructor does all the wiring; unbind
 * clears the same fields and listeners and may run only once.
 */
package com.lannenix.lannenix.fragment.home;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public HomeFrag target;

  /**
   * The clicked views are kept so unbind can remove their listeners; the close button has no field
   * on the target and is reachable only through closeLiveView.
   */
  public View fvLiveView;

  public View fvAdView;

  public View fvLive1View;

  public View closeLiveView;

  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, with a message naming the field; castView
    // checks the type in the same way.
    target.tl_tabTitle = Utils.castView(Utils.findRequiredView(source, R.id.tl_tabTitle_homeFragMainAcy, "field 'tl_tabTitle'"), R.id.tl_tabTitle_homeFragMainAcy, "field 'tl_tabTitle'", TabLayout.class);
    target.vp_showFragment = Utils.castView(Utils.findRequiredView(source, R.id.vp_showFragment_homeFragMainAcy, "field 'vp_showFragment'"), R.id.vp_showFragment_homeFragMainAcy, "field 'vp_showFragment'", MyViewPager.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_homeFragMainAcy, "field 'lsv'"), R.id.lsv_homeFragMainAcy, "field 'lsv'", LoadStatusView.class);
    target.vs_snowFall = Utils.castView(Utils.findRequiredView(source, R.id.vs_snowFall_homeFragMainAcy, "field 'vs_snowFall'"), R.id.vs_snowFall_homeFragMainAcy, "field 'vs_snowFall'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fv_live, "field 'fv_live' and method 'onFvLiveClicked'");
    target.fv_live = Utils.castView(view, R.id.fv_live, "field 'fv_live'", FloatingView.class);
    fvLiveView = view;
    // The debouncing listener drops further clicks until the first one is handled, so a fast
    // double tap opens a link only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFvLiveClicked();
      }
    });
    target.sdv_live_image = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_image, "field 'sdv_live_image'"), R.id.sdv_live_image, "field 'sdv_live_image'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.fv_ad, "field 'fv_ad' and method 'onFvAdClicked'");
    target.fv_ad = Utils.castView(view, R.id.fv_ad, "field 'fv_ad'", FloatingView.class);
    fvAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFvAdClicked();
      }
    });
    target.sdv_ad = Utils.castView(Utils.findRequiredView(source, R.id.sdv_ad, "field 'sdv_ad'"), R.id.sdv_ad, "field 'sdv_ad'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.fv_live1, "field 'fv_live1' and method 'onFvLive1Clicked'");
    target.fv_live1 = Utils.castView(view, R.id.fv_live1, "field 'fv_live1'", FloatingView.class);
    fvLive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFvLive1Clicked();
      }
    });
    target.sdv_live_image1 = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_image1, "field 'sdv_live_image1'"), R.id.sdv_live_image1, "field 'sdv_live_image1'", SimpleDraweeView.class);
    // The close button is looked up only for its click handler; no target field receives it.
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onIvLiveCloseClicked'");
    closeLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLiveCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrag target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_tabTitle = null;
    target.vp_showFragment = null;
    target.lsv = null;
    target.vs_snowFall = null;
    target.fv_live = null;
    target.sdv_live_image = null;
    target.fv_ad = null;
    target.sdv_ad = null;
    target.fv_live1 = null;
    target.sdv_live_image1 = null;

    // Listeners are removed from the stored views so the views no longer call into the fragment.
    fvLiveView.setOnClickListener(null);
    fvLiveView = null;
    fvAdView.setOnClickListener(null);
    fvAdView = null;
    fvLive1View.setOnClickListener(null);
    fvLive1View = null;
    closeLiveView.setOnClickListener(null);
    closeLiveView = null;
  }
}
