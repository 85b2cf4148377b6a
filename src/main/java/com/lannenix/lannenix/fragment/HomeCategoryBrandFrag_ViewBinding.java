/*
 * Assigns the four views that HomeCategoryBrandFrag declares with @BindView, looking each one up
 * by id in the source view and casting it to the field's type; a missing id or a wrong type
 * throws. No click listeners are set, so unbind only nulls the fragment's fields, and it throws if
 * the binding was already cleared.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.IndexBar;
import com.lannenix.lannenix.view.LoadStatusView;

public class HomeCategoryBrandFrag_ViewBinding implements Unbinder {
  public HomeCategoryBrandFrag target;

  public HomeCategoryBrandFrag_ViewBinding(HomeCategoryBrandFrag target, View source) {
    this.target = target;

    target.rv_brand = Utils.castView(Utils.findRequiredView(source, R.id.rv_brand_homeCategoryBrandFrag, "field 'rv_brand'"), R.id.rv_brand_homeCategoryBrandFrag, "field 'rv_brand'", RecyclerView.class);
    target.ib = Utils.castView(Utils.findRequiredView(source, R.id.ib_homeCategoryBrandFrag, "field 'ib'"), R.id.ib_homeCategoryBrandFrag, "field 'ib'", IndexBar.class);
    target.tv_centerTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_centerTitle_homeCategoryBrandFrag, "field 'tv_centerTitle'"), R.id.tv_centerTitle_homeCategoryBrandFrag, "field 'tv_centerTitle'", TextView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv, "field 'lsv'"), R.id.lsv, "field 'lsv'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    HomeCategoryBrandFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check.
    this.target = null;

    target.rv_brand = null;
    target.ib = null;
    target.tv_centerTitle = null;
    target.lsv = null;
  }
}
