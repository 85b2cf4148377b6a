/*
 * Sends a like for the current live over the open web socket and bumps the local like count.
 * Nothing happens while there is no socket.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

import java.util.HashMap;

public final class LiveLikeClickListener implements View.OnClickListener {

    public final LiveActivity activity;

    public LiveLikeClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void onClick(View view) {
        LiveActivity this_ = this.activity;
        if (this_.webSocket != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("action", "like");
            hashMap.put("live_id", this_.liveId);
            this_.webSocket.send(this_.gson.toJson((Object) hashMap));
            // This counter goes up for every like sent, whatever the like count holds.
            this_.socketStatus++;
            int i2 = this_.streamStatus;
            // A negative count is left alone and not shown, so the displayed count only moves up
            // from zero or more.
            if (i2 >= 0) {
                int i3 = i2 + 1;
                this_.streamStatus = i3;
                this_.llvLike.setCount(i3 + "");
            }
        }
    }
}
