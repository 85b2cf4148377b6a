/*
 * Connects the brand detail layout to BrandDetailAcyBackup2. The constructor looks up 31 views
 * into the activity's fields and attaches a debouncing click listener to 15 views, each of which
 * calls the same onViewClicked(View) with the tapped view. Ten views are both a field and a click
 * source, twenty-one are fields only, and five are click sources only. The constructor must run on
 * the inflated layout, and unbind() undoes both parts exactly once; after that, the activity's
 * view fields are null.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.TextViewPlus;

/**
 * Binds the views of BrandDetailAcyBackup2 and routes their clicks. Every view that gets a click
 * listener is kept in its own field here so that unbind() can detach it. Views bound only as fields are
 * not kept here, because they have no listener to remove.
 */
public class BrandDetailAcyBackup2_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind(). While it is null the binding counts as released, and a second unbind()
	 * throws.
	 */
	private BrandDetailAcyBackup2 target;
	/**
	 * The fifteen fields below match the fifteen setOnClickListener calls one to one. Adding a
	 * click source means adding a field here, saving the view in the constructor and detaching it
	 * in unbind().
	 */
	private View ivBackView;
	private View topBannerView;
	private View followView;
	private View brandIntroduceView;
	private View expandView;
	private View shopCartView;
	private View defaultSortView;
	private View priceSortView;
	private View filterView;
	private View scrollToTopView;
	private View searchView;
	private View cancelView;
	private View confirmView;
	private View popularView;
	private View newestView;

	/**
	 * target is final so the anonymous listeners can capture it. Each listener therefore holds the
	 * activity until unbind() removes it.
	 */
	public BrandDetailAcyBackup2_ViewBinding(final BrandDetailAcyBackup2 target, View source) {
		this.target = target;

		// One local is reused for every lookup, so each listener view must be copied into its
		// field before the next findRequiredView overwrites it.
		View view;
		// A view that is both a field and a click source is found once as a plain View, then
		// castView checks its type against the field. The same object serves both the activity
		// field and the listener field. The quoted description appears only in the error raised
		// when the id is missing or the type does not match.
		view = Utils.findRequiredView(source, R.id.iv_back_brandDetailAcy, "field 'iv_back' and method 'onViewClicked'");
		target.iv_back = Utils.castView(view, R.id.iv_back_brandDetailAcy, "field 'iv_back'", ImageView.class);
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The clicked view is passed through so the activity's single handler can tell the
				// fifteen sources apart. Every listener below forwards in the same way.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.sdv_topBanner_brandDetailAcy, "field 'sdv_topBanner' and method 'onViewClicked'");
		target.sdv_topBanner = Utils.castView(view, R.id.sdv_topBanner_brandDetailAcy, "field 'sdv_topBanner'", SimpleDraweeView.class);
		topBannerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views bound only as fields skip the listener step and use findRequiredViewAsType, which
		// does the lookup and the cast in one call.
		target.sdv_brandLogo = Utils.findRequiredViewAsType(source, R.id.sdv_brandLogo_brandDetailAcy, "field 'sdv_brandLogo'", SimpleDraweeView.class);
		view = Utils.findRequiredView(source, R.id.tv_follow_brandDetailAcy, "field 'tv_follow' and method 'onViewClicked'");
		target.tv_follow = Utils.castView(view, R.id.tv_follow_brandDetailAcy, "field 'tv_follow'", TextView.class);
		followView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvp_brandName = Utils.findRequiredViewAsType(source, R.id.tvp_brandName_brandDetailAcy, "field 'tvp_brandName'", TextViewPlus.class);
		view = Utils.findRequiredView(source, R.id.tv_brandIntroduce_brandDetailAcy, "field 'tv_brandIntroduce' and method 'onViewClicked'");
		target.tv_brandIntroduce = Utils.castView(view, R.id.tv_brandIntroduce_brandDetailAcy, "field 'tv_brandIntroduce'", TextView.class);
		brandIntroduceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_expand_brandDetailAcy, "field 'tv_expand' and method 'onViewClicked'");
		target.tv_expand = Utils.castView(view, R.id.tv_expand_brandDetailAcy, "field 'tv_expand'", TextView.class);
		expandView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// mv_shopCart must be a MessageView, or a subclass of it, in the layout; otherwise binding
		// fails here and the activity does not start.
		view = Utils.findRequiredView(source, R.id.mv_shopCart_brandDetailAcy, "field 'mv_shopCart' and method 'onViewClicked'");
		target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_brandDetailAcy, "field 'mv_shopCart'", MessageView.class);
		shopCartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These seven lookups attach no listener, so unbind() only sets them to null.
		target.lsv = Utils.findRequiredViewAsType(source, R.id.lsv_brandDetailAcy, "field 'lsv'", LoadStatusView.class);
		target.tvp_followers = Utils.findRequiredViewAsType(source, R.id.tvp_followers_brandDetailAcy, "field 'tvp_followers'", TextViewPlus.class);
		target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category_brandDetailAcy, "field 'rv_category'", RecyclerView.class);
		target.dl = Utils.findRequiredViewAsType(source, R.id.dl_brandDetailAcy, "field 'dl'", DrawerLayout.class);
		target.sdv_centerImg = Utils.findRequiredViewAsType(source, R.id.sdv_centerImg_brandDetailAcy, "field 'sdv_centerImg'", SimpleDraweeView.class);
		target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl_brandDetailAcy, "field 'ctl'", CoordinatorLayout.class);
		target.abl = Utils.findRequiredViewAsType(source, R.id.abl_brandDetailAcy, "field 'abl'", AppBarLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_default_brandDetailAcy, "field 'tv_default' and method 'onViewClicked'");
		target.tv_default = Utils.castView(view, R.id.tv_default_brandDetailAcy, "field 'tv_default'", TextView.class);
		defaultSortView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_price_brandDetailAcy, "field 'tv_price' and method 'onViewClicked'");
		target.tv_price = Utils.castView(view, R.id.tv_price_brandDetailAcy, "field 'tv_price'", TextView.class);
		priceSortView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_filter_brandDetailAcy, "field 'iv_filter' and method 'onViewClicked'");
		target.iv_filter = Utils.castView(view, R.id.iv_filter_brandDetailAcy, "field 'iv_filter'", ImageView.class);
		filterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort_brandDetailAcy, "field 'll_sort'", LinearLayout.class);
		// v_sort, the two title lines and tag_brand_home_products use findRequiredView without a
		// cast, so any view class is accepted under those ids.
		target.v_sort = Utils.findRequiredView(source, R.id.v_sort_brandDetailAcy, "field 'v_sort'");
		target.v_all_products_title_top = Utils.findRequiredView(source, R.id.v_all_products_title_top, "field 'v_all_products_title_top'");
		target.tv_all_products_title = Utils.findRequiredViewAsType(source, R.id.tv_all_products_title, "field 'tv_all_products_title'", TextView.class);
		target.v_all_products_title_bottom = Utils.findRequiredView(source, R.id.v_all_products_title_bottom, "field 'v_all_products_title_bottom'");
		// iv_scrollToTop is both a field and a click source, like iv_back, so unbind() clears it
		// in both of its halves.
		view = Utils.findRequiredView(source, R.id.iv_scrollToTop_brandDetailAcy, "field 'iv_scrollToTop' and method 'onViewClicked'");
		target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_brandDetailAcy, "field 'iv_scrollToTop'", ImageView.class);
		scrollToTopView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The radio group and its two buttons are bound only as fields. This class attaches no
		// checked-change listener to them.
		target.rg_brand_home_products = Utils.findRequiredViewAsType(source, R.id.rg_brand_home_products, "field 'rg_brand_home_products'", RadioGroup.class);
		target.rb_brand_home = Utils.findRequiredViewAsType(source, R.id.rb_brand_home, "field 'rb_brand_home'", RadioButton.class);
		target.rb_brand_products = Utils.findRequiredViewAsType(source, R.id.rb_brand_products, "field 'rb_brand_products'", RadioButton.class);
		target.tag_brand_home_products = Utils.findRequiredView(source, R.id.tag_brand_home_products, "field 'tag_brand_home_products'");
		target.rv_flashSaleListTitle = Utils.findRequiredViewAsType(source, R.id.rv_flashSaleListTitle_brandDetailAcy, "field 'rv_flashSaleListTitle'", RecyclerView.class);
		target.fl_dataView = Utils.findRequiredViewAsType(source, R.id.fl_dataView_brandDetailAcy, "field 'fl_dataView'", LinearLayout.class);
		target.cdtvp_flashSaleListCountDown = Utils.findRequiredViewAsType(source, R.id.cdtvp_flashSaleListCountDown_brandDetailAcy, "field 'cdtvp_flashSaleListCountDown'", CountDownTextViewPlus.class);
		// The last five views are click sources only. Their descriptions name just the method and
		// the activity gets no field for them, so the kept View field is the only reference this
		// class holds.
		view = Utils.findRequiredView(source, R.id.fl_search_brandDetailAcy, "method 'onViewClicked'");
		searchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel_brandDetailAcy, "method 'onViewClicked'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm_brandDetailAcy, "method 'onViewClicked'");
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_popular_brandDetailAcy, "method 'onViewClicked'");
		popularView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// This is the final click source. Like the others, its listener is attached during
		// construction, so clicks can reach the activity as soon as the constructor returns.
		view = Utils.findRequiredView(source, R.id.tv_newest_brandDetailAcy, "method 'onViewClicked'");
		newestView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		// Copied to a local so this.target can be cleared before any field is touched. A repeat
		// call finds null and throws instead of writing to an unbound activity.
		BrandDetailAcyBackup2 target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Sets all 31 fields from the constructor to null, so the activity must not use its bound
		// views after unbind().
		target.iv_back = null;
		target.sdv_topBanner = null;
		target.sdv_brandLogo = null;
		target.tv_follow = null;
		target.tvp_brandName = null;
		target.tv_brandIntroduce = null;
		target.tv_expand = null;
		target.mv_shopCart = null;
		target.lsv = null;
		target.tvp_followers = null;
		target.rv_category = null;
		target.dl = null;
		target.sdv_centerImg = null;
		target.ctl = null;
		target.abl = null;
		target.tv_default = null;
		target.tv_price = null;
		target.iv_filter = null;
		target.ll_sort = null;
		target.v_sort = null;
		target.v_all_products_title_top = null;
		target.tv_all_products_title = null;
		target.v_all_products_title_bottom = null;
		target.iv_scrollToTop = null;
		target.rg_brand_home_products = null;
		target.rb_brand_home = null;
		target.rb_brand_products = null;
		target.tag_brand_home_products = null;
		target.rv_flashSaleListTitle = null;
		target.fl_dataView = null;
		target.cdtvp_flashSaleListCountDown = null;

		// Detaching each listener removes the captured target from the view, and setting the field
		// to null releases the view. All fifteen must appear here, because a listener left
		// attached would still call onViewClicked on the unbound activity.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		topBannerView.setOnClickListener(null);
		topBannerView = null;
		followView.setOnClickListener(null);
		followView = null;
		brandIntroduceView.setOnClickListener(null);
		brandIntroduceView = null;
		expandView.setOnClickListener(null);
		expandView = null;
		shopCartView.setOnClickListener(null);
		shopCartView = null;
		defaultSortView.setOnClickListener(null);
		defaultSortView = null;
		priceSortView.setOnClickListener(null);
		priceSortView = null;
		filterView.setOnClickListener(null);
		filterView = null;
		scrollToTopView.setOnClickListener(null);
		scrollToTopView = null;
		searchView.setOnClickListener(null);
		searchView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
		popularView.setOnClickListener(null);
		popularView = null;
		newestView.setOnClickListener(null);
		newestView = null;
	}
}
