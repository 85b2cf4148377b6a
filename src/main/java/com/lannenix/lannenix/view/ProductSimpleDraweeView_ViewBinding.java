/*
 * Fills the eight child-view fields of a product image tile from views looked up by ID under a
 * source view, and nulls them all again in unbind. The tile's fields can be used only between
 * those two calls.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.StrokeTextView;
import com.zhy.android.percent.support.PercentFrameLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ProductSimpleDraweeView_ViewBinding implements Unbinder {
  public ProductSimpleDraweeView target;

  /**
   * Every lookup is required: a missing ID, or a view of another type, throws with the field's
   * name in the message.
   */
  public ProductSimpleDraweeView_ViewBinding(ProductSimpleDraweeView target, View source) {
    this.target = target;

    target.pfl_root = Utils.castView(Utils.findRequiredView(source, R.id.pfl_root_productSdvCv, "field 'pfl_root'"), R.id.pfl_root_productSdvCv, "field 'pfl_root'", PercentFrameLayout.class);
    target.sdv = Utils.castView(Utils.findRequiredView(source, R.id.sdv_productSdvCv, "field 'sdv'"), R.id.sdv_productSdvCv, "field 'sdv'", SimpleDraweeView.class);
    target.iv_soldOutTag = Utils.castView(Utils.findRequiredView(source, R.id.iv_soldOutTag_productSdvCv, "field 'iv_soldOutTag'"), R.id.iv_soldOutTag_productSdvCv, "field 'iv_soldOutTag'", ImageView.class);
    target.sdv_tagCover = Utils.castView(Utils.findRequiredView(source, R.id.sdv_tagCover_productSdvCv, "field 'sdv_tagCover'"), R.id.sdv_tagCover_productSdvCv, "field 'sdv_tagCover'", SimpleDraweeView.class);
    target.sdv_leftTag = Utils.castView(Utils.findRequiredView(source, R.id.sdv_leftTag_productSdvCv, "field 'sdv_leftTag'"), R.id.sdv_leftTag_productSdvCv, "field 'sdv_leftTag'", SimpleDraweeView.class);
    // The free-get title is cast to StrokeTextView, so the layout must use that class for this ID.
    target.tv_freeGetTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_freeGetTitle_productSdvCv, "field 'tv_freeGetTitle'"), R.id.tv_freeGetTitle_productSdvCv, "field 'tv_freeGetTitle'", StrokeTextView.class);
    target.sdv_freeGetImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_freeGetImg_productSdvCv, "field 'sdv_freeGetImg'"), R.id.sdv_freeGetImg_productSdvCv, "field 'sdv_freeGetImg'", SimpleDraweeView.class);
    // The tile's constructor needs this field once binding returns, when it changes the
    // container's bottom margin.
    target.pll_freeGetContainer = Utils.castView(Utils.findRequiredView(source, R.id.pll_freeGetContainer_productSdvCv, "field 'pll_freeGetContainer'"), R.id.pll_freeGetContainer_productSdvCv, "field 'pll_freeGetContainer'", PercentLinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductSimpleDraweeView target = this.target;
    // Fails on a second call, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pfl_root = null;
    target.sdv = null;
    target.iv_soldOutTag = null;
    target.sdv_tagCover = null;
    target.sdv_leftTag = null;
    target.tv_freeGetTitle = null;
    target.sdv_freeGetImg = null;
    target.pll_freeGetContainer = null;
  }
}
