/*
 * Binds the activity's tab strip and pager fields to views found by ID under a given root view,
 * and clears them again in unbind.
 */
package com.lannenix.lannenix.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;

public class MyLuckyDrawAcy_ViewBinding implements Unbinder {
  public MyLuckyDrawAcy target;

  public MyLuckyDrawAcy_ViewBinding(MyLuckyDrawAcy target, View source) {
    this.target = target;

    // findRequiredView throws with the field's name if the ID is missing, and castView checks the
    // view's type.
    target.stl_title = Utils.castView(Utils.findRequiredView(source, R.id.stl_title_myLuckyDrawAcy, "field 'stl_title'"), R.id.stl_title_myLuckyDrawAcy, "field 'stl_title'", SlidingTabLayout.class);
    target.vp_showFragment = Utils.castView(Utils.findRequiredView(source, R.id.vp_showFragment_myLuckyDrawAcy, "field 'vp_showFragment'"), R.id.vp_showFragment_myLuckyDrawAcy, "field 'vp_showFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyLuckyDrawAcy target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_title = null;
    target.vp_showFragment = null;
  }
}
