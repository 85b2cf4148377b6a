/*
 * Connects NorbeZoTeamDetailActivity to its layout. The constructor looks up each view in source,
 * stores nine of them in the activity's fields and attaches debounced click listeners that call
 * the activity's handlers, and unbind reverses both steps. The eight views that carry listeners
 * are also kept in this object so unbind can detach them.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class NorbeZoTeamDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    public NorbeZoTeamDetailActivity target;

    /**
     * Views that hold click listeners, kept so unbind can remove each listener.
     */
    public View viewIvShare;
    public View viewIvBack;
    public View viewTvBuy;
    public View viewRlChat;
    public View viewFvLive;
    public View viewMsv;
    public View viewIvTop;
    public View viewIvLiveClose;

    public NorbeZoTeamDetailActivity_ViewBinding(final NorbeZoTeamDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the description text if the layout lacks the
        // id, so every view looked up here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onIvShareClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        // DebouncingOnClickListener lets one click through and drops further clicks until the main
        // thread posts its reset, so a quick double tap runs onIvShareClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvShareClicked();
            }
        });
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.ivChat = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat'"), R.id.iv_chat, "field 'ivChat'", ImageView.class);
        target.tvChatBadge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tvChatBadge'"), R.id.tv_chat_badge, "field 'tvChatBadge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onTvBuyClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvBuyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fv_live, "field 'fv_live' and method 'onFvLiveClicked'");
        target.fv_live = Utils.castView(view, R.id.fv_live, "field 'fv_live'", FloatingView.class);
        viewFvLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFvLiveClicked();
            }
        });
        target.sdv_live_image = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_image, "field 'sdv_live_image'"), R.id.sdv_live_image, "field 'sdv_live_image'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        viewMsv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onIvTopClick'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        viewIvTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvTopClick();
            }
        });
        // iv_back, rl_chat and iv_live_close are wired only for clicks and have no matching field
        // in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chat, "method 'onViewClicked'");
        viewRlChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onIvLiveCloseClicked'");
        viewIvLiveClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvLiveCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NorbeZoTeamDetailActivity target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping the views after unbinding.
        target.ivShare = null;
        target.rv = null;
        target.ivChat = null;
        target.tvChatBadge = null;
        target.tvBuy = null;
        target.fv_live = null;
        target.sdv_live_image = null;
        target.msv = null;
        target.ivTop = null;

        // Removing the listeners drops the references the views hold to target through the
        // anonymous listener classes.
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewFvLive.setOnClickListener(null);
        viewFvLive = null;
        viewMsv.setOnClickListener(null);
        viewMsv = null;
        viewIvTop.setOnClickListener(null);
        viewIvTop = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlChat.setOnClickListener(null);
        viewRlChat = null;
        viewIvLiveClose.setOnClickListener(null);
        viewIvLiveClose = null;
    }
}
