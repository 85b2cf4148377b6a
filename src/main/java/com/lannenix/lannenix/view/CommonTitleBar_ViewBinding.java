/*
 * Fills CommonTitleBar's four view fields by looking up their ids in the source view, and nulls
 * them again on unbind. Unbind works only once; a second call throws.
 */
package com.lannenix.lannenix.view;

import android.view.View;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class CommonTitleBar_ViewBinding implements Unbinder {
  public CommonTitleBar target;

  public CommonTitleBar_ViewBinding(CommonTitleBar target, View source) {
    this.target = target;

    // findRequiredView fails with the given field description if the id is missing, and castView
    // fails if the view is not a TextViewPlus.
    target.tvp_left = Utils.castView(Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "field 'tvp_left'"), R.id.tvp_left_commonToolBar, "field 'tvp_left'", TextViewPlus.class);
    target.tvp_middle = Utils.castView(Utils.findRequiredView(source, R.id.tvp_middle_commonToolBar, "field 'tvp_middle'"), R.id.tvp_middle_commonToolBar, "field 'tvp_middle'", TextViewPlus.class);
    target.tvp_right = Utils.castView(Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "field 'tvp_right'"), R.id.tvp_right_commonToolBar, "field 'tvp_right'", TextViewPlus.class);
    target.v_bottomDivider = Utils.findRequiredView(source, R.id.v_bottomDivider_commonToolBar, "field 'v_bottomDivider'");
  }

  @Override
  public void unbind() {
    CommonTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind trips the null check
    // above.
    this.target = null;

    target.tvp_left = null;
    target.tvp_middle = null;
    target.tvp_right = null;
    target.v_bottomDivider = null;
  }
}
