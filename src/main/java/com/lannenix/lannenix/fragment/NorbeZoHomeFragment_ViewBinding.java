/*
 * Binds the home screen's views into NorbeZoHomeFragment's fields: the root layout, background,
 * refresh list, centre image, load status, flash-sale title list and countdown, and three floating
 * views with their images. Four debouncing click listeners forward to the fragment's handlers. The
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * every bound field and listener, and throws if called a second time.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;

public class NorbeZoHomeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared and makes a second unbind throw.
     */
    public NorbeZoHomeFragment target;

    /**
     * This field and the three below are kept only so unbind can remove the click listeners.
     */
    public View viewFvLive;

    public View viewFvAd;

    public View viewFvLive1;

    public View viewIvLiveClose;

    public NorbeZoHomeFragment_ViewBinding(final NorbeZoHomeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from source, and each cast throws on
        // a wrong view type, so layout mismatches surface at binding time.
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
        target.ivBgImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg_img, "field 'ivBgImg'"), R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
        // srl is cast to RvSrLmLayout, so the view with this id in the layout must be that class
        // or a subclass.
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", RvSrLmLayout.class);
        target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg, "field 'sdv_centerImg'"), R.id.sdv_centerImg, "field 'sdv_centerImg'", SimpleDraweeView.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv, "field 'lsv'"), R.id.lsv, "field 'lsv'", LoadStatusView.class);
        target.rv_flashSaleListTitle = Utils.castView(Utils.findRequiredView(source, R.id.rv_flashSaleListTitle, "field 'rv_flashSaleListTitle'"), R.id.rv_flashSaleListTitle, "field 'rv_flashSaleListTitle'", RecyclerView.class);
        target.cdtvp_flashSaleListCountDown = Utils.castView(Utils.findRequiredView(source, R.id.cdtvp_flashSaleListCountDown, "field 'cdtvp_flashSaleListCountDown'"), R.id.cdtvp_flashSaleListCountDown, "field 'cdtvp_flashSaleListCountDown'", CountDownTextViewPlus.class);
        // A tap on fv_live goes to onLiveAdClick, a handler named differently from the field.
        view = Utils.findRequiredView(source, R.id.fv_live, "field 'fv_live' and method 'onLiveAdClick'");
        target.fv_live = Utils.castView(view, R.id.fv_live, "field 'fv_live'", FloatingView.class);
        viewFvLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLiveAdClick();
            }
        });
        target.sdv_live_image = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_image, "field 'sdv_live_image'"), R.id.sdv_live_image, "field 'sdv_live_image'", SimpleDraweeView.class);
        // A tap on fv_ad goes to onFvNearMeClicked, not to a handler named after the field.
        view = Utils.findRequiredView(source, R.id.fv_ad, "field 'fv_ad' and method 'onFvNearMeClicked'");
        target.fv_ad = Utils.castView(view, R.id.fv_ad, "field 'fv_ad'", FloatingView.class);
        viewFvAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFvNearMeClicked();
            }
        });
        target.sdv_ad = Utils.castView(Utils.findRequiredView(source, R.id.sdv_ad, "field 'sdv_ad'"), R.id.sdv_ad, "field 'sdv_ad'", SimpleDraweeView.class);
        // fv_live1 has its own handler, separate from fv_live, even though both are floating
        // views.
        view = Utils.findRequiredView(source, R.id.fv_live1, "field 'fv_live1' and method 'onFvLive1Clicked'");
        target.fv_live1 = Utils.castView(view, R.id.fv_live1, "field 'fv_live1'", FloatingView.class);
        viewFvLive1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFvLive1Clicked();
            }
        });
        target.sdv_live_image1 = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_image1, "field 'sdv_live_image1'"), R.id.sdv_live_image1, "field 'sdv_live_image1'", SimpleDraweeView.class);
        // iv_live_close is bound only for its click and gets no field on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onIvLiveCloseClicked'");
        viewIvLiveClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvLiveCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local so it can still be reached after the field is nulled.
        NorbeZoHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the fragment sees null until a new binding is
        // made.
        target.rlRoot = null;
        target.ivBgImg = null;
        target.srl = null;
        target.sdv_centerImg = null;
        target.lsv = null;
        target.rv_flashSaleListTitle = null;
        target.cdtvp_flashSaleListCountDown = null;
        target.fv_live = null;
        target.sdv_live_image = null;
        target.fv_ad = null;
        target.sdv_ad = null;
        target.fv_live1 = null;
        target.sdv_live_image1 = null;

        // Each anonymous listener captures target, so removing them stops the views from still
        // reaching the fragment.
        viewFvLive.setOnClickListener(null);
        this.viewFvLive = null;

        viewFvAd.setOnClickListener(null);
        this.viewFvAd = null;

        viewFvLive1.setOnClickListener(null);
        this.viewFvLive1 = null;

        viewIvLiveClose.setOnClickListener(null);
        this.viewIvLiveClose = null;
    }
}
