/*
 * Connects CommunityTagDetailActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each id under source, casts the view to the field's type and
 * stores it in target. For the release button, the status view and the back button it also
 * installs debounced click listeners that call the matching target methods. Those three views are
 * kept in fields so unbind can remove their listeners. unbind clears every bound field and
 * listener, and a second call throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class CommunityTagDetailActivity_ViewBinding implements Unbinder {
	/**
	 * target becomes null in unbind and serves as the marker that the bindings are already
	 * cleared.
	 */
	public CommunityTagDetailActivity target;

	public View viewRelease;

	public View viewBack;

	public View viewMsv;

	public CommunityTagDetailActivity_ViewBinding(final CommunityTagDetailActivity target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method that need this id, for the error
		// raised when the view is missing.
		view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onTvReleaseClicked'");
		target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
		viewRelease = view;
		// The debouncing listener drops a click that arrives right after another one, so a fast
		// double tap does not open the release screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onTvReleaseClicked();
			}
		});
		target.rvSort = Utils.castView(Utils.findRequiredView(source, R.id.rv_title, "field 'rvSort'"), R.id.rv_title, "field 'rvSort'", RecyclerView.class);
		target.rvTag = Utils.castView(Utils.findRequiredView(source, R.id.rv_tag, "field 'rvTag'"), R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
		target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
		viewMsv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onMsvClicked();
			}
		});
		target.tvTagName = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'"), R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
		target.tvReviewCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_review_count, "field 'tvReviewCount'"), R.id.tv_review_count, "field 'tvReviewCount'", TextView.class);
		target.tvReadCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'"), R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
		target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.sw_layout, "field 'refreshLayout'"), R.id.sw_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
		target.layout = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", AppBarLayout.class);
		target.rvUsers = Utils.castView(Utils.findRequiredView(source, R.id.rv_users, "field 'rvUsers'"), R.id.rv_users, "field 'rvUsers'", RecyclerView.class);

		// The back button has a click method but no field, so only its view is kept here for
		// unbind.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onIvBackClicked();
			}
		});
	}

	@Override
	public void unbind() {
		CommunityTagDetailActivity target = this.target;
		// Calling unbind twice throws instead of silently doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvRelease = null;
		target.rvSort = null;
		target.rvTag = null;
		target.msv = null;
		target.tvTagName = null;
		target.tvReviewCount = null;
		target.tvReadCount = null;
		target.refreshLayout = null;
		target.layout = null;
		target.rvUsers = null;

		// The listeners are removed so these views no longer hold a reference to the activity
		// through the anonymous click handlers.
		viewRelease.setOnClickListener(null);
		viewRelease = null;
		viewMsv.setOnClickListener(null);
		viewMsv = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
