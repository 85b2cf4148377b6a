/*
 * Keeps the replay screen in step with player info events. Current-position events update the live
 * model's progress, the elapsed time label and the seek bar. The auto-play-start event sizes the
 * video surface and re-enables the controls.
 */
package app.ui.listener3;

import android.view.View;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

import app.display.AppUtils;

public final class ReplayInfoListener implements IPlayer.OnInfoListener {
    public final LiveReplayActivity activity;

    @Override
    public final void onInfo(InfoBean bean) {
        LiveReplayActivity liveReplayActivity = this.activity;
        if (bean.getCode() == InfoCode.CurrentPosition) {
            liveReplayActivity.live.setProgress(bean.getExtraValue());
            liveReplayActivity.tvCurrent.setText(liveReplayActivity.formatTime(bean.getExtraValue()));
            // The cast to int matches the way ReplayStateListener sets the seek bar max from the
            // duration, so position and max share the same units.
            liveReplayActivity.sbReplay.setProgress((int) bean.getExtraValue());
        }
        if (bean.getCode() == InfoCode.AutoPlayStart) {
            // The aspect ratio is computed and the full-screen button shown only when horizontal
            // equals 1; otherwise the surface height is set to 0 and the button is hidden.
            if (liveReplayActivity.live.getHorizontal() == 1) {
                liveReplayActivity.aspectRatio = (1.0f * ((float) liveReplayActivity.player.getVideoWidth())) / ((float) liveReplayActivity.player.getVideoHeight());
                if (liveReplayActivity.getResources().getConfiguration().orientation == 2) {
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, and there the surface
                    // height is set to 0 instead of a computed value.
                    liveReplayActivity.svPlay.getLayoutParams().height = 0;
                } else {
                    // Fit the video height to the screen width
                    liveReplayActivity.svPlay.getLayoutParams().height = (int) (((float) AppUtils.getScreenWidth(liveReplayActivity)) / liveReplayActivity.aspectRatio);
                }
                liveReplayActivity.ivFull.setVisibility(View.VISIBLE);
            } else {
                liveReplayActivity.svPlay.getLayoutParams().height = 0;
                liveReplayActivity.ivFull.setVisibility(View.GONE);
            }
            liveReplayActivity.llErr.setVisibility(View.GONE);
            liveReplayActivity.ivPlay.setEnabled(true);
        }
    }

    public ReplayInfoListener(LiveReplayActivity activity) {
        this.activity = activity;
    }
}
