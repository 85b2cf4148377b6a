/*
 * Binds ArrivalFrag's five view fields from the given root view and sends clicks on the cart badge
 * and scroll-to-top views to onViewClicked. The constructor performs all lookups and listener
 * setup at once, and unbind reverses it by clearing the fields and listeners. unbind can run only
 * once per binding.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;

public class ArrivalFrag_ViewBinding implements Unbinder {
    public ArrivalFrag target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    public View mvShopCartView;
    public View ivScrollToTopView;

    public ArrivalFrag_ViewBinding(final ArrivalFrag target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, and the description string
        // names the field in that error; castView checks the type.
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_arrivalFrag, "field 'rv'"),
                R.id.rv_arrivalFrag, "field 'rv'", RecyclerView.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_arrivalFrag, "field 'lsv'"),
                R.id.lsv_arrivalFrag, "field 'lsv'", LoadStatusView.class);
        View view = Utils.findRequiredView(source, R.id.mv_shopCart_arrivalFrag, "field 'mv_shopCart' and method 'onViewClicked'");
        target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_arrivalFrag, "field 'mv_shopCart'", MessageView.class);
        this.mvShopCartView = view;
        // A debouncing listener drops rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scrollToTop_arrivalFrag, "field 'iv_scrollToTop' and method 'onViewClicked'");
        target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_arrivalFrag, "field 'iv_scrollToTop'", ImageView.class);
        this.ivScrollToTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The centre image has no click handler, so it is only bound and not kept.
        target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_arrivalFrag, "field 'sdv_centerImg'"),
                R.id.sdv_centerImg_arrivalFrag, "field 'sdv_centerImg'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ArrivalFrag frag = this.target;
        if (frag == null) {
            // A second unbind call fails here because target was set to null by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            frag.rv = null;
            frag.lsv = null;
            frag.mv_shopCart = null;
            frag.iv_scrollToTop = null;
            frag.sdv_centerImg = null;
            // Removing the listeners drops the anonymous classes that hold target, so the views no
            // longer reference the fragment.
            this.mvShopCartView.setOnClickListener((View.OnClickListener) null);
            this.mvShopCartView = null;
            this.ivScrollToTopView.setOnClickListener((View.OnClickListener) null);
            this.ivScrollToTopView = null;
        }
    }
}
