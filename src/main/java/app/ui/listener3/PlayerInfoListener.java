/*
 * Sizes the live video surface once the Aliyun player reports that autoplay has started, and
 * clears the loading and error indicators. Other info codes are ignored.
 */
package app.ui.listener3;

import android.content.res.Configuration;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.lannenix.lannenix.newworld.activity.LiveActivity;

import app.display.AppUtils;

public final class PlayerInfoListener implements IPlayer.OnInfoListener {
    public final LiveActivity activity;

    public PlayerInfoListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInfo(InfoBean infoBean) {
        LiveActivity liveActivity = this.activity;
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            //视频内容横向
            if (liveActivity.live.getHorizontal() == 1) {
                // The ratio is width over height. For example, 1920×1080 gives about 1.78, so a
                // 1080-wide portrait screen gets a surface about 1080 / 1.78 ≈ 607 px tall.
                liveActivity.videoAspectRatio = liveActivity.player.getVideoWidth() * 1.0f / liveActivity.player.getVideoHeight();
                // In landscape, and for streams whose horizontal flag is not 1, the height is set
                // to 0 instead of being derived from the ratio.
                if (liveActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    liveActivity.svPlay.getLayoutParams().height = 0;
                } else {
                    liveActivity.svPlay.getLayoutParams().height = (int) (AppUtils.getScreenWidth(liveActivity) / liveActivity.videoAspectRatio);
                }
            } else {
                liveActivity.svPlay.getLayoutParams().height = 0;
            }
            liveActivity.detailFailed = false;
            liveActivity.playerLoading = false;
            liveActivity.msv.setVisibility(View.GONE);
            // llErr is hidden only when socketConnecting is false, so the error view stays while
            // it is true.
            if (!liveActivity.socketConnecting) {
                liveActivity.llErr.setVisibility(View.GONE);
            }
        }
    }
}
