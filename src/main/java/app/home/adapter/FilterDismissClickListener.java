package app.home.adapter;

import android.view.View;

/**
 * Only forwards to payTypeCallback.onDismiss() and holds no state of its own.
 */
public final class FilterDismissClickListener implements View.OnClickListener {
    public final OrderPayAfterAdapter owner;

    public FilterDismissClickListener(OrderPayAfterAdapter paytypeDrawerAdapter) {
        this.owner = paytypeDrawerAdapter;
    }
    @Override
    public final void onClick(View v) {
        owner.payTypeCallback.onDismiss();
    }
}
