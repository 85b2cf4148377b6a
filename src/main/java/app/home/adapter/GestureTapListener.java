/*
 * Turns a single tap on the other-payments row into a toggle. It flips the adapter's expanded flag
 * and reports the row position and the new state to the payment listener.
 */
package app.home.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.home.adapter.base.ViewHolder;

public class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

    public final PaymentAdapter presenter;
    public final ViewHolder holder;

    public GestureTapListener(PaymentAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        presenter.otherPaymentExpanded = !presenter.otherPaymentExpanded;
        // The position passed is the layout position less one.
        presenter.payListener.onOtherPaymentExpand(holder.getLayoutPosition() - 1, presenter.otherPaymentExpanded);
        // Returning true marks the tap as consumed.
        return true;
    }
}
