/*
 * Binds ReleaseBrandFragment's brand RecyclerView, index bar and centre letter label by id,
 * throwing if a view is missing or of the wrong type. There are no click handlers, so unbind only
 * clears the three fields. A second unbind throws IllegalStateException because the target
 * reference is already gone.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.IndexBar;

public class ReleaseBrandFragment_ViewBinding implements Unbinder {
  public ReleaseBrandFragment target;

  public ReleaseBrandFragment_ViewBinding(ReleaseBrandFragment target, View source) {
    this.target = target;

    target.rvBrand = Utils.castView(Utils.findRequiredView(source, R.id.rv_brand, "field 'rvBrand'"), R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.ib = Utils.castView(Utils.findRequiredView(source, R.id.ib, "field 'ib'"), R.id.ib, "field 'ib'", IndexBar.class);
    target.tvCenter = Utils.castView(Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrand = null;
    target.ib = null;
    target.tvCenter = null;
  }
}
