/*
 * Connects LoginActivity's views. The constructor finds each required view by id in source and
 * stores five of them, cast to their types, in the target's fields. It gives six views debounced
 * click listeners that call the matching handler, and keeps each clickable view here so unbind can
 * detach its listener. unbind nulls the target's view fields and removes every listener; it may
 * run only once, and a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public LoginActivity target;

    public View ivCloseView;
    public View tvLoginView;
    public View tvRegisterView;
    public View forgetPasswordView;
    public View facebookLoginView;
    public View lineLoginView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and the description names the
        // field in the message; castView then checks the view's type.
        target.clScroll = Utils.castView(Utils.findRequiredView(source, R.id.cl_scroll, "field 'clScroll'"), R.id.cl_scroll, "field 'clScroll'", ConstraintLayout.class);

        // One lookup serves both the field and the click handler, and the same reference is kept
        // as ivCloseView.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops a click that arrives right after another, so a fast double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvCloseClicked();
            }
        });

        target.segmentedTab = Utils.castView(Utils.findRequiredView(source, R.id.segmented_tab, "field 'segmentedTab'"), R.id.segmented_tab, "field 'segmentedTab'", SegmentedLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvLoginClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvRegisterClicked();
            }
        });

        // The forgot-password text and the Facebook and LINE icons have no fields on the target;
        // only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onTvForgetPasswordClicked'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvForgetPasswordClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_fackbook_login, "method 'onIvFackbookLoginClicked'");
        facebookLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvFackbookLoginClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_line_login, "method 'onIvLineLoginClicked'");
        lineLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvLineLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second call reaches the guard. Then the activity's view
        // fields are nulled and each listener is removed before its stored view is dropped.
        LoginActivity loginActivity = target;
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            loginActivity.clScroll = null;
            loginActivity.ivClose = null;
            loginActivity.segmentedTab = null;
            loginActivity.tvLogin = null;
            loginActivity.tvRegister = null;
            ivCloseView.setOnClickListener(null);
            ivCloseView = null;
            tvLoginView.setOnClickListener(null);
            tvLoginView = null;
            tvRegisterView.setOnClickListener(null);
            tvRegisterView = null;
            forgetPasswordView.setOnClickListener(null);
            forgetPasswordView = null;
            facebookLoginView.setOnClickListener(null);
            facebookLoginView = null;
            lineLoginView.setOnClickListener(null);
            lineLoginView = null;
        }
    }
}
