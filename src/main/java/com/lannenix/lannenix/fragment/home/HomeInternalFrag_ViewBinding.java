/*
 * Looks up seven required child views of the home fragment's root view by resource id, casts each
 * to its declared type and stores it on the HomeInternalFrag fields, and unbind later clears the
 * same fields. The constructor must run after the layout is inflated, because every lookup
 * requires its view to exist. Unbind may be called only once per binding, because it clears the
 * target that a second call checks.
 */
package com.lannenix.lannenix.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.SlideLayout;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;

import butterknife.internal.Utils;

public class HomeInternalFrag_ViewBinding implements Unbinder {
  public HomeInternalFrag target;

  /**
   * Each lookup throws with the quoted field name in its message if the id is absent from source
   * or the view has a different type, so the layout ids and these field types must change
   * together.
   */
  public HomeInternalFrag_ViewBinding(HomeInternalFrag target, View source) {
    this.target = target;

    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
    target.ivBgImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg_img, "field 'ivBgImg'"), R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
    target.slideLayout = Utils.castView(Utils.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'"), R.id.slideLayout, "field 'slideLayout'", SlideLayout.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl_homeInternalFrag, "field 'srl'"), R.id.srl_homeInternalFrag, "field 'srl'", RvSrLmLayout.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_homeInternalFrag, "field 'lsv'"), R.id.lsv_homeInternalFrag, "field 'lsv'", LoadStatusView.class);
    target.rv_flashSaleListTitle = Utils.castView(Utils.findRequiredView(source, R.id.rv_flashSaleListTitle_homeInternalFrag, "field 'rv_flashSaleListTitle'"), R.id.rv_flashSaleListTitle_homeInternalFrag, "field 'rv_flashSaleListTitle'", RecyclerView.class);
    target.cdtvp_flashSaleListCountDown = Utils.castView(Utils.findRequiredView(source, R.id.cdtvp_flashSaleListCountDown_homeInternalFrag, "field 'cdtvp_flashSaleListCountDown'"), R.id.cdtvp_flashSaleListCountDown_homeInternalFrag, "field 'cdtvp_flashSaleListCountDown'", CountDownTextViewPlus.class);
  }

  @Override
  public void unbind() {
    HomeInternalFrag target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivBgImg = null;
    target.slideLayout = null;
    target.srl = null;
    target.lsv = null;
    target.rv_flashSaleListTitle = null;
    target.cdtvp_flashSaleListCountDown = null;
  }
}
