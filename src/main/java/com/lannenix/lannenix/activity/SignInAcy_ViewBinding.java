/*
 * Connects the views of the sign-in layout to the fields of a SignInAcy and routes two of them to
 * its click handler. The constructor finds each view by id in the given root, casts it and stores
 * it in the target. unbind later nulls those fields and detaches the listeners through the views
 * kept in viewShopCart and viewScrollToTop, and it can run only once per binding.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;

public class SignInAcy_ViewBinding implements Unbinder
{
	/**
	 * Set back to null by unbind, which uses that null to reject a second call.
	 */
	public SignInAcy target;

	public View viewScrollToTop;
	public View viewShopCart;

	public SignInAcy_ViewBinding(final SignInAcy target, View source)
	{
		this.target = target;

		View view;
		// Each lookup fails with an exception that names the quoted field when the id is absent
		// from source or the view has the wrong type, so a layout that drops one of these ids
		// breaks the screen's creation.
		target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_acySignIn, "field 'rv'"), R.id.rv_acySignIn, "field 'rv'", RecyclerView.class);
		target.v_titleBac = Utils.findRequiredView(source, R.id.v_titleBac_acySignIn, "field 'v_titleBac'");
		target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_acySignIn, "field 'lsv'"), R.id.lsv_acySignIn, "field 'lsv'", LoadStatusView.class);
		// This id belongs to the shared toolbar layout, so the sign-in layout must include that
		// toolbar.
		target.v_titleBottomDivider = Utils.findRequiredView(source, R.id.v_bottomDivider_commonToolBar, "field 'v_titleBottomDivider'");
		target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_acySignIn, "field 'sdv_centerImg'"), R.id.sdv_centerImg_acySignIn, "field 'sdv_centerImg'", SimpleDraweeView.class);
		view = Utils.findRequiredView(source, R.id.mv_shopCart_acySignIn, "field 'mv_shopCart' and method 'onViewClicked'");
		target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_acySignIn, "field 'mv_shopCart'", MessageView.class);
		viewShopCart = view;
		// The debouncing listener ignores repeat clicks until it re-enables itself on a later
		// main-thread pass, so a fast double tap reaches onViewClicked once. Both clickable views
		// share that handler, which must tell them apart by the view passed in.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View source)
			{
				target.onViewClicked(source);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_scrollToTop_acySignIn, "field 'iv_scrollToTop' and method 'onViewClicked'");
		target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_acySignIn, "field 'iv_scrollToTop'", ImageView.class);
		viewScrollToTop = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View source)
			{
				target.onViewClicked(source);
			}
		});
	}

	@Override
	public void unbind()
	{
		SignInAcy target = this.target;
		// A second unbind throws rather than being silently ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv = null;
		target.v_titleBac = null;
		target.lsv = null;
		target.v_titleBottomDivider = null;
		target.sdv_centerImg = null;
		target.mv_shopCart = null;
		target.iv_scrollToTop = null;

		// The kept view references are needed here because the target's own fields were already
		// nulled above.
		viewShopCart.setOnClickListener(null);
		viewShopCart = null;
		viewScrollToTop.setOnClickListener(null);
		viewScrollToTop = null;
	}
}
