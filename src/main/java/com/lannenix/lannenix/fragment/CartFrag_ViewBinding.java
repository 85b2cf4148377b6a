/*
 * Binds the cart screen's views into CartFrag's fields and routes six clickable views to
 * CartFrag.onViewClicked through debouncing listeners. The constructor does all lookups at once
 * against the inflated root view, and a missing id or wrong view type fails there. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind clears the fragment's view fields and those listeners, and calling it a second time
 * throws.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.TextViewPlus;

public class CartFrag_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared, so a second
     * unbind throws instead of running again.
     */
    public CartFrag target;

    /**
     * This field and the five view fields below are kept only so unbind can remove the click
     * listeners they carry.
     */
    public View viewSelectAll;

    public View viewConfirm;

    public View viewDelete;

    public View viewBack;

    public View viewEdit;

    public View viewChat;

    /**
     * Butter Knife's findRequiredView throws when the id is absent from source, and castView
     * throws when the view is not of the given class, so a layout lacking any of these views fails
     * here rather than on first use.
     */
    public CartFrag_ViewBinding(final CartFrag target, View source) {
        this.target = target;

        View view;
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl_cartFrag, "field 'srl'"), R.id.srl_cartFrag, "field 'srl'", SwipeRefreshLayout.class);
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_cartFrag, "field 'rv'"), R.id.rv_cartFrag, "field 'rv'", RecyclerView.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_cartFrag, "field 'lsv'"), R.id.lsv_cartFrag, "field 'lsv'", LoadStatusView.class);
        // v_mask is stored as a plain View with no cast, so any view type with this id is
        // accepted.
        target.v_mask = Utils.findRequiredView(source, R.id.v_mask_cartFrag, "field 'v_mask'");
        target.tv_totalPriceAndScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_totalPriceAndScore_cartFrag, "field 'tv_totalPriceAndScore'"), R.id.tv_totalPriceAndScore_cartFrag, "field 'tv_totalPriceAndScore'", TextView.class);
        target.tv_subTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_subTotal_cartFrag, "field 'tv_subTotal'"), R.id.tv_subTotal_cartFrag, "field 'tv_subTotal'", TextView.class);
        target.tv_cashback = Utils.castView(Utils.findRequiredView(source, R.id.tv_cashback_cartFrag, "field 'tv_cashback'"), R.id.tv_cashback_cartFrag, "field 'tv_cashback'", TextView.class);
        // The description names both the field and the handler, so an error for this id mentions
        // both.
        view = Utils.findRequiredView(source, R.id.tvp_selectAll_cartFrag, "field 'tvp_selectAll' and method 'onViewClicked'");
        target.tvp_selectAll = Utils.castView(view, R.id.tvp_selectAll_cartFrag, "field 'tvp_selectAll'", TextViewPlus.class);
        viewSelectAll = view;
        // The debouncing listener ignores a click that comes before it has re-enabled itself on
        // the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so the one handler shared by all six views
                // can tell from v which of them fired.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_cartFrag, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm_cartFrag, "field 'tv_confirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_cartFrag, "field 'tv_delete' and method 'onViewClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete_cartFrag, "field 'tv_delete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_freeShippingMoney = Utils.castView(Utils.findRequiredView(source, R.id.ll_freeShippingMoney_cartFrag, "field 'll_freeShippingMoney'"), R.id.ll_freeShippingMoney_cartFrag, "field 'll_freeShippingMoney'", LinearLayout.class);
        target.tv_freeShippingMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_freeShippingMoney_cartFrag, "field 'tv_freeShippingMoney'"), R.id.tv_freeShippingMoney_cartFrag, "field 'tv_freeShippingMoney'", TextView.class);
        target.ll_dataView = Utils.castView(Utils.findRequiredView(source, R.id.ll_dataView_cartFrag, "field 'll_dataView'"), R.id.ll_dataView_cartFrag, "field 'll_dataView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_chat and its badge are bound as fields only; taps on the chat area are taken by
        // fl_chat below.
        target.iv_chat = Utils.castView(Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat'"), R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        target.tv_chat_badge = Utils.castView(Utils.findRequiredView(source, R.id.tv_chat_badge, "field 'tv_chat_badge'"), R.id.tv_chat_badge, "field 'tv_chat_badge'", TextView.class);
        // fl_chat is bound only for its click and gets no field on the fragment, so viewChat is
        // the only reference to it kept here.
        view = Utils.findRequiredView(source, R.id.fl_chat, "method 'onViewClicked'");
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is nulled, so the statements below
        // can still reach it.
        CartFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's references to the views lets the view tree be released while the
        // fragment object lives on. Any later use of these fields in CartFrag sees null.
        target.srl = null;
        target.rv = null;
        target.lsv = null;
        target.v_mask = null;
        target.tv_totalPriceAndScore = null;
        target.tv_subTotal = null;
        target.tv_cashback = null;
        target.tvp_selectAll = null;
        target.tv_confirm = null;
        target.tv_delete = null;
        target.ll_freeShippingMoney = null;
        target.tv_freeShippingMoney = null;
        target.ll_dataView = null;
        target.iv_back = null;
        target.tv_edit = null;
        target.iv_chat = null;
        target.tv_chat_badge = null;

        // Each anonymous listener captures target, so it is removed here; left in place, the views
        // would still reach the fragment.
        viewSelectAll.setOnClickListener(null);
        this.viewSelectAll = null;

        viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;

        viewDelete.setOnClickListener(null);
        this.viewDelete = null;

        viewBack.setOnClickListener(null);
        this.viewBack = null;

        viewEdit.setOnClickListener(null);
        this.viewEdit = null;

        viewChat.setOnClickListener(null);
        this.viewChat = null;
    }
}
