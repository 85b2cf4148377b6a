/*
 * Finds the tab strip and the view pager by id in source, casts them and stores them on
 * MyCouponActivity. unbind clears both fields and may run only once.
 */
package com.lannenix.lannenix;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  public MyCouponActivity target;

  /**
   * No click listeners are set here, so unbind has only the two fields to clear.
   */
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.stl_title = Utils.castView(Utils.findRequiredView(source, R.id.stl_title_myCouponAcy, "field 'stl_title'"), R.id.stl_title_myCouponAcy, "field 'stl_title'", SlidingTabLayout.class);
    target.vp_fragment = Utils.castView(Utils.findRequiredView(source, R.id.vp_fragment_myCouponAcy, "field 'vp_fragment'"), R.id.vp_fragment_myCouponAcy, "field 'vp_fragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second call throws instead of clearing fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_title = null;
    target.vp_fragment = null;
  }
}
