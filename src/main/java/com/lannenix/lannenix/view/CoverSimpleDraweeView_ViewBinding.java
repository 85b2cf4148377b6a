/*
 * Binds the three view fields of CoverSimpleDraweeView to children of a source view, and clears
 * them again on unbind, as ButterKnife's Unbinder.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class CoverSimpleDraweeView_ViewBinding implements Unbinder {
    public CoverSimpleDraweeView target;

    public CoverSimpleDraweeView_ViewBinding(CoverSimpleDraweeView target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing, and castView fails if the view is not the
        // expected class, so binding errors surface when the binding is constructed.
        target.sdv_img = Utils.castView(Utils.findRequiredView(source, R.id.sdv_coverSdvCv, "field 'sdv_img'"),
                R.id.sdv_coverSdvCv, "field 'sdv_img'", SimpleDraweeView.class);
        target.tv_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_coverSdvCv, "field 'tv_text'"),
                R.id.tv_coverSdvCv, "field 'tv_text'", TextView.class);
        target.v_brandLogoCover = Utils.findRequiredView(source, R.id.v_brandLogoCover_coverSdvCv, "field 'v_brandLogoCover'");
    }

    @Override
    public void unbind() {
        CoverSimpleDraweeView target = this.target;
        // target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdv_img = null;
        target.tv_text = null;
        target.v_brandLogoCover = null;
    }
}
