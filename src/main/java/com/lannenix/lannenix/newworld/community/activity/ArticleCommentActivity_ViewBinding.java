/*
 * Connects ArticleCommentActivity's fields and click handlers to views found under a given root
 * view, in ButterKnife's binding form. The constructor looks up each required view, casts it to
 * the field's type and stores it on the activity. The status view, back button and send button
 * also get a DebouncingOnClickListener that forwards to onMsvClicked, onIvBackClicked and
 * onTvSendClicked. unbind clears those fields and listeners and may run only once.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticleCommentActivity_ViewBinding implements Unbinder {
    public ArticleCommentActivity target;
    /**
     * These views received click listeners and are kept so that unbind can detach them.
     */
    public View viewMsv;
    public View viewIvBack;
    public View viewTvSend;

    public ArticleCommentActivity_ViewBinding(final ArticleCommentActivity articleCommentActivity, View view) {
        this.target = articleCommentActivity;
        articleCommentActivity.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        articleCommentActivity.rv = Utils.castView(Utils.findRequiredView(view, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        articleCommentActivity.srl = Utils.castView(Utils.findRequiredView(view, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        articleCommentActivity.etComment = Utils.castView(Utils.findRequiredView(view, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'", EditText.class);
        // msv is both a field and a click target, so one lookup serves both, and the description
        // names both in a missing-view error.
        View msvView = Utils.findRequiredView(view, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        articleCommentActivity.msv = Utils.castView(msvView, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.viewMsv = msvView;
        // Debouncing passes rapid repeated taps, such as a double tap on send, to the handler only
        // once.
        msvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                articleCommentActivity.onMsvClicked();
            }
        });
        // The back and send buttons are bound only for their click methods; the activity has no
        // fields for them.
        View ivBackView = Utils.findRequiredView(view, R.id.iv_back, "method 'onIvBackClicked'");
        this.viewIvBack = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                articleCommentActivity.onIvBackClicked();
            }
        });
        View tvSendView = Utils.findRequiredView(view, R.id.tv_send, "method 'onTvSendClicked'");
        this.viewTvSend = tvSendView;
        tvSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                articleCommentActivity.onTvSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleCommentActivity articleCommentActivity = this.target;
        // A non-null target means the bindings are still live. It is nulled first so that a second
        // unbind reaches the exception.
        if (articleCommentActivity != null) {
            this.target = null;
            articleCommentActivity.tvTitle = null;
            articleCommentActivity.rv = null;
            articleCommentActivity.srl = null;
            articleCommentActivity.etComment = null;
            articleCommentActivity.msv = null;
            // Removing the listeners stops the views from calling back into the activity after
            // unbinding.
            this.viewMsv.setOnClickListener(null);
            this.viewMsv = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewTvSend.setOnClickListener(null);
            this.viewTvSend = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
