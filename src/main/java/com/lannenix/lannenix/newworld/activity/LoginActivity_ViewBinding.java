package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;

import f.b.b_2;
import f.b.c_2;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View ivCloseView;
    public View tvLoginView;
    public View tvRegisterView;
    public View forgetPasswordView;
    public View facebookLoginView;
    public View lineLoginView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.clScroll = c_2.b(c_2.c(source, R.id.cl_scroll, "field 'clScroll'"), R.id.cl_scroll, "field 'clScroll'", ConstraintLayout.class);

        View view = c_2.c(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
        target.ivClose = c_2.b(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onIvCloseClicked();
            }
        });

        target.segmentedTab = c_2.b(c_2.c(source, R.id.segmented_tab, "field 'segmentedTab'"), R.id.segmented_tab, "field 'segmentedTab'", SegmentedLayout.class);

        view = c_2.c(source, R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
        target.tvLogin = c_2.b(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onTvLoginClicked();
            }
        });

        view = c_2.c(source, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
        target.tvRegister = c_2.b(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onTvRegisterClicked();
            }
        });

        view = c_2.c(source, R.id.tv_forget_password, "method 'onTvForgetPasswordClicked'");
        forgetPasswordView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onTvForgetPasswordClicked();
            }
        });

        view = c_2.c(source, R.id.iv_fackbook_login, "method 'onIvFackbookLoginClicked'");
        facebookLoginView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onIvFackbookLoginClicked();
            }
        });

        view = c_2.c(source, R.id.iv_line_login, "method 'onIvLineLoginClicked'");
        lineLoginView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onIvLineLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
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
