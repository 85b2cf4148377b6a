/*
 * Mirrors the replay player's state codes into the activity's playState and play button icon.
 * State 3 records playState 0, shows the pause icon and sets the duration label and seek bar max
 * from the player's duration. States 4, 5 and 6 record playState 1, 5 and 6 and show the play
 * icon. Any other state changes nothing.
 */
package app.ui.listener3;

import com.aliyun.player.IPlayer;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

public final class ReplayStateListener implements IPlayer.OnStateChangedListener {
    public final LiveReplayActivity activity;

    @Override
    public final void onStateChanged(int state) {
        LiveReplayActivity liveReplayActivity = this.activity;
        if (state != 3) {
            if (state != 4) {
                if (state != 5) {
                    if (state == 6) {
                        liveReplayActivity.playState = 6;
                        liveReplayActivity.ivPlay.setImageResource(R.drawable.ic_play);
                    }
                } else {
                    liveReplayActivity.playState = 5;
                    liveReplayActivity.ivPlay.setImageResource(R.drawable.ic_play);
                }
            } else {
                liveReplayActivity.playState = 1;
                liveReplayActivity.ivPlay.setImageResource(R.drawable.ic_play);
            }
        } else {
            liveReplayActivity.playState = 0;
            liveReplayActivity.tvPlayDuration.setText(liveReplayActivity.formatTime(liveReplayActivity.player.getDuration()));
            // The duration is cast to int for the max, in the same units as the positions
            // ReplayInfoListener feeds to the seek bar.
            liveReplayActivity.sbReplay.setMax((int) liveReplayActivity.player.getDuration());
            liveReplayActivity.ivPlay.setImageResource(R.drawable.ic_pause);
        }
    }

    public ReplayStateListener(LiveReplayActivity activity) {
        this.activity = activity;
    }
}
