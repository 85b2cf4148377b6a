/*
 * Binds ReleaseCategoryFragment's category strip and menu grid RecyclerViews by id, throwing if
 * either is missing or is not a RecyclerView. unbind clears both fields and can run only once; a
 * second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseCategoryFragment_ViewBinding implements Unbinder {
  public ReleaseCategoryFragment target;

  public ReleaseCategoryFragment_ViewBinding(ReleaseCategoryFragment target, View source) {
    this.target = target;

    target.rvCategory = Utils.castView(Utils.findRequiredView(source, R.id.rv_category, "field 'rvCategory'"), R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvMenu = Utils.castView(Utils.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'"), R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.rvMenu = null;
  }
}
