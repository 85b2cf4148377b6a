/*
 * ButterKnife binding that finds the view with id tv_category inside a drawer menu group row and
 * stores it as a TextView in the holder's tvCategory field. The constructor does all the work, and
 * the holder must be fully built before the row is used.
 */
package com.lannenix.lannenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class DrawerMenuCategoryExpandableListAdapter$GroupViewHolder_ViewBinding implements Unbinder {

  public DrawerMenuCategoryExpandableListAdapter$GroupViewHolder_ViewBinding(
      DrawerMenuCategoryExpandableListAdapter$GroupViewHolder target, View source) {
    // findRequiredView throws IllegalStateException if the group layout has no tv_category view,
    // and castView throws if that view is not a TextView.
    target.tvCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'", TextView.class);
  }

  /**
   * Every call throws IllegalStateException, so tvCategory is never cleared here.
   */
  @Override public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
