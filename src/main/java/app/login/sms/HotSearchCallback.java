/*
 * Fills the hot search tag area of SearchInputFragment from a HotSearch reply. On a "success"
 * result it stores the blocks list on the fragment. It then builds a SearchTagAdapter on first
 * use, or notifies the existing one on later replies. The heading and tag layout are shown only
 * when at least one block came back. Request failures change nothing.
 */
package app.login.sms;

import android.view.View;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.HotSearch;
import com.lannenix.lannenix.newworld.fragment.SearchInputFragment;

import java.lang.reflect.Type;
import java.util.List;

import app.net.download.JsonResponseCallback;
import okhttp3.Call;

public class HotSearchCallback extends JsonResponseCallback {
    public final SearchInputFragment searchFragment;

    public HotSearchCallback(SearchInputFragment searchFragment, Type type) {
        super(type);
        this.searchFragment = searchFragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        // Failures are ignored; the hot search section keeps its current state.
    }

    @Override
    public void handleSuccess(Object response) {
        HotSearch hotSearch = (HotSearch) response;
        if (hotSearch != null) {
            // A non-success result, or a null reply, leaves the current tags and their visibility
            // untouched.
            if ("success".equals(hotSearch.getResult())) {
                // 更新热搜标签列表
                List<BlocksEntity> hotSearches = hotSearch.getHot_keywords().getBlocks();
                // The list is stored even when it is null or empty, so the fragment's field always
                // holds the latest reply.
                searchFragment.hotSearches = hotSearches;
                if (hotSearches != null && hotSearches.size() > 0) {
                    // The adapter is created and attached to tflSearchHot only once; later replies
                    // call notifyDataChanged on it instead of building a new one.
                    if (searchFragment.hotAdapter == null) {
                        searchFragment.hotAdapter = new SearchTagAdapter(searchFragment, searchFragment.hotSearches);
                        searchFragment.tflSearchHot.setAdapter(searchFragment.hotAdapter);
                    } else {
                        searchFragment.hotAdapter.notifyDataChanged();
                    }
                    searchFragment.tvSearchHot.setVisibility(View.VISIBLE);
                    searchFragment.tflSearchHot.setVisibility(View.VISIBLE);
                } else {
                    // A missing or empty list hides both the heading and the tag layout.
                    searchFragment.tvSearchHot.setVisibility(View.GONE);
                    searchFragment.tflSearchHot.setVisibility(View.GONE);
                }
            }
        }
    }
}
