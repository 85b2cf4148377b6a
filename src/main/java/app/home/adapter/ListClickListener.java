package app.home.adapter;

import android.view.View;

import java.util.List;

/**
 * Passes the list given at construction to payTypeCallback.showDiscountInfo whenever the view is
 * tapped.
 */
public final class ListClickListener implements View.OnClickListener {
    public final ActionHost owner;
    public final List items;

    public ListClickListener(ActionHost owner, List items) {
        this.owner = owner;
        this.items = items;
    }
    @Override
    public final void onClick(View v) {
        owner.payTypeCallback.showDiscountInfo(items);
    }
}
