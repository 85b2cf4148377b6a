/*
 * Fills the seven fields of a FlashSaleProductView, including the product image view psdv and a
 * FrameLayout, from views looked up by id under a source view. unbind nulls the same fields again.
 * Every id must exist in the layout, because the lookups happen in the constructor and fail
 * immediately if one is missing.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;

public class FlashSaleProductView_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind sets it to null and uses that to reject a
     * second call.
     */
    public FlashSaleProductView target;

    public FlashSaleProductView_ViewBinding(FlashSaleProductView target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing, and castView throws when the found view
        // is not a ProductSimpleDraweeView. The field name string appears only in those error
        // messages.
        target.psdv = Utils.castView(Utils.findRequiredView(source, R.id.psdv_flashSaleProductCv, "field 'psdv'"), R.id.psdv_flashSaleProductCv, "field 'psdv'", ProductSimpleDraweeView.class);
        target.tv_teamPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_teamPrice_flashSaleProductCv, "field 'tv_teamPrice'"), R.id.tv_teamPrice_flashSaleProductCv, "field 'tv_teamPrice'", TextView.class);
        target.tv_marketPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_marketPrice_flashSaleProductCv, "field 'tv_marketPrice'"), R.id.tv_marketPrice_flashSaleProductCv, "field 'tv_marketPrice'", TextView.class);
        target.tv_soldNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_soldNum_flashSaleProductCv, "field 'tv_soldNum'"), R.id.tv_soldNum_flashSaleProductCv, "field 'tv_soldNum'", TextView.class);
        target.fl_sold = Utils.castView(Utils.findRequiredView(source, R.id.fl_sold_flashSaleProductCv, "field 'fl_sold'"), R.id.fl_sold_flashSaleProductCv, "field 'fl_sold'", FrameLayout.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_flashSaleProductCv, "field 'tv_title'"), R.id.tv_title_flashSaleProductCv, "field 'tv_title'", TextView.class);
        target.tv_product = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_flashSaleProductCv, "field 'tv_product'"), R.id.tv_product_flashSaleProductCv, "field 'tv_product'", TextView.class);
    }

    @Override
    public void unbind() {
        FlashSaleProductView target = this.target;
        // Calling unbind twice throws IllegalStateException rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psdv = null;
        target.tv_teamPrice = null;
        target.tv_marketPrice = null;
        target.tv_soldNum = null;
        target.fl_sold = null;
        target.tv_title = null;
        target.tv_product = null;
    }
}
