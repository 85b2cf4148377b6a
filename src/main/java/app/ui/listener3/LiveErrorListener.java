/*
 * Reacts to a player error on the live screen by marking the detail load as failed, ending the
 * loading state and switching the status view. The refresh error overlay appears only when no
 * socket connection is under way.
 */
package app.ui.listener3;

import android.view.View;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.LiveActivity;

public final class LiveErrorListener implements IPlayer.OnErrorListener {

    public final LiveActivity activity;

    public LiveErrorListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveActivity this_ = this.activity;
        // Both flags are fields on the live screen, so its other code sees this failure.
        this_.detailFailed = true;
        this_.playerLoading = false;
        this_.msv.setStatus(3);
        // While the socket is still connecting, the overlay stays hidden and only the status view
        // changes.
        if (!this_.socketConnecting) {
            this_.tvErr.setText(R.string.com_lannenix_live_error_refresh);
            this_.ivErr.clearAnimation();
            this_.llErr.setVisibility(View.VISIBLE);
            this_.clForeground.setVisibility(View.VISIBLE);
        }
    }
}
