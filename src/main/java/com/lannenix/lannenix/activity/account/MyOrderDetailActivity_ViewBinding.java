/*
 * Looks up each required view under the source view by id and stores it in the activity's fields.
 * It also keeps the six bottom-bar buttons in its own fields so that unbind can detach their click
 * listeners. Construction must come after the activity's layout is set, since every lookup is
 * required. unbind may run only once, and it clears both the activity's fields and the button
 * listeners.
 */
package com.lannenix.lannenix.activity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * Binds MyOrderDetailActivity's title bar, list, load status view and bottom bar, and routes the
 * six bottom buttons' clicks to onViewClicked(View).
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private MyOrderDetailActivity target;
    /**
     * The buttons are held here as well as in the activity, because unbind nulls the activity's
     * fields before it detaches the listeners.
     */
    private View payView;
    private View cancelView;
    private View uploadReceiptView;
    private View serviceReviewView;
    private View refundView;
    private View reviewView;

    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // is not of the given class, so a layout mismatch shows up at bind time instead of as a
        // later null.
        target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_MyOrderDetailAcy, "field 'ctb_title'", CommonTitleBar.class);
        target.lsv = Utils.findRequiredViewAsType(source, R.id.lsv_MyOrderDetailAcy, "field 'lsv'", LoadStatusView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_MyOrderDetailAcy, "field 'rv'", RecyclerView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_MyOrderDetailAcy, "field 'll_bottom'", LinearLayout.class);
        // v_divider is kept as a plain View, so any view type under this id is accepted.
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider_MyOrderDetailAcy, "field 'v_divider'");

        // The found view is cast to TextView for the activity's field but kept untyped as the
        // listener holder; the same local is reused for each of the six buttons.
        View view = Utils.findRequiredView(source, R.id.tv_pay_myOrderDetailAcy, "field 'tv_pay' and method 'onViewClicked'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay_myOrderDetailAcy, "field 'tv_pay'", TextView.class);
        payView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on pay reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six buttons share this handler; it receives the clicked view, so
                // onViewClicked has to tell the buttons apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_myOrderDetailAcy, "field 'tv_cancel' and method 'onViewClicked'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel_myOrderDetailAcy, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_uploadReceipt_myOrderDetailAcy, "field 'tv_uploadReceipt' and method 'onViewClicked'");
        target.tv_uploadReceipt = Utils.castView(view, R.id.tv_uploadReceipt_myOrderDetailAcy, "field 'tv_uploadReceipt'", TextView.class);
        uploadReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_review_myOrderDetailAcy, "field 'tv_service_review' and method 'onViewClicked'");
        target.tv_service_review = Utils.castView(view, R.id.tv_service_review_myOrderDetailAcy, "field 'tv_service_review'", TextView.class);
        serviceReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_myOrderDetailAcy, "field 'tv_refund' and method 'onViewClicked'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund_myOrderDetailAcy, "field 'tv_refund'", TextView.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review_myOrderDetailAcy, "field 'tv_review' and method 'onViewClicked'");
        target.tv_review = Utils.castView(view, R.id.tv_review_myOrderDetailAcy, "field 'tv_review'", TextView.class);
        reviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        if (target == null) {
            // A second unbind throws here, because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the resets means any later call fails the check above.
        this.target = null;

        target.ctb_title = null;
        target.lsv = null;
        target.rv = null;
        target.tv_cancel = null;
        target.tv_uploadReceipt = null;
        target.tv_pay = null;
        target.tv_service_review = null;
        target.tv_review = null;
        target.tv_refund = null;
        target.ll_bottom = null;
        target.v_divider = null;

        // Each anonymous listener captures the activity, so removing the listeners stops the views
        // from keeping it reachable.
        payView.setOnClickListener(null);
        payView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        uploadReceiptView.setOnClickListener(null);
        uploadReceiptView = null;
        serviceReviewView.setOnClickListener(null);
        serviceReviewView = null;
        refundView.setOnClickListener(null);
        refundView = null;
        reviewView.setOnClickListener(null);
        reviewView = null;
    }
}
