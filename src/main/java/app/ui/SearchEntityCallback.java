/*
 * When a search entity is chosen, posts a search log request if the entity has both a related id
 * and a related type. It then opens the entity and adds it to the search history when the search
 * fragment exists.
 */
package app.ui;

import android.text.TextUtils;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.BlocksPresenter;

import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.newworld.fragment.SearchInputFragment;

import java.util.Map;

public class SearchEntityCallback implements BlocksPresenter.SearchListener {
	public final SearchInputActivity activity;

	public SearchEntityCallback(SearchInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEntitySelected(BlocksEntity entity) {
		// log the selected search result; failures are ignored
		try {
			// Both fields must be non-empty, and the request also carries the activity's current
			// keyword.
			if (!TextUtils.isEmpty(entity.getRelated_id()) && !TextUtils.isEmpty(entity.getRelated_type())) {
				Map<String, String> params = AppUtils.newParamMap();
				params.put("action", "search_log");
				params.put("id", entity.getRelated_id());
				params.put("type", entity.getRelated_type());
				params.put("keyword", activity.keyword);
				DeepLinkUtils.postRequest("ajax_unlogin.php", params, null, new SearchBlockCallback(activity));
			}
		} catch (Exception e) {
		}
		entity.getShow_name();
		// The entity is opened and added to history even when logging was skipped or threw an
		// exception.
		activity.openEntity(entity);
		SearchInputFragment fragment = activity.searchFragment;
		// searchFragment can be null, and in that case the history is not updated.
		if (fragment != null) {
			fragment.addToHistory(entity);
		}
	}
}
