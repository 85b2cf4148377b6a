/*
 * Copies each current-position report from the player into the Live's progress. show uses that
 * value as the seek position when a status 3 live is shown again.
 */
package app.live.overlay;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.lannenix.lannenix.bean.Live;

public final class OverlayInfoListener implements IPlayer.OnInfoListener {

    public final Live live;

    public OverlayInfoListener(Live live) {
        this.live = live;
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        Live live = this.live;

        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            live.setProgress(infoBean.getExtraValue());
        }
    }
}
