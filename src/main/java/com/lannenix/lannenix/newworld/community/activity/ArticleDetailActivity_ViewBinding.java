/*
 * Connects the activity's views and click handlers. For each id it finds the view in the layout,
 * casts it into the activity field, and gives each of the five clickable ids a debouncing listener
 * that calls the matching activity method. unbind undoes all of this and can run only once.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    public ArticleDetailActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    public View ivMoreView;
    public View ivTopView;
    public View msvView;
    public View backView;
    public View sendView;

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description text
        // names the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onIvMoreClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap cannot open the
        // dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onIvMoreClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = Utils.castView(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onIvTopClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        ivTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onIvTopClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onMsvClicked();
            }
        });
        // iv_back and tv_send have no field; they are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onTvSendClicked'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onTvSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMore = null;
        target.rv = null;
        target.srl = null;
        target.ivTop = null;
        target.etComment = null;
        target.msv = null;

        // Detaching the listeners releases their references to the activity.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivTopView.setOnClickListener(null);
        ivTopView = null;
        msvView.setOnClickListener(null);
        msvView = null;
        backView.setOnClickListener(null);
        backView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
