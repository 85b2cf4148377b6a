/*
 * Handles touches on a search list view by hiding open filters first, or else closing the
 * right-hand drawer.
 */
package app.ui;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lannenix.lannenix.SearchListActivity;

public class DrawerTouchListener implements View.OnTouchListener {
	public final SearchListActivity activity;

	public DrawerTouchListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the initial press acts: if hideAllFilters reports that nothing was hidden, the
		// right drawer is closed when it is open.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!activity.hideAllFilters()) {
				if (activity.dl.isDrawerOpen(Gravity.RIGHT)) {
					activity.dl.closeDrawer(Gravity.RIGHT);
				}
			}
		}
		// Returning true consumes every touch event, so the view's own touch handling never runs.
		return true;
	}
}
