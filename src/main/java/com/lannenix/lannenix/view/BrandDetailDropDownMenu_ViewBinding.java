/*
 * Connects a BrandDetailDropDownMenu to views found under a source view. It fills the menu's four
 * view fields, sends the mask's touches to onMaskBgTouch and sends both buttons' clicks to
 * onViewClicked. The constructor does all the binding at once, and unbind clears the same fields
 * and listeners and may run only once. Utils.findRequiredView throws when an id is missing under
 * source; its description string names the field or method in that error.
 */
package com.lannenix.lannenix.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class BrandDetailDropDownMenu_ViewBinding implements Unbinder {
  public BrandDetailDropDownMenu target;

  public View maskBgView;

  public View sortView;

  public View filterView;

  @SuppressLint("ClickableViewAccessibility")
  public BrandDetailDropDownMenu_ViewBinding(final BrandDetailDropDownMenu target, View source) {
    this.target = target;

    View view;
    target.tvp_sort = Utils.castView(Utils.findRequiredView(source, R.id.tvp_sort_brandDetailDropDownMenuCv, "field 'tvp_sort'"), R.id.tvp_sort_brandDetailDropDownMenuCv, "field 'tvp_sort'", TextViewPlus.class);
    target.tvp_filter = Utils.castView(Utils.findRequiredView(source, R.id.tvp_filter_brandDetailDropDownMenuCv, "field 'tvp_filter'"), R.id.tvp_filter_brandDetailDropDownMenuCv, "field 'tvp_filter'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.v_maskBg_brandDetailDropDownMenuCv, "field 'v_maskBg' and method 'onMaskBgTouch'");
    target.v_maskBg = view;
    maskBgView = view;
    // A touch listener rather than a click listener, so onMaskBgTouch sees the raw MotionEvent and
    // its return value decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onMaskBgTouch(event);
      }
    });
    target.rv_sort = Utils.castView(Utils.findRequiredView(source, R.id.rv_sort_brandDetailDropDownMenuCv, "field 'rv_sort'"), R.id.rv_sort_brandDetailDropDownMenuCv, "field 'rv_sort'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_sort_brandDetailDropDownMenuCv, "method 'onViewClicked'");
    sortView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. Both
    // buttons share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_filter_brandDetailDropDownMenuCv, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BrandDetailDropDownMenu target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvp_sort = null;
    target.tvp_filter = null;
    target.v_maskBg = null;
    target.rv_sort = null;

    // Listeners are removed from the saved views so they no longer refer to the menu after
    // unbinding.
    maskBgView.setOnTouchListener(null);

    maskBgView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
