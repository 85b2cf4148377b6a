/*
 * Binds SelectCategoriesActivity's category list by id and sends clicks on the reset and save
 * views to onViewClicked, passing the clicked view so the activity can branch on its id. unbind
 * clears the field and both listeners and rejects a second call.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SelectCategoriesActivity_ViewBinding implements Unbinder {
  private SelectCategoriesActivity target;

  private View resetView;

  private View saveView;

  public SelectCategoriesActivity_ViewBinding(final SelectCategoriesActivity target,
      View source) {
    this.target = target;

    // Binding throws an exception if rv_category is missing or is not a RecyclerView.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    View view;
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
    SelectCategoriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;

    // Detaching the listeners stops the views from holding the activity after unbind.
    resetView.setOnClickListener(null);
    resetView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
