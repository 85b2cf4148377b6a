/*
 * Connects the views of the search result layout to ReleaseSearchResultActivity's fields and wires
 * its click handlers. The constructor looks up each id in the source view, casts it to the field's
 * type and stores it on the target. For the six clickable views it attaches debouncing listeners
 * that call the matching activity method. Those views are also kept here so unbind can detach
 * their listeners. unbind then clears the target's fields and can run only once.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  public ReleaseSearchResultActivity target;

  /**
   * This and the following view fields are held only so unbind can remove their click listeners.
   */
  public View viewLlCategory;

  public View viewLlBrand;

  public View viewMsv;

  public View viewVShadow;

  public View viewIvBack;

  public View viewLlSearch;

  /**
   * findRequiredView throws an exception naming the field or method when the id is missing, and
   * castView throws when the view has another type. A layout mismatch therefore surfaces here, at
   * construction.
   */
  public ReleaseSearchResultActivity_ViewBinding(final ReleaseSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search,
        "field 'tvSearch'", TextView.class);
    target.llCategoryBrand = Utils.castView(Utils.findRequiredView(source, R.id.ll_category_brand, "field 'llCategoryBrand'"),
        R.id.ll_category_brand, "field 'llCategoryBrand'", LinearLayout.class);
    // One lookup serves both the field and the click method, as its description string names both.
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onLlCategoryClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    viewLlCategory = view;
    // The debouncing listener collapses rapid repeated taps before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCategoryClicked();
      }
    });
    target.tvCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category,
        "field 'tvCategory'", TextView.class);
    target.ivCategory = Utils.castView(Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory'"), R.id.iv_category,
        "field 'ivCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onLlBrandClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlBrandClicked();
      }
    });
    target.tvBrand = Utils.castView(Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand,
        "field 'tvBrand'", TextView.class);
    target.ivBrand = Utils.castView(Utils.findRequiredView(source, R.id.iv_brand, "field 'ivBrand'"), R.id.iv_brand,
        "field 'ivBrand'", ImageView.class);
    // No cast is needed because vDivider is declared as a plain View; vShadow below is the same.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'",
        SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow' and method 'onVShadowClicked'");
    target.vShadow = view;
    viewVShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVShadowClicked();
      }
    });
    // The back and search views have no field in the activity; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onLlSearchClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSearchResultActivity target = this.target;
    // target is nulled before anything else, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout's views.
    target.tvSearch = null;
    target.llCategoryBrand = null;
    target.llCategory = null;
    target.tvCategory = null;
    target.ivCategory = null;
    target.llBrand = null;
    target.tvBrand = null;
    target.ivBrand = null;
    target.vDivider = null;
    target.rv = null;
    target.srl = null;
    target.msv = null;
    target.vShadow = null;

    // Listeners are detached from the stored views, and then those references are dropped too.
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewVShadow.setOnClickListener(null);
    viewVShadow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
