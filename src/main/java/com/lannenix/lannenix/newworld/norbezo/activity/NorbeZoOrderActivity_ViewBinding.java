/*
 * Connects the order activity to its layout using ButterKnife runtime helpers. The constructor
 * looks up each required view in the source view and assigns it to the matching field on the
 * target. It then attaches debouncing click listeners that call the activity's back, refund and
 * chat handlers. unbind undoes all of this and may be called only once.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;

public class NorbeZoOrderActivity_ViewBinding implements Unbinder {
    public NorbeZoOrderActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners later.
     */
    public View ivBackView;
    public View tvRefundView;
    public View flChatView;

    public NorbeZoOrderActivity_ViewBinding(final NorbeZoOrderActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the inflated layout, and the quoted
        // field or method name is used in that error message.
        target.iv_chat = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat'"), R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        target.tv_chat_badge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tv_chat_badge'"), R.id.tv_chat_badge, "field 'tv_chat_badge'", TextView.class);
        target.stlTitle = Utils.castView(Utils.findRequiredView(source, R.id.stl_title, "field 'stlTitle'"), R.id.stl_title, "field 'stlTitle'", SlidingTabLayout.class);
        target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClick'");
        this.ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run a
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onTvRefundClick'");
        this.tvRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvRefundClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onFlChatClicked'");
        this.flChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFlChatClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoOrderActivity target = this.target;
        // target is cleared before anything else, so a second unbind call hits this check and
        // throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_chat = null;
        target.tv_chat_badge = null;
        target.stlTitle = null;
        target.vp = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the activity after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
        flChatView.setOnClickListener(null);
        flChatView = null;
    }
}
