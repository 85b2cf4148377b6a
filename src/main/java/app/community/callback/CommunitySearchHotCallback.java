/*
 * Fills the hot-keyword tag area of CommunitySearchActivity from the server's keyword list.
 * Failures are ignored and no loading indicator is touched. On success the list is stored on the
 * activity. A non-empty list shows the title and tag layout, and the adapter is created and
 * attached on the first response or only notified on later ones. An empty or null list hides both
 * views.
 */
package app.community.callback;

import android.view.View;

import com.lannenix.lannenix.bean.CommunitySearchHotBean;
import com.lannenix.lannenix.newworld.community.activity.CommunitySearchActivity;

import java.lang.reflect.Type;
import java.util.List;

import app.net.download.JsonResponseCallback;
import okhttp3.Call;

public class CommunitySearchHotCallback extends JsonResponseCallback {
    public final CommunitySearchActivity activity;

    public CommunitySearchHotCallback(CommunitySearchActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
    }

    @Override
    public void handleSuccess(Object object) {
        CommunitySearchHotBean bean = (CommunitySearchHotBean) object;
        if (bean != null && "success".equals(bean.getResult())) {
            List<String> keywords = bean.getSearch_hot_keyword();
            // Stored before the size check, so the field is replaced even by a null or empty list.
            activity.hotKeywords = keywords;
            if (keywords != null && keywords.size() > 0) {
                // The adapter is created once per activity and reused for every later response.
                if (activity.hotAdapter == null) {
                    activity.hotAdapter = new SearchTagAdapter(activity, activity.hotKeywords);
                    activity.tflSearchHot.setAdapter(activity.hotAdapter);
                } else activity.hotAdapter.notifyDataChanged();
                activity.tvSearchHot.setVisibility(View.VISIBLE);
                activity.tflSearchHot.setVisibility(View.VISIBLE);
            } else {
                activity.tvSearchHot.setVisibility(View.GONE);
                activity.tflSearchHot.setVisibility(View.GONE);
            }
        }
    }
}
