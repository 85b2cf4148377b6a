/*
 * Hides the keyboard on any touch of the view this listener is attached to.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.display.AppUtils;

import com.lannenix.lannenix.SearchInputActivity;

public final class SearchTouchListener implements View.OnTouchListener {
	public final SearchInputActivity activity;

	public SearchTouchListener(SearchInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		AppUtils.hideKeyboard(activity.getWindow().getDecorView());
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
