/*
 * Binds MyOrderActivity's views to its fields and sets click listeners that forward taps to its
 * refund, back and chat handlers. The constructor does all the wiring at once, and unbind undoes
 * it by clearing the target's fields and removing the listeners. unbind may run only once: the
 * cleared target field marks the binding as finished, and a second call throws.
 */
package com.lannenix.lannenix.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the marker that later unbind calls check.
     */
    public MyOrderActivity target;

    /**
     * Kept so unbind can remove their listeners; the back and chat views have no field on the
     * target, so these are their only references.
     */
    public View backView;
    public View refundView;
    public View chatView;

    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field or method in that error.
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat'");
        target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tv_chat_badge'");
        target.tv_chat_badge = Utils.castView(view, R.id.tv_chat_badge, "field 'tv_chat_badge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onTvRefundClicked'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        refundView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap opens the
        // refund page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvRefundClicked();
            }
        });
        target.stl_title = Utils.findRequiredViewAsType(source, R.id.stl_title_myOrderAcy, "field 'stl_title'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_myOrderAcy, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onFlChatClicked'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlChatClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing views a
        // second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_chat = null;
        target.tv_chat_badge = null;
        target.tv_refund = null;
        target.stl_title = null;
        target.vp = null;

        // Removing the listeners drops the anonymous classes that still reference the activity
        // through the captured target.
        refundView.setOnClickListener(null);
        refundView = null;
        backView.setOnClickListener(null);
        backView = null;
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
