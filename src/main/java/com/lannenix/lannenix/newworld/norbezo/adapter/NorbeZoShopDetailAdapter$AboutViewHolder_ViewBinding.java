/*
 * Connects an AboutViewHolder to its inflated row. The constructor looks up five required views by
 * id and stores them in the holder's fields, and unbind clears those fields again. Each instance
 * may be unbound only once.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoShopDetailAdapter$AboutViewHolder_ViewBinding implements Unbinder {
  public NorbeZoShopDetailAdapter.AboutViewHolder target;

  /**
   * Each lookup throws at once if the id is absent from source or the view has another type, and
   * the message names the field. The layout must therefore contain all five views.
   */
  public NorbeZoShopDetailAdapter$AboutViewHolder_ViewBinding(NorbeZoShopDetailAdapter.AboutViewHolder target,
      View source) {
    this.target = target;

    target.tvAbout = Utils.castView(Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout'"), R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvBusinessHours = Utils.castView(Utils.findRequiredView(source, R.id.tv_business_hours, "field 'tvBusinessHours'"), R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    target.rvBusinessHours = Utils.castView(Utils.findRequiredView(source, R.id.rv_business_hours, "field 'rvBusinessHours'"), R.id.rv_business_hours, "field 'rvBusinessHours'", RecyclerView.class);
    target.tvService = Utils.castView(Utils.findRequiredView(source, R.id.tv_service, "field 'tvService'"), R.id.tv_service, "field 'tvService'", TextView.class);
    target.rvService = Utils.castView(Utils.findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NorbeZoShopDetailAdapter.AboutViewHolder target = this.target;
    // Because this.target is nulled just below, a second unbind stops here with an exception
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;
    target.tvBusinessHours = null;
    target.rvBusinessHours = null;
    target.tvService = null;
    target.rvService = null;
  }
}
