/*
 * Retries loading the return and refund details when the load-status view reports a tap on its
 * failure state, by calling the activity's loader again.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.ExchangeReturnActivity;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * 退货退款详情重试
 */
public class ExchangeReturnRetryListener implements LoadStatusView.LoadFailClickListener {
    public final ExchangeReturnActivity activity;

    public ExchangeReturnRetryListener(ExchangeReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailClick() {
        activity.loadExchangeReturn();
    }
}
