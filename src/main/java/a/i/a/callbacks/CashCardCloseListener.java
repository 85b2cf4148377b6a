package a.i.a.callbacks;

import app.cart.dialog.ResultCallback;

import com.lannenix.lannenix.activity.CashCardActivity;

/**
 * Finishes the cash card activity when the dialog reports its result.
 */
public class CashCardCloseListener implements ResultCallback {

    public final CashCardActivity activity;

    public CashCardCloseListener(CashCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        activity.finish();
    }
}
