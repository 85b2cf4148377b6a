/*
 * Offers a search screen for community content: a text box, the user's recent search keywords and
 * a set of hot keywords shown as tags. Submitting from the keyboard or tapping any tag goes
 * through search(), which moves the keyword to the front of the history and opens
 * CommunitySearchResultActivity with it. The history list is loaded from a local file in onCreate,
 * changed in memory while the screen is used, and written back in onStop. Hot keywords are
 * requested from the server in onCreate, and their result is handled by
 * CommunitySearchHotCallback.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.community.callback.CommunitySearchFocusTask;
import app.community.callback.CommunitySearchHotCallback;
import app.community.callback.CommunitySearchKeyboardTask;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommunitySearchHotBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunitySearchActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search;
    }

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;

    @BindView(R.id.iv_delete_search_history)
    public ImageView ivDeleteSearchHistory;

    @BindView(R.id.tfl_search_history)
    public TagFlowLayout tflSearchHistory;
    @BindView(R.id.tfl_search_hot)
    public TagFlowLayout tflSearchHot;
    @BindView(R.id.tv_search_history)
    public TextView tvSearchHistory;
    @BindView(R.id.tv_search_hot)
    public TextView tvSearchHot;
    /**
     * Recent keywords, newest first and capped at 10 by search(); it is never null once onCreate
     * has run, because a failed read becomes an empty list.
     */
    public List<String> searchHistory;
    public List<String> hotKeywords;
    /**
     * Created lazily by refreshHistory on the first non-empty history, then only told to redraw on
     * later refreshes.
     */
    public TagAdapter<String> historyAdapter;
    public TagAdapter<String> hotAdapter;

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void onIvClearClicked() {
        etSearch.setText(null);
    }

    /**
     * Only the search action is handled; other IME actions return false so the default handling
     * still runs. For the search action it returns true even when the text is empty and only a
     * toast is shown.
     */
    @OnEditorAction
    public boolean onEtSearchEditorAction(TextView v, int actionId, KeyEvent e) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String keyword = etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.INSTANCE.showToast(this, R.string.toast_search_empty);
        } else {
            search(keyword);
        }
        return true;
    }

    @OnTextChanged
    public void etSearchAfterTextChanged(Editable editable) {
        // The clear button is only visible while the box has text, including after setText(null)
        // from the clear button, which empties it and hides the button.
        if (TextUtils.isEmpty(editable.toString())) {
            ivClear.setVisibility(View.GONE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        int id = parent.getId();
        if (id == R.id.tfl_search_hot) {
            search(hotKeywords.get(position));
        } else if (id != R.id.tfl_search_history) {
            return false;
        } else {
            search(searchHistory.get(position));
        }
        return true;
    }

    @OnClick(R.id.iv_delete_search_history)
    public void onIvDeleteSearchHistoryClicked() {
        // The deletion lives only in memory until onStop writes the now empty list to the file.
        searchHistory.clear();
        refreshHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are used right after super.onCreate, so they must already be bound by then.
        // The cursor is placed after any existing text.
        etSearch.setSelection(etSearch.length());
        tflSearchHot.setOnTagClickListener(this);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_search_hot_keyword");
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, this, new CommunitySearchHotCallback(this, CommunitySearchHotBean.class));
        tflSearchHistory.setOnTagClickListener(this);
        // The raw List.class read is unchecked; a missing or unreadable file yields null, handled
        // on the next line.
        List<String> list = AppUtils.readObjectFromFile(getApplicationContext(), "community_search_history.ca", List.class);
        searchHistory = list == null ? new ArrayList<>() : list;
        refreshHistory();
        etSearch.post(new CommunitySearchFocusTask(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "keyword" extra gives null, which empties the box.
        etSearch.setText(intent.getStringExtra("keyword"));
        etSearch.setSelection(etSearch.length());
        etSearch.postDelayed(new CommunitySearchKeyboardTask(this), 50);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Search");
    }

    @Override
    public void onStop() {
        super.onStop();
        // The history is saved on every stop, not only on exit, so the latest searches persist
        // even if the process is later killed.
        AppUtils.writeObjectToFile(getApplicationContext(), "community_search_history.ca", searchHistory);
    }

    public final void refreshHistory() {
        List<String> history = searchHistory;
        // With an empty history the title, delete button and tag layout are all hidden instead of
        // showing an empty section.
        if (history == null || history.size() <= 0) {
            tvSearchHistory.setVisibility(View.GONE);
            ivDeleteSearchHistory.setVisibility(View.GONE);
            tflSearchHistory.setVisibility(View.GONE);
            return;
        }
        if (historyAdapter == null) {
            historyAdapter = new TagAdapter<String>(searchHistory) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = getLayoutInflater().inflate(R.layout.item_community_tag, parent, false);
                    ((TextView) view.findViewById(R.id.tv_title)).setText(s);
                    return view;
                }
            };
            tflSearchHistory.setAdapter(historyAdapter);
        } else {
            historyAdapter.notifyDataChanged();
        }
        tvSearchHistory.setVisibility(View.VISIBLE);
        ivDeleteSearchHistory.setVisibility(View.VISIBLE);
        tflSearchHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Does not check for empty input: the editor action filters that out, and tags come from
     * stored lists.
     */
    public final void search(String keyword) {
        etSearch.setText(keyword);
        etSearch.setSelection(etSearch.length());
        // move the keyword to the front and keep at most 10 entries
        searchHistory.remove(keyword);
        searchHistory.add(0, keyword);
        // Only one entry can be over the cap, since one is added per call: an 11th entry pushes
        // out the oldest, at index 10.
        if (searchHistory.size() > 10) {
            searchHistory.remove(10);
        }
        refreshHistory();
        startActivity(new Intent(getApplicationContext(), CommunitySearchResultActivity.class).putExtra("keyword", keyword));
    }
}
