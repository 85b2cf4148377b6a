/*
 * When run, moves input focus to the activity's search text field.
 */
package app.ui;

import com.lannenix.lannenix.SearchInputActivity;

public final class SearchFocusRunnable implements Runnable {
	public final SearchInputActivity activity;

	public SearchFocusRunnable(SearchInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.etSearch.requestFocus();
	}
}
