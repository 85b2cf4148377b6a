/*
 * Ignores both the error and the response of a request; SearchEntityCallback passes it when
 * posting the search log.
 */
package app.ui;

import com.lannenix.lannenix.SearchInputActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SearchBlockCallback extends StringCallback {

	public SearchBlockCallback(SearchInputActivity activity) {
	}

	@Override
	public void onError(Call call, Exception e, int id) {
	}

	@Override
	public void onResponse(String response, int id) {
	}
}
