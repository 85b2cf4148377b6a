/*
 * Binds views from a BrandDetailAcyBackup layout into the target's fields and sends clicks on
 * fifteen of those views to the target's single onViewClicked method. The constructor looks up
 * every view by id under the given source view. For each view that takes clicks, it also keeps a
 * private reference so the listener can be detached later. unbind may run only once: it nulls the
 * target's view fields, clears each stored listener and drops every reference, so neither the
 * target nor its views are held by this object afterwards.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.TextViewPlus;

public class BrandDetailAcyBackup_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled. unbind sets it to null, and that null is also the marker
   * that the bindings are already cleared.
   */
  private BrandDetailAcyBackup target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener. Five of them (search,
   * cancel, confirm, popular, newest) have no matching field on the target, so these references
   * are the only way back to those views.
   */
  private View viewIvBack;

  private View viewIvChangeListType;

  private View viewSdvTopBanner;

  private View viewTvFollow;

  private View viewTvBrandIntroduce;

  private View viewTvExpand;

  private View viewMvShopCart;

  private View viewTvDefault;

  private View viewTvPrice;

  private View viewIvFilter;

  private View viewFlSearch;

  private View viewTvCancel;

  private View viewTvConfirm;

  private View viewTvPopular;

  private View viewTvNewest;

  /**
   * source is the root searched for every id. Binding runs in one pass, so an id missing from the
   * layout aborts the whole constructor.
   */
  public BrandDetailAcyBackup_ViewBinding(final BrandDetailAcyBackup target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method being bound. Butter Knife puts it in the
    // exception thrown when the id is absent, so a layout mismatch fails here instead of as a
    // later null pointer.
    view = Utils.findRequiredView(source, R.id.iv_back_brandDetailAcy, "field 'iv_back' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView. A wrong type in the layout
    // throws here with the same kind of descriptive message.
    target.iv_back = Utils.castView(view, R.id.iv_back_brandDetailAcy, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen click bindings call this same method, so the target must tell the sources
        // apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changeListType_brandDetailAcy, "field \'iv_changeListType\' and method \'onViewClicked\'");
    target.iv_changeListType = Utils.castView(view, R.id.iv_changeListType_brandDetailAcy, "field \'iv_changeListType\'", ImageView.class);
    viewIvChangeListType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_topBanner_brandDetailAcy, "field \'sdv_topBanner\' and method \'onViewClicked\'");
    target.sdv_topBanner = Utils.castView(view, R.id.sdv_topBanner_brandDetailAcy, "field \'sdv_topBanner\'", SimpleDraweeView.class);
    viewSdvTopBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field, so no private reference is kept for them.
    target.sdv_brandLogo = Utils.findRequiredViewAsType(source, R.id.sdv_brandLogo_brandDetailAcy, "field 'sdv_brandLogo'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_brandDetailAcy, "field \'tv_follow\' and method \'onViewClicked\'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow_brandDetailAcy, "field \'tv_follow\'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvp_brandName = Utils.findRequiredViewAsType(source, R.id.tvp_brandName_brandDetailAcy, "field 'tvp_brandName'", TextViewPlus.class);
    view = Utils.findRequiredView(source, R.id.tv_brandIntroduce_brandDetailAcy, "field \'tv_brandIntroduce\' and method \'onViewClicked\'");
    target.tv_brandIntroduce = Utils.castView(view, R.id.tv_brandIntroduce_brandDetailAcy, "field \'tv_brandIntroduce\'", TextView.class);
    viewTvBrandIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_brandDetailAcy, "field \'tv_expand\' and method \'onViewClicked\'");
    target.tv_expand = Utils.castView(view, R.id.tv_expand_brandDetailAcy, "field \'tv_expand\'", TextView.class);
    viewTvExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab strip and the pager are plain field bindings; nothing in this class connects them to
    // each other.
    target.stl_tabTitle = Utils.findRequiredViewAsType(source, R.id.stl_tabTitle_brandDetailAcy, "field 'stl_tabTitle'", SlidingTabLayout.class);
    target.mvp = Utils.findRequiredViewAsType(source, R.id.mvp_brandDetailAcy, "field 'mvp'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.mv_shopCart_brandDetailAcy, "field \'mv_shopCart\' and method \'onViewClicked\'");
    target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_brandDetailAcy, "field \'mv_shopCart\'", MessageView.class);
    viewMvShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lsv = Utils.findRequiredViewAsType(source, R.id.lsv_brandDetailAcy, "field 'lsv'", LoadStatusView.class);
    target.tvp_followers = Utils.findRequiredViewAsType(source, R.id.tvp_followers_brandDetailAcy, "field 'tvp_followers'", TextViewPlus.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category_brandDetailAcy, "field 'rv_category'", RecyclerView.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl_brandDetailAcy, "field 'dl'", DrawerLayout.class);
    target.sdv_centerImg = Utils.findRequiredViewAsType(source, R.id.sdv_centerImg_brandDetailAcy, "field 'sdv_centerImg'", SimpleDraweeView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl_brandDetailAcy, "field 'ctl'", CoordinatorLayout.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl_brandDetailAcy, "field 'abl'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_default_brandDetailAcy, "field \'tv_default\' and method \'onViewClicked\'");
    target.tv_default = Utils.castView(view, R.id.tv_default_brandDetailAcy, "field \'tv_default\'", TextView.class);
    viewTvDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_brandDetailAcy, "field \'tv_price\' and method \'onViewClicked\'");
    target.tv_price = Utils.castView(view, R.id.tv_price_brandDetailAcy, "field \'tv_price\'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_brandDetailAcy, "field \'iv_filter\' and method \'onViewClicked\'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter_brandDetailAcy, "field \'iv_filter\'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort_brandDetailAcy, "field 'll_sort'", LinearLayout.class);
    // v_sort is bound as a plain View with no cast, so any view type with that id is accepted.
    target.v_sort = Utils.findRequiredView(source, R.id.v_sort_brandDetailAcy, "field 'v_sort'");
    // fl_search is bound only for its click, so the description names just the method and no
    // target field is written.
    view = Utils.findRequiredView(source, R.id.fl_search_brandDetailAcy, "method 'onViewClicked'");
    viewFlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_brandDetailAcy, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_brandDetailAcy, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popular_brandDetailAcy, "method 'onViewClicked'");
    viewTvPopular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest_brandDetailAcy, "method 'onViewClicked'");
    viewTvNewest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BrandDetailAcyBackup target = this.target;
    // A second unbind call lands here because the first call left target null, so double release
    // is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means the target can be collected even though the
    // steps below still use the local copy.
    this.target = null;

    // Nulling all twenty-three view fields lets the target outlive its layout without holding
    // those views.
    target.iv_back = null;
    target.iv_changeListType = null;
    target.sdv_topBanner = null;
    target.sdv_brandLogo = null;
    target.tv_follow = null;
    target.tvp_brandName = null;
    target.tv_brandIntroduce = null;
    target.tv_expand = null;
    target.stl_tabTitle = null;
    target.mvp = null;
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

    // Listeners are removed through the private references because the target's fields were just
    // nulled, and some of these views never had a target field.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvChangeListType.setOnClickListener(null);
    viewIvChangeListType = null;
    viewSdvTopBanner.setOnClickListener(null);
    viewSdvTopBanner = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvBrandIntroduce.setOnClickListener(null);
    viewTvBrandIntroduce = null;
    viewTvExpand.setOnClickListener(null);
    viewTvExpand = null;
    viewMvShopCart.setOnClickListener(null);
    viewMvShopCart = null;
    viewTvDefault.setOnClickListener(null);
    viewTvDefault = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvPopular.setOnClickListener(null);
    viewTvPopular = null;
    viewTvNewest.setOnClickListener(null);
    viewTvNewest = null;
  }
}
