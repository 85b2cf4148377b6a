/*
 * Opens the credit details screen from an order detail row, using the adapter's context to start
 * it.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;

public final class CreditDetailsClickListener implements View.OnClickListener {
    public final OrderDetailAdapter presenter;

    public CreditDetailsClickListener(OrderDetailAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.presenter.context;

        Intent intent = CreditDetailsActivity.newIntent(context);
        // setFlags replaces any flags newIntent may have set. With CLEAR_TOP, activities above an
        // existing credit details instance in the task are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
