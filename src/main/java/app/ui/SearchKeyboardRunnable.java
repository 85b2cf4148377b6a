/*
 * When run, shows the soft keyboard for the activity's search text field through the AppUtils
 * helper.
 */
package app.ui;

import app.display.AppUtils;

import com.lannenix.lannenix.SearchInputActivity;

public final class SearchKeyboardRunnable implements Runnable {
	public final SearchInputActivity activity;

	public SearchKeyboardRunnable(SearchInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppUtils.showKeyboard(activity.etSearch);
	}
}
