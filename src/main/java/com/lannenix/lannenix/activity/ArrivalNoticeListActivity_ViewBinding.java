/*
 * Connects ArrivalNoticeListActivity's two view fields to their views by id. The constructor finds
 * each required view in source and casts it to the field's type. unbind clears both fields and
 * drops the target.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;

public class ArrivalNoticeListActivity_ViewBinding implements Unbinder {
  public ArrivalNoticeListActivity target;

  public ArrivalNoticeListActivity_ViewBinding(ArrivalNoticeListActivity target, View source) {
    this.target = target;

    target.stl_title = Utils.castView(Utils.findRequiredView(source, R.id.stl_title_arrivalNoticeListAcy, "field 'stl_title'"),
        R.id.stl_title_arrivalNoticeListAcy, "field 'stl_title'", SlidingTabLayout.class);
    target.vp_fragment = Utils.castView(Utils.findRequiredView(source, R.id.vp_fragment_arrivalNoticeListAcy, "field 'vp_fragment'"),
        R.id.vp_fragment_arrivalNoticeListAcy, "field 'vp_fragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArrivalNoticeListActivity target = this.target;
    // Because target is nulled below, calling unbind a second time throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_title = null;
    target.vp_fragment = null;
  }
}
