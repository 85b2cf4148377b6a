/*
 * Shows the order's discount breakdown in a dialog fragment when tapped. The discount list goes
 * into the fragment's arguments, and the fragment is shown in the support fragment manager of the
 * activity held by the adapter's listener.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import app.callbacks.account.OrderTipsListener;
import com.lannenix.lannenix.newworld.dialog.OrderDiscountInfoDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class DiscountInfoClickListener implements View.OnClickListener {
    public final OrderDetailAdapter adapter;
    public final List discounts;

    public DiscountInfoClickListener(OrderDetailAdapter adapter, List discounts) {
        this.adapter = adapter;
        this.discounts = discounts;
    }

    @Override
    public final void onClick(View it) {
        OrderTipsListener listener = (OrderTipsListener) adapter.listener;
        OrderDiscountInfoDialogFragment fragment = new OrderDiscountInfoDialogFragment();
        Bundle bundle = new Bundle();
        // The cast needs the list to be an ArrayList, and Bundle needs its elements to be
        // Parcelable; the dialog reads them under the key "discountList".
        bundle.putParcelableArrayList("discountList", (ArrayList) discounts);
        fragment.setArguments(bundle);
        fragment.show(listener.activity.getSupportFragmentManager(), null);
    }
}
