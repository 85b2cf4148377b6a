/*
 * Connects a ReleaseCategoryActivity's layout to its fields and click handlers and can disconnect
 * them again. The constructor resolves nine fields by id under source and sets debounced listeners
 * on ll_brand, msv, v_shadow and iv_back that call the matching activity methods. unbind() clears
 * the fields, then detaches and drops the kept listener views. It must follow the constructor and
 * run only once.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() sees null and throws.
   */
  public ReleaseCategoryActivity target;

  /**
   * Listener-bearing views are kept separately because unbind() nulls the target fields before
   * detaching listeners, and iv_back has no target field.
   */
  public View viewLlBrand;

  public View viewMsv;

  public View viewVShadow;

  public View viewIvBack;

  public ReleaseCategoryActivity_ViewBinding(final ReleaseCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the llBrand field and the onLlBrandClicked listener, and the
    // description string names both.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onLlBrandClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLlBrandClicked();
      }
    });
    target.tvBrand = Utils.castView(Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'"), R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivBrand = Utils.castView(Utils.findRequiredView(source, R.id.iv_brand, "field 'ivBrand'"), R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    // vDivider is a plain View and needs no cast; the activity drops the brand window below it.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow' and method 'onVShadowClicked'");
    // vShadow is a plain View; clicking it calls onVShadowClicked, which dismisses the brand
    // window.
    target.vShadow = view;
    viewVShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVShadowClicked();
      }
    });
    // iv_back is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseCategoryActivity target = this.target;
    // The check comes before any field is cleared, so a failed second call leaves nothing
    // half-done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBrand = null;
    target.tvBrand = null;
    target.ivBrand = null;
    target.vDivider = null;
    target.rv = null;
    target.srl = null;
    target.msv = null;
    target.vShadow = null;

    // Detaching releases the listeners, which hold a reference to the activity.
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewVShadow.setOnClickListener(null);
    viewVShadow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
