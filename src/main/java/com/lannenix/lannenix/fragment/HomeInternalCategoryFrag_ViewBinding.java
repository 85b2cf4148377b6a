/*
 * Binds the views of a HomeInternalCategoryFrag to its fields. The constructor finds four required
 * views in the source hierarchy, casts each to its widget type and stores it in the fragment.
 * unbind nulls those fields and drops the held target.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class HomeInternalCategoryFrag_ViewBinding implements Unbinder {
  public HomeInternalCategoryFrag target;

  public HomeInternalCategoryFrag_ViewBinding(HomeInternalCategoryFrag target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view has
    // another class, so the layout must hold all four ids.
    target.ll_category = Utils.castView(Utils.findRequiredView(source, R.id.ll_category, "field 'll_category'"), R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.rv_menu = Utils.castView(Utils.findRequiredView(source, R.id.rv_menu_homeInternalCategoryFrag, "field 'rv_menu'"), R.id.rv_menu_homeInternalCategoryFrag, "field 'rv_menu'", RecyclerView.class);
    target.rv_category = Utils.castView(Utils.findRequiredView(source, R.id.rv_category_homeInternalCategoryFrag, "field 'rv_category'"), R.id.rv_category_homeInternalCategoryFrag, "field 'rv_category'", RecyclerView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv, "field 'lsv'"), R.id.lsv, "field 'lsv'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    HomeInternalCategoryFrag target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_category = null;
    target.rv_menu = null;
    target.rv_category = null;
    target.lsv = null;
  }
}
