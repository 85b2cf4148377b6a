/*
 * A shared player error listener that closes the floating overlay on any playback error, which
 * releases the player and removes its view.
 */
package app.live.overlay;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

public final class OverlayErrorListener implements IPlayer.OnErrorListener {

    public static final OverlayErrorListener instance = new OverlayErrorListener();

    @Override
    public void onError(ErrorInfo errorInfo) {
        LiveOverlay.dismiss();
    }
}
