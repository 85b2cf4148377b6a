/*
 * Fills a BusinessHoursHolder's name and time text fields from its row view, and unbind empties
 * them again; the constructor must run first and unbind only once.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoShopDetailAdapter$BusinessHoursHolder_ViewBinding implements Unbinder {
  public NorbeZoShopDetailAdapter.BusinessHoursHolder target;

  /**
   * If either id is missing, or its view is not a TextView, the lookup throws and names the field
   * in its message.
   */
  public NorbeZoShopDetailAdapter$BusinessHoursHolder_ViewBinding(NorbeZoShopDetailAdapter.BusinessHoursHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NorbeZoShopDetailAdapter.BusinessHoursHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
  }
}
