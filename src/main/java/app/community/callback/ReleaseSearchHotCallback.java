/*
 * Puts hot search keywords at the top of the ReleaseSearchActivity list. Failures are ignored. On
 * success the keywords are stored on the activity. When there are any, two SearchKeywordItem rows,
 * the second holding the keyword list, are prepended to the shared adapterItems list. The history
 * adapter is then refreshed.
 */
package app.community.callback;

import com.lannenix.lannenix.bean.CommunityReleaseSearchHotBean;
import com.lannenix.lannenix.bean.CommunityReleaseSearchKeyword;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSearchActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.community.item.SearchKeywordItem;
import app.net.download.JsonResponseCallback;
import okhttp3.Call;

public class ReleaseSearchHotCallback extends JsonResponseCallback {
    public final ReleaseSearchActivity activity;

    public ReleaseSearchHotCallback(ReleaseSearchActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
    }

    @Override
    public void handleSuccess(Object object) {
        CommunityReleaseSearchHotBean bean = (CommunityReleaseSearchHotBean) object;
        if (bean != null && "success".equals(bean.getResult())) {
            activity.keywordList = bean.getSearch_hot_keyword();
            // This is the activity's own list, so inserting into it changes what the history
            // adapter shows.
            List items = activity.adapterItems;
            List<Object> list = new ArrayList<>();
            List<CommunityReleaseSearchKeyword> keywordList = activity.keywordList;
            if (keywordList != null && keywordList.size() != 0) {
                // Header row, then the hot keyword row, at the top of the list
                list.add(new SearchKeywordItem(0, 0));
                list.add(new SearchKeywordItem(1, activity.keywordList));
            }
            // The existing items move down by two, or by none when the keyword list is null or
            // empty. The adapter is notified in both cases.
            items.addAll(0, list);
            activity.historyAdapter.notifyDataSetChanged();
        }
    }
}
