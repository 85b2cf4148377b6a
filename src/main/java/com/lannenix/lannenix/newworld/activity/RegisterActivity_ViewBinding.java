/*
 * ButterKnife binding for the registration screen. The constructor fills the activity's view
 * fields by id and attaches debounced click listeners that call the matching handler methods. The
 * Facebook and LINE icons are bound only for clicks. unbind clears every field and listener, and
 * it may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity target;
    /**
     * These five views are kept only so that unbind can remove their click listeners.
     */
    public View ivCloseView;
    public View tvRegisterView;
    public View tvLoginView;
    public View facebookLoginView;
    public View lineLoginView;

    public RegisterActivity_ViewBinding(RegisterActivity target, View view) {
        this.target = target;
        target.clScroll = Utils.castView(Utils.findRequiredView(view, R.id.cl_scroll, "field 'clScroll'"),
            R.id.cl_scroll, "field 'clScroll'", ConstraintLayout.class);
        // The close icon is used both as a field and as a click target, so the same view is cast
        // into ivClose and also gets the listener.
        View view2 = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
        target.ivClose = Utils.castView(view2, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvCloseClicked();
            }
        });
        target.segmentedTab = Utils.castView(Utils.findRequiredView(view, R.id.segmented_tab, "field 'segmentedTab'"),
            R.id.segmented_tab, "field 'segmentedTab'", SegmentedLayout.class);
        // The register text both fills tvRegister and triggers onTvRegisterClicked; repeat taps in
        // quick succession are dropped by the debouncing listener.
        View view3 = Utils.findRequiredView(view, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
        target.tvRegister = Utils.castView(view3, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvRegisterClicked();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
        target.tvLogin = Utils.castView(view4, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvLoginClicked();
            }
        });
        // The Facebook icon gets no field in the activity, only a click listener that starts the
        // Facebook login.
        View view5 = Utils.findRequiredView(view, R.id.iv_fackbook_login, "method 'onIvFackbookLoginClicked'");
        facebookLoginView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvFackbookLoginClicked();
            }
        });
        // The LINE icon is likewise bound only for its click, which starts the LINE login flow.
        View view6 = Utils.findRequiredView(view, R.id.iv_line_login, "method 'onIvLineLoginClicked'");
        lineLoginView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvLineLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Setting target to null first makes a second unbind throw. Then the five view fields are
        // cleared and each click listener is removed, so no view keeps a reference to the
        // activity.
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.clScroll = null;
        target.ivClose = null;
        target.segmentedTab = null;
        target.tvRegister = null;
        target.tvLogin = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;
        lineLoginView.setOnClickListener(null);
        lineLoginView = null;
    }
}
