/*
 * Binds an order-confirm activity's views and clicks. The constructor looks up each required view
 * in the source tree and casts it into the matching target field. It also hooks three clickable
 * views to the target's onViewClicked(View). unbind() may be called at most once afterwards; it
 * clears the target fields and detaches the click listeners through the views saved in this
 * object.
 */
package com.lannenix.lannenix.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;

public class OrderConfirmAcy_ViewBinding implements Unbinder {
  public OrderConfirmAcy target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the two view
   * fields below.
   */
  public View tvBackView;

  public View tvOperateView;

  public View toolBarLeftView;

  public OrderConfirmAcy_ViewBinding(final OrderConfirmAcy target, View source) {
    this.target = target;

    View view;
    target.cl_root = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_orderConfirmAcy, "field 'cl_root'"), R.id.cl_root_orderConfirmAcy, "field 'cl_root'", ConstraintLayout.class);
    target.iv_title = Utils.castView(Utils.findRequiredView(source, R.id.iv_title_orderConfirmAcy, "field 'iv_title'"), R.id.iv_title_orderConfirmAcy, "field 'iv_title'", ImageView.class);
    target.mvp_container = Utils.castView(Utils.findRequiredView(source, R.id.mvp_container_orderConfirmAcy, "field 'mvp_container'"), R.id.mvp_container_orderConfirmAcy, "field 'mvp_container'", MyViewPager.class);
    // One lookup serves both the field and the click listener, and the description names both, so
    // the error for a missing view mentions each use.
    view = Utils.findRequiredView(source, R.id.tv_back_orderConfirmAcy, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back_orderConfirmAcy, "field 'tv_back'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate_orderConfirmAcy, "field 'tv_operate' and method 'onViewClicked'");
    target.tv_operate = Utils.castView(view, R.id.tv_operate_orderConfirmAcy, "field 'tv_operate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_orderConfirmAcy, "field 'lsv'"), R.id.lsv_orderConfirmAcy, "field 'lsv'", LoadStatusView.class);
    target.v_maskLayer = Utils.findRequiredView(source, R.id.v_maskLayer_orderConfirmAcy, "field 'v_maskLayer'");
    // The toolbar's left view gets a listener but no field; all three clicks share
    // onViewClicked(v), which must tell them apart by v.
    view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
    toolBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmAcy target = this.target;
    // A second unbind throws instead of touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_root = null;
    target.iv_title = null;
    target.mvp_container = null;
    target.tv_back = null;
    target.tv_operate = null;
    target.lsv = null;
    target.v_maskLayer = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    toolBarLeftView.setOnClickListener(null);
    toolBarLeftView = null;
  }
}
