/*
 * Opens a tip dialog about point deduction when tapped. The adapter's callback must be an
 * OrderReviewCashbackListener. Its fragment supplies the dialog title string, the
 * point_credit_desc text from its orderConfirm data, and the child fragment manager that shows the
 * dialog.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.R;

import app.order.payment.callback.OrderReviewCashbackListener;

public final class PointInfoClickListener implements View.OnClickListener {
    public PointInfoClickListener(OrderReviewAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OrderReviewAdapter orderReviewAdapter = this.fragment;
        // The fragment's orderConfirm must already hold data when the user taps, because getData()
        // is dereferenced here.
        com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment.newInstance(((OrderReviewCashbackListener)orderReviewAdapter.callback).fragment.getString(R.string.point_deduction_info), ((OrderReviewCashbackListener)orderReviewAdapter.callback).fragment.orderConfirm.getData().getPoint_credit_desc()).show(((OrderReviewCashbackListener)orderReviewAdapter.callback).fragment.getChildFragmentManager(), null);
    }

    public final OrderReviewAdapter fragment;
}
