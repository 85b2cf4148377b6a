package app.home.adapter;

import android.view.View;

/**
 * Only forwards to payTypeCallback.showCashbackTip() and holds no state of its own.
 */
public final class FilterDismissClickListener implements View.OnClickListener {
    public final ActionHost owner;

    public FilterDismissClickListener(ActionHost paytypeDrawerAdapter) {
        this.owner = paytypeDrawerAdapter;
    }
    @Override
    public final void onClick(View v) {
        owner.payTypeCallback.showCashbackTip();
    }
}
