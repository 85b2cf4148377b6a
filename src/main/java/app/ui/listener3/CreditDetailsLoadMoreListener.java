package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;

public final class CreditDetailsLoadMoreListener implements a.a.a.a.a.k.c_2 {
    public final CreditDetailsActivity activity;

    public CreditDetailsLoadMoreListener(CreditDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        CreditDetailsActivity activity = this.activity;
        // Asks for the page after the current one, e.g. page 3 loads page 4.
        activity.loadData(1, activity.page + 1);
    }
}
