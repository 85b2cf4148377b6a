/*
 * Resumes playback whenever the replay player reports a finished seek by calling start on the
 * activity's player, so playback continues after every seek.
 */
package app.ui.listener3;

import com.aliyun.player.IPlayer;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

public final class ReplaySeekListener implements IPlayer.OnSeekCompleteListener {
    public final LiveReplayActivity activity;

    @Override
    public final void onSeekComplete() {
        this.activity.player.start();
    }

    public ReplaySeekListener(LiveReplayActivity activity) {
        this.activity = activity;
    }
}
