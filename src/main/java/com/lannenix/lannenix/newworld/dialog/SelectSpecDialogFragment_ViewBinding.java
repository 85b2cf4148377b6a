/*
 * Wires the spec sheet's layout to SelectSpecDialogFragment. The constructor looks up six display
 * views and the confirm view, casting each into the matching fragment field, and attaches click
 * handlers to the confirm and close views. unbind reverses this by nulling every field and
 * detaching both listeners. It may run only once, because a second call finds target null and
 * throws.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectSpecDialogFragment_ViewBinding implements Unbinder {

    public SelectSpecDialogFragment target;
    /**
     * The two clicked views are kept so unbind can remove their listeners.
     */
    public View confirmClickView;
    public View closeClickView;

    public SelectSpecDialogFragment_ViewBinding(SelectSpecDialogFragment target, View source) {
        this.target = target;
        // findRequiredView fails with an error naming the field when an id is missing from the
        // layout, and castView checks the view's type.
        target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvMarketPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'"), R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvSpec = Utils.castView(Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'"), R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        // One lookup serves both the tvConfirm field and its click handler, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.confirmClickView = view;
        // Debounced so that a quick double tap calls onTvConfirmClicked once, which matters
        // because each call may start a network request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvConfirmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        this.closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectSpecDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sdvImage = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.tvMarketPrice = null;
        target.tvSpec = null;
        target.rv = null;
        target.tvConfirm = null;
        this.confirmClickView.setOnClickListener(null);
        this.confirmClickView = null;
        this.closeClickView.setOnClickListener(null);
        this.closeClickView = null;
    }

}
