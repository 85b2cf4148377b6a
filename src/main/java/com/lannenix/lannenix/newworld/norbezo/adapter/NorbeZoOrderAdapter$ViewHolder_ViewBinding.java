/*
 * Connects the views of one order row to NorbeZoOrderAdapter.ViewHolder. The constructor finds
 * each required view by id under the row's root, casts it into the holder's TextView fields, and
 * gives the clickable views ButterKnife debouncing listeners that call the holder's click methods.
 * It keeps its own reference to each clickable view so that unbind can later remove those
 * listeners. unbind reverses the work and can run only once per binding, because a second call
 * throws.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The fields are public, and each one is set exactly once in the constructor and cleared in
 * unbind.
 */
public class NorbeZoOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the target of every listener and the check that guards unbind. It is null once
     * unbind has run.
     */
    public NorbeZoOrderAdapter.ViewHolder holder;
    /**
     * These references exist only so that unbind can detach the listeners. The holder's TextView
     * fields are cleared separately.
     */
    public View cancelView;
    public View uploadReceiptView;
    public View refundView;
    public View reviewView;
    public View paidView;
    public View rootView;

    /**
     * Each lookup throws IllegalStateException if the id is missing from the row layout, and the
     * quoted description names the field or method in that error. castView also throws if the view
     * is not a TextView.
     */
    public NorbeZoOrderAdapter$ViewHolder_ViewBinding(final NorbeZoOrderAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvOrderNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        holder.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'", TextView.class);
        holder.tvService = Utils.castView(Utils.findRequiredView(source, R.id.tv_service, "field 'tvService'"), R.id.tv_service, "field 'tvService'", TextView.class);
        holder.tvQuantity = Utils.castView(Utils.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'"), R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        holder.tvPayment = Utils.castView(Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'"), R.id.tv_payment, "field 'tvPayment'", TextView.class);
        // One lookup serves both the tvCancel field and the click binding, so the same View object
        // is cast, stored and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        holder.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous click has
        // been handled, so a quick double tap calls onTvCancelClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload_receipt, "field 'tvUploadReceipt' and method 'onTvUploadReceiptClicked'");
        holder.tvUploadReceipt = Utils.castView(view, R.id.tv_upload_receipt, "field 'tvUploadReceipt'", TextView.class);
        uploadReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onTvUploadReceiptClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onTvRefundClicked'");
        holder.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onTvRefundClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onTvReviewClicked'");
        holder.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
        reviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onTvReviewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onTvPaidClicked'");
        holder.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
        paidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onTvPaidClicked();
            }
        });
        // cl_root gets only a click binding and the holder has no field for it. That is why the
        // description names just the method and unbind has no holder field to clear for it.
        view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                holder.onClRootClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because the field is cleared before the holder's views are.
        NorbeZoOrderAdapter.ViewHolder mtarget = holder;

        if (mtarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing holder first means any later unbind call fails the null check above.
        holder = null;
        // Only the holder's references are dropped here. The views themselves remain in the row
        // layout.
        mtarget.tvOrderNo = null;
        mtarget.tvStatus = null;
        mtarget.tvService = null;
        mtarget.tvQuantity = null;
        mtarget.tvPayment = null;
        mtarget.tvCancel = null;
        mtarget.tvUploadReceipt = null;
        mtarget.tvRefund = null;
        mtarget.tvReview = null;
        mtarget.tvPaid = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captured the holder. After this, a tap no longer reaches the holder's handlers.
        cancelView.setOnClickListener(null);
        cancelView = null;
        uploadReceiptView.setOnClickListener(null);
        uploadReceiptView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        reviewView.setOnClickListener(null);
        reviewView = null;
        paidView.setOnClickListener(null);
        paidView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
