/*
 * Binds the activity's views and click handlers from a root view, and clears them again. The
 * constructor looks up each required view by id, casts it into the target's public fields, and
 * routes clicks on msv and iv_back through DebouncingOnClickListener to onMsvClicked and
 * onIvBackClicked. unbind nulls those fields and listeners, and a second call throws because
 * target is already null.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 用户首页视图绑定
 */

public class UserHomeActivity_ViewBinding implements Unbinder
{
    /**
     * A null target marks the bindings as cleared.
     */
    public UserHomeActivity target;

    /**
     * Both views are kept only so unbind can detach their click listeners.
     */
    public View msvView;
    public View ivBackView;

    public UserHomeActivity_ViewBinding(UserHomeActivity target, View source)
    {
        this.target = target;

        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);

        View view;
        // msv is both a field and a click target, so the lookup description names both.
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onMsvClicked();
            }
        });

        // iv_back only gets a click handler; no field receives it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        UserHomeActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.rv = null;
        target.srl = null;
        target.msv = null;

        msvView.setOnClickListener(null);
        msvView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
