package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns the activity's view fields and click handlers from its layout.
 */
public class MyArticleCommentActivity_ViewBinding implements Unbinder {
    private MyArticleCommentActivity target;

    private View msvView;
    private View ivBackView;

    public MyArticleCommentActivity_ViewBinding(final MyArticleCommentActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View view;
        // msv is both a field and the retry click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvView = view;
        // Debouncing ignores rapid repeated taps, so one burst of taps starts only one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsvClicked();
            }
        });
        // iv_back is needed only for its click, so no field is kept for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyArticleCommentActivity target = this.target;
        // unbind may run only once. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.msv = null;

        // Clearing the listeners stops the views from referencing the activity.
        msvView.setOnClickListener(null);
        msvView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
