/*
 * Wires a ReleaseProductActivity's layout: six views go into activity fields, and seven views get
 * debounced click listeners that call the activity's handlers. The tabs tv_category, tv_brand and
 * tv_product are both fields and click targets, while iv_back, ll_search and tv_add_product_done
 * are click targets only. Each clicked view is also kept in this binding so unbind() can detach
 * its listener after the activity's fields are cleared. unbind() works once per binding and throws
 * on a second call.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.MyViewPager;

public class ReleaseProductActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone.
   */
  public ReleaseProductActivity target;

  /**
   * The seven view fields here match the seven listeners set in the constructor, and unbind()
   * clears each one.
   */
  public View viewTvCategory;

  public View viewTvBrand;

  public View viewTvProduct;

  public View viewMsv;

  public View viewIvBack;

  public View viewLlSearch;

  public View viewTvAddProductDone;

  public ReleaseProductActivity_ViewBinding(final ReleaseProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup's description names the field and the handler, so Butter Knife's error for a
    // missing view names both.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onTvCategoryClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvCategoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onTvBrandClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    viewTvBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvBrandClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onTvProductClicked'");
    target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
    viewTvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvProductClicked();
      }
    });
    // vCursor is bound as a plain View with no cast.
    target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
    // vp is cast to the app's MyViewPager, so the layout's vp view must be that type or the cast
    // step throws.
    target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMsvClicked();
      }
    });
    // iv_back, ll_search and tv_add_product_done have no activity fields; only their listeners tie
    // them to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onLlSearchClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLlSearchClicked();
      }
    });
    // Clicking tv_add_product_done calls onAddProductDone, whose name does not follow the view id
    // like the other handlers.
    view = Utils.findRequiredView(source, R.id.tv_add_product_done, "method 'onAddProductDone'");
    viewTvAddProductDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddProductDone();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseProductActivity target = this.target;
    // A second unbind() throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields set in the constructor are cleared; the three click-only views never had
    // activity fields.
    target.tvCategory = null;
    target.tvBrand = null;
    target.tvProduct = null;
    target.vCursor = null;
    target.vp = null;
    target.msv = null;

    // Each kept view has its listener removed and is then dropped, so neither the listeners nor
    // the views keep the activity referenced.
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvBrand.setOnClickListener(null);
    viewTvBrand = null;
    viewTvProduct.setOnClickListener(null);
    viewTvProduct = null;
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewTvAddProductDone.setOnClickListener(null);
    viewTvAddProductDone = null;
  }
}
