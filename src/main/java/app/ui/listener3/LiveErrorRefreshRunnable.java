/*
 * Runnable that shows the live screen's error panel over the foreground layer. It picks the
 * refresh message by whether the detail load failed, and reaches every view through the retry
 * task's activity.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.LiveActivity;

public final class LiveErrorRefreshRunnable implements Runnable {

    public final LiveActivity.LiveRetryTask holder;

    public LiveErrorRefreshRunnable(LiveActivity.LiveRetryTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LiveActivity activity = holder.activity;
        // Does nothing once clRoot is null, and also while the status view reports status 5, so
        // the panel is not shown in that state.
        if (activity.clRoot != null && activity.msv.getStatus() != 5) {
            // detailFailed selects the error-refresh text; otherwise the chat-refresh text is
            // shown.
            if (activity.detailFailed) {
                activity.tvErr.setText(R.string.com_lannenix_live_error_refresh);
            } else {
                activity.tvErr.setText(R.string.com_lannenix_live_chat_refresh);
            }
            // Any running animation on the error icon is stopped before the panel becomes visible.
            holder.activity.ivErr.clearAnimation();
            holder.activity.llErr.setVisibility(View.VISIBLE);
            holder.activity.clForeground.setVisibility(View.VISIBLE);
        }
    }
}
