/*
 * Reacts to a replay player error by showing the load-failure text in the error panel, stopping
 * the error icon's animation, disabling the play button and stopping the player; the ErrorInfo
 * details are not used.
 */
package app.ui.listener3;

import android.view.View;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

public final class ReplayErrorListener implements IPlayer.OnErrorListener {
    public final LiveReplayActivity activity;

    @Override
    public final void onError(ErrorInfo errorInfo) {
        this.activity.tvErr.setText(R.string.load_fail);
        this.activity.ivErr.clearAnimation();
        this.activity.llErr.setVisibility(View.VISIBLE);
        this.activity.ivPlay.setEnabled(false);
        this.activity.player.stop();
    }

    public ReplayErrorListener(LiveReplayActivity activity) {
        this.activity = activity;
    }
}
