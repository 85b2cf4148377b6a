/*
 * Connects LiveReplayActivity's fields and click handling to the views of its inflated layout. The
 * constructor looks up each id with a required lookup and a checked cast, then assigns the result
 * to the activity's field. The seven clickable views are routed to the activity's single onClick
 * through debouncing listeners. Those views are also kept in fields here so unbind can detach
 * their listeners; unbind then clears the activity's fields and can run only once.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

/**
 * Holds the bound activity and the seven click-source views; target becomes null after unbind.
 */
public class LiveReplayActivity_ViewBinding implements Unbinder {
    public LiveReplayActivity target;

    /**
     * Click sources are kept only so unbind can remove their listeners; rootView has no matching
     * activity field.
     */
    public View closeView;
    public View shareView;
    public View playStatusView;
    public View productCountView;
    public View fullView;
    public View errView;
    public View rootView;

    public LiveReplayActivity_ViewBinding(final LiveReplayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source, and castView checks the view
        // type; the quoted description names the field in either error.
        target.svPlay = Utils.castView(Utils.findRequiredView(source, R.id.sv_play, "field 'svPlay'"), R.id.sv_play, "field 'svPlay'", SurfaceView.class);
        target.sdvBg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_bg, "field 'sdvBg'"), R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
        target.layout = Utils.castView(Utils.findRequiredView(source, R.id.cl_control, "field 'layout'"), R.id.cl_control, "field 'layout'", ConstraintLayout.class);
        // The description mentions both the field and onClick because this view is both bound and
        // clickable.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to the
        // shared onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_status, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.iv_play_status, "field 'ivPlay'", ImageView.class);
        playStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_product_count, "field 'flProductCount' and method 'onClick'");
        target.flProductCount = Utils.castView(view, R.id.fl_product_count, "field 'flProductCount'", FrameLayout.class);
        productCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views shown only for display get a field but no listener.
        target.sbReplay = Utils.castView(Utils.findRequiredView(source, R.id.sb_replay, "field 'sbReplay'"), R.id.sb_replay, "field 'sbReplay'", SeekBar.class);
        target.tvCurrent = Utils.castView(Utils.findRequiredView(source, R.id.tv_play_current, "field 'tvCurrent'"), R.id.tv_play_current, "field 'tvCurrent'", TextView.class);
        target.tvPlayDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_play_duration, "field 'tvPlayDuration'"), R.id.tv_play_duration, "field 'tvPlayDuration'", TextView.class);
        target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvProduct = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_count, "field 'tvProduct'"), R.id.tv_product_count, "field 'tvProduct'", TextView.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onClick'");
        target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
        fullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_err, "field 'llErr' and method 'onClick'");
        target.llErr = Utils.castView(view, R.id.ll_err, "field 'llErr'", LinearLayout.class);
        errView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvErr = Utils.castView(Utils.findRequiredView(source, R.id.tv_err, "field 'tvErr'"), R.id.tv_err, "field 'tvErr'", TextView.class);
        target.ivErr = Utils.castView(Utils.findRequiredView(source, R.id.iv_err, "field 'ivErr'"), R.id.iv_err, "field 'ivErr'", ImageView.class);
        // cl_root is looked up only for its click; the activity has no field for it, so nothing is
        // assigned.
        view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClick'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LiveReplayActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fields are nulled so the activity no longer holds the views after unbinding.
        target.svPlay = null;
        target.sdvBg = null;
        target.layout = null;
        target.ivClose = null;
        target.ivShare = null;
        target.ivPlay = null;
        target.flProductCount = null;
        target.sbReplay = null;
        target.tvCurrent = null;
        target.tvPlayDuration = null;
        target.sdvImage = null;
        target.tvNumber = null;
        target.tvProduct = null;
        target.tvName = null;
        target.ivFull = null;
        target.llErr = null;
        target.tvErr = null;
        target.ivErr = null;
        // Listeners are removed before the view references are dropped, so later clicks cannot
        // reach onClick once the activity's fields are null.
        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        playStatusView.setOnClickListener(null);
        playStatusView = null;
        productCountView.setOnClickListener(null);
        productCountView = null;
        fullView.setOnClickListener(null);
        fullView = null;
        errView.setOnClickListener(null);
        errView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
