/*
 * Binds the search list screen's views into the given SearchListActivity and sends taps on its
 * controls to that activity's single onViewClicked handler. The constructor looks up each view by
 * id in the source hierarchy and casts it into the matching target field. For each clickable view
 * it also keeps its own reference, so unbind can later remove the listener. Construction comes
 * first, and unbind may run only once; a second call throws. Every click listener passes the
 * tapped View itself, so onViewClicked must tell controls apart by the view's id.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.TextViewPlus;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind, which also marks
   * the binding as already unbound.
   */
  public SearchListActivity target;

  /**
   * These references are kept here rather than read back from the target because four clickable
   * views (back, search bar, popular, newest) have no field on the activity, and unbind still
   * needs every one of them to detach its listener.
   */
  public View ivFilterView;

  public View tvFilterView;

  public View tvDefaultView;

  public View tvPriceView;

  public View ivChangeListTypeView;

  public View mvShopCartView;

  public View ivScrollToTopView;

  public View ivBackView;

  public View llSearchView;

  public View tvPopularView;

  public View tvNewestView;

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the layout lacks the
    // id, and castView throws when the found view is not the requested class, so a layout mismatch
    // shows up at bind time rather than as a later null.
    target.tv_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), 
        R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter_searchListAcy, "field 'iv_filter' and method 'onViewClicked'");
    target.iv_filter = Utils.castView(view, 
        R.id.iv_filter_searchListAcy, "field 'iv_filter'", ImageView.class);
    ivFilterView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a fast double tap on any of these controls reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_searchListAcy, "field 'tv_filter' and method 'onViewClicked'");
    target.tv_filter = Utils.castView(view, 
        R.id.tv_filter_searchListAcy, "field 'tv_filter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_default_searchListAcy, "field 'tv_default' and method 'onViewClicked'");
    target.tv_default = Utils.castView(view, 
        R.id.tv_default_searchListAcy, "field 'tv_default'", TextView.class);
    tvDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_searchListAcy, "field 'tv_price' and method 'onViewClicked'");
    target.tv_price = Utils.castView(view, 
        R.id.tv_price_searchListAcy, "field 'tv_price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changeListType_searchListAcy, "field 'iv_changeListType' and method 'onViewClicked'");
    target.iv_changeListType = Utils.castView(view, 
        R.id.iv_changeListType_searchListAcy, "field 'iv_changeListType'", ImageView.class);
    ivChangeListTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_products = Utils.castView(Utils.findRequiredView(source, R.id.rv_products_searchListAcy, "field 'rv_products'"), 
        R.id.rv_products_searchListAcy, "field 'rv_products'", RecyclerView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_searchListAcy, "field 'lsv'"), 
        R.id.lsv_searchListAcy, "field 'lsv'", LoadStatusView.class);
    target.dl = Utils.castView(Utils.findRequiredView(source, R.id.dl_searchListAcy, "field 'dl'"), 
        R.id.dl_searchListAcy, "field 'dl'", DrawerLayout.class);
    target.tvp_promotionTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvp_promotionTitle_searchListAcy, "field 'tvp_promotionTitle'"), 
        R.id.tvp_promotionTitle_searchListAcy, "field 'tvp_promotionTitle'", TextViewPlus.class);
    // Stored as a plain View with no cast, so any view type at this id is accepted.
    target.v_promotionTitleDivider = Utils.findRequiredView(source, R.id.v_promotionTitleDivider_searchListAcy, "field 'v_promotionTitleDivider'");
    target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_searchListAcy, "field 'sdv_centerImg'"), 
        R.id.sdv_centerImg_searchListAcy, "field 'sdv_centerImg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mv_shopCart_searchListAcy, "field 'mv_shopCart' and method 'onViewClicked'");
    target.mv_shopCart = Utils.castView(view, 
        R.id.mv_shopCart_searchListAcy, "field 'mv_shopCart'", MessageView.class);
    mvShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scrollToTop_searchListAcy, "field 'iv_scrollToTop' and method 'onViewClicked'");
    target.iv_scrollToTop = Utils.castView(view, 
        R.id.iv_scrollToTop_searchListAcy, "field 'iv_scrollToTop'", ImageView.class);
    ivScrollToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are bound for clicks only: the description names just the method, and
    // no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popular_searchListAcy, "method 'onViewClicked'");
    tvPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest_searchListAcy, "method 'onViewClicked'");
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so a repeat call lands
    // on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views of a destroyed layout.
    target.tv_search = null;
    target.iv_filter = null;
    target.tv_filter = null;
    target.tv_default = null;
    target.tv_price = null;
    target.iv_changeListType = null;
    target.rv_products = null;
    target.lsv = null;
    target.dl = null;
    target.tvp_promotionTitle = null;
    target.v_promotionTitleDivider = null;
    target.sdv_centerImg = null;
    target.mv_shopCart = null;
    target.iv_scrollToTop = null;

    // Each listener is an anonymous class that captures target, so removing it cuts the path from
    // the view back to the activity before this reference is dropped.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    ivChangeListTypeView.setOnClickListener(null);
    ivChangeListTypeView = null;
    mvShopCartView.setOnClickListener(null);
    mvShopCartView = null;
    ivScrollToTopView.setOnClickListener(null);
    ivScrollToTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvPopularView.setOnClickListener(null);
    tvPopularView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
  }
}
