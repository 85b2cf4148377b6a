/*
 * Binds ProductSpecFrag's two view fields to views found by id in the given root. The constructor
 * looks up each required view and casts it to the field's type. unbind clears both fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.lannenix.lannenix.fragment.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.SlideToLoadProductDetailLayout;

public class ProductSpecFrag_ViewBinding implements Unbinder {
    public ProductSpecFrag target;

    public ProductSpecFrag_ViewBinding(ProductSpecFrag target, View source) {
        this.target = target;

        // The quoted field names only label the error raised when a view is absent or is of
        // another type.
        target.stldl = Utils.castView(Utils.findRequiredView(source, R.id.stldl_productSpecFrag, "field 'stldl'"), R.id.stldl_productSpecFrag, "field 'stldl'", SlideToLoadProductDetailLayout.class);
        target.rv_spec = Utils.castView(Utils.findRequiredView(source, R.id.rv_spec_productSpecFrag, "field 'rv_spec'"), R.id.rv_spec_productSpecFrag, "field 'rv_spec'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductSpecFrag aTarget = target;
        if (aTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        aTarget.stldl = null;
        aTarget.rv_spec = null;
    }
}
