/*
 * Keeps a LiveListActivity for the live-list adapter's item callback. It declares no methods, so
 * only the interface's defaults apply.
 */
package app.ui.listener3;

import com.lannenix.lannenix.newworld.activity.LiveListActivity;
import com.lannenix.lannenix.newworld.adapter.LiveListAdapter;

public class LiveListItemListener implements LiveListAdapter.ViewHolder.LiveItemListener {
    public final LiveListActivity activity;


    public LiveListItemListener(LiveListActivity activity) {
        this.activity = activity;
    }

}
