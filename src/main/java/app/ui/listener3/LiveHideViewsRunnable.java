/*
 * Runnable that hides the live screen's product, service and clMin panels and shows the foreground
 * layer. It does nothing when clRoot is null.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

public final class LiveHideViewsRunnable implements Runnable {

    public final LiveActivity.LiveRetryTask holder;

    public LiveHideViewsRunnable(LiveActivity.LiveRetryTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        LiveActivity activity = holder.activity;
        if (activity.clRoot != null) {
            activity.clProduct.setVisibility(View.GONE);
            holder.activity.clService.setVisibility(View.GONE);
            holder.activity.clMin.setVisibility(View.GONE);
            holder.activity.clForeground.setVisibility(View.VISIBLE);
            LiveActivity current = holder.activity;
            // The error panel is hidden only when the status view does not report status 5; in
            // that state it is left as it is.
            if (current.msv.getStatus() != 5) {
                current.llErr.setVisibility(View.GONE);
            }
        }
    }
}
