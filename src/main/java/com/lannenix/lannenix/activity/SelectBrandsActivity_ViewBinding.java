/*
 * Binds SelectBrandsActivity's index bar, brand list and centre title by id. Clicks on the reset
 * and save views go to onViewClicked with the clicked view, which the activity tells apart by id.
 * unbind nulls those fields, detaches both listeners, and throws if called a second time.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.IndexBar;

public class SelectBrandsActivity_ViewBinding implements Unbinder {
  private SelectBrandsActivity target;

  private View resetView;

  private View saveView;

  public SelectBrandsActivity_ViewBinding(final SelectBrandsActivity target, View source) {
    this.target = target;

    target.ibhomeCategoryBrandFrag = Utils.findRequiredViewAsType(source, R.id.ib_homeCategoryBrandFrag, "field 'ibhomeCategoryBrandFrag'", IndexBar.class);
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
    target.tvCenterTitleBrands = Utils.findRequiredViewAsType(source, R.id.tv_centerTitle_brands, "field 'tvCenterTitleBrands'", TextView.class);
    View view;
    // The reset and save views are required even though they have no target field; a missing id
    // makes binding fail here.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBrandsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibhomeCategoryBrandFrag = null;
    target.rvBrands = null;
    target.tvCenterTitleBrands = null;

    // Removing the listeners drops their reference to the activity.
    resetView.setOnClickListener(null);
    resetView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
