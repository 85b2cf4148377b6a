/*
 * Binds the order-detail activity's views and click handlers. The constructor finds the list, the
 * five action buttons and the status view, casts them into the activity's fields, and routes
 * clicks on them and on the back arrow to the matching activity methods through debouncing
 * listeners. Views with handlers are also held here so unbind can detach them. unbind may run
 * once; after that target is null and a repeated call throws.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NorbeZoOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null check there depends on it.
   */
  public NorbeZoOrderDetailActivity target;

  public View tvCancelView;

  public View tvUploadReceiptView;

  public View tvRefundView;

  public View tvReviewView;

  public View tvPaidView;

  public View msvView;

  /**
   * The back arrow has no activity field, so this is the only reference through which its listener
   * can be removed.
   */
  public View backView;

  public NorbeZoOrderDetailActivity_ViewBinding(final NorbeZoOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The list has no click handler, so it is only found, cast and stored.
    target.rvOrderDetail = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_Detail, "field 'rvOrderDetail'"), R.id.rv_order_Detail, "field 'rvOrderDetail'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing tv_cancel
    // view reports what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_receipt, "field 'tvUploadReceipt' and method 'onUploadReceipt'");
    target.tvUploadReceipt = Utils.castView(view, R.id.tv_upload_receipt, "field 'tvUploadReceipt'", TextView.class);
    tvUploadReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadReceipt();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onRefund'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onReview'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    tvReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onPaid'");
    target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    tvPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaid();
      }
    });
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    // The debounced click reaches onMsvClicked, which retries only when the status view is in its
    // failure state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoOrderDetailActivity target = this.target;
    // A second unbind fails here instead of calling into the view fields below after they were
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderDetail = null;
    target.tvCancel = null;
    target.tvUploadReceipt = null;
    target.tvRefund = null;
    target.tvReview = null;
    target.tvPaid = null;
    target.msv = null;

    // Each listener is detached before its reference is dropped, since the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUploadReceiptView.setOnClickListener(null);
    tvUploadReceiptView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvReviewView.setOnClickListener(null);
    tvReviewView = null;
    tvPaidView.setOnClickListener(null);
    tvPaidView = null;
    msvView.setOnClickListener(null);
    msvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
