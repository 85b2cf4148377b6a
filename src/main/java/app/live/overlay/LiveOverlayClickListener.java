/*
 * Click handler for the floating overlay that opens the full screen for its live. Status 3 starts
 * the replay screen with the live and its id; any other status starts the live screen by id. The
 * overlay itself is left in place.
 */
package app.live.overlay;

import android.app.Activity;
import android.view.View;

import com.lannenix.lannenix.bean.Live;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

public final class LiveOverlayClickListener implements View.OnClickListener {

    public final Live live;
    public final Activity activity;

    public LiveOverlayClickListener(Live live, Activity activity) {
        this.live = live;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Live live = this.live;
        Activity activity = this.activity;

        if (live.getStatus() == 3) {
            activity.startActivity(LiveReplayActivity.newIntent(activity, live, live.getId()));

        } else {
            activity.startActivity(LiveActivity.createIntent(activity, live.getId()));
        }
    }
}
