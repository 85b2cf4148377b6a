/*
 * Passes parsed search results to the activity. Clears the stored keyword when the request fails,
 * returns nothing, or reports any result other than success.
 */
package app.ui;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;

import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.bean.Result;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

public class SearchResultCallback extends JsonResponseCallback {
	public final SearchInputActivity activity;

	public SearchResultCallback(SearchInputActivity activity, Type typeOfT) {
		super(typeOfT);
		this.activity = activity;
	}

	@Override
	public void handleFailure(Call call, Exception e) {
		activity.keyword = "";
	}

	@Override
	public void handleSuccess(Object response) {
		Result hr = (Result) response;
		if (hr == null) {
			activity.keyword = "";
		} else if (AppUtils.isStringEqual(hr.getResult(), "success")) {
			// A success with no data still calls updateResults, with null in place of a list;
			// otherwise the data is cast to a raw List.
			if (hr.getData() == null) {
				SearchInputActivity.updateResults(activity, null);
			} else {
				SearchInputActivity.updateResults(activity, (List) hr.getData());
			}
		} else {
			activity.keyword = "";
		}
	}
}
