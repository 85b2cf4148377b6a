package a.i.a.callbacks;

import app.cart.dialog.ResultCallback;

import com.lannenix.lannenix.activity.CashCardResponseCallback;

/**
 * Finishes the activity reached through holder.this$1.this$0 when the dialog reports its result.
 */
public class CashCardCloseListener implements ResultCallback {

    public final CashCardResponseCallback holder;

    public CashCardCloseListener(CashCardResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.this$1.this$0.finish();
    }
}
