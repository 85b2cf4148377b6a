/*
 * A shared, stateless click handler that closes the floating live overlay through
 * LiveOverlay.dismiss.
 */
package app.live.overlay;

import android.view.View;

public final class CloseOverlayClickListener implements View.OnClickListener {

    public static final CloseOverlayClickListener instance = new CloseOverlayClickListener();

    @Override
    public void onClick(View v) {
        LiveOverlay.dismiss();
    }
}
