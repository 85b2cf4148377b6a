/*
 * Runs a product search screen for a release: it shows a search history that persists across
 * visits, debounces typed text into "search_tips" requests, and opens a result, category or brand
 * screen for a chosen keyword. History is read from "release_search_history.ca" in onCreate and
 * written back in onStop. The same adapterItems list backs both the history adapter and its
 * divider decoration, so it is edited in place. EventBus is registered in onCreate and
 * unregistered in onDestroy, and a ReleaseAddProductEvent closes the screen.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.ui.base.BaseActivity;
import app.community.callback.ReleaseSearchAssociateCallback;
import app.community.callback.ReleaseSearchFocusTask;
import app.community.callback.ReleaseSearchHotCallback;
import app.feed.decoration.SectionDividerDecoration;
import app.community.item.SearchKeywordItem;
import app.survey.decor.LinearItemDecoration;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommunityReleaseSearchAssociateBean;
import com.lannenix.lannenix.bean.CommunityReleaseSearchHotBean;
import com.lannenix.lannenix.bean.CommunityReleaseSearchKeyword;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseAddProductEvent;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseSearchAssociateAdapter;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseSearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseSearchActivity extends BaseActivity implements ReleaseSearchHistoryAdapter.TitleViewHolder.TitleDeleteListener, ReleaseSearchHistoryAdapter.HotViewHolder.HotTagListener, ReleaseSearchHistoryAdapter.HistoryViewHolder.HistoryClickListener, ReleaseSearchAssociateAdapter.ViewHolder.SearchKeywordListener {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.rv_history)
    public RecyclerView rvHistory;
    @BindView(R.id.rv_associate)
    public RecyclerView rvAssociate;
    public static final int CATEGORY_TYPE = 0;

    public ReleaseSearchHistoryAdapter historyAdapter;
    public ReleaseSearchAssociateAdapter associateAdapter;

    /**
     * Comes from the launching intent and is forwarded unchanged to every screen this one opens;
     * it is null when the extra is absent.
     */
    public List<Team.DataEntity> productList;

    public List<CommunityReleaseSearchKeyword> keywordList;
    /**
     * Most recent first, capped at six entries by searchWithKeyword.
     */
    public List<CommunityReleaseSearchKeyword> historyKeywords;
    /**
     * Shared by reference with historyAdapter.items and historyDecoration.items, so replacing this
     * list instead of mutating it would leave those two out of sync.
     */
    public List<SearchKeywordItem> adapterItems;

    /**
     * Holds the latest edit-box text; the delayed handler message reads it when it fires, not when
     * it was scheduled.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent
        Intent intent = getIntent();
        productList = intent.getParcelableArrayListExtra("productList");
        keyword = intent.getStringExtra("keyword");
        etSearch.setText(keyword);
        // Puts the caret after the prefilled text.
        etSearch.setSelection(etSearch.length());

        Context context = this.getApplicationContext();

        // History
        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        SectionDividerDecoration historyDecoration = new SectionDividerDecoration();
        //noinspection unchecked
        historyKeywords = AppUtils.readObjectFromFile(context, "release_search_history.ca", List.class);
        // A null read, such as on a first visit, falls back to an empty history, so later code can
        // use the list without null checks.
        if (historyKeywords == null) {
            historyKeywords = new ArrayList<>();
        }
        // Built after the history is loaded, so a saved history appears as a header row plus one
        // row per keyword.
        adapterItems = buildHistoryItems();
        historyDecoration.items = adapterItems;
        rvHistory.addItemDecoration(historyDecoration);

        historyAdapter = new ReleaseSearchHistoryAdapter();
        historyAdapter.items = adapterItems;
        historyAdapter.titleListener = this;
        historyAdapter.hotListener = this;
        historyAdapter.historyListener = this;
        rvHistory.setAdapter(historyAdapter);

        // Associate
        rvAssociate.setLayoutManager(new LinearLayoutManager(context));
        Resources resources = getResources();
        LinearItemDecoration associateDecoration = new LinearItemDecoration(resources.getDimensionPixelSize(R.dimen.divider));
        associateDecoration.setColor(ContextCompat.getColor(this, R.color.bg_base));
        associateDecoration.endInset = associateDecoration.startInset = (int) AppUtils.dpToPx(context, 15.0F);
        rvAssociate.addItemDecoration(associateDecoration);

        associateAdapter = new ReleaseSearchAssociateAdapter();
        associateAdapter.listener = this;
        rvAssociate.setAdapter(associateAdapter);

        // Data
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "search_hot_keyword");
        // The third argument is the activity rather than "Search", so the
        // cancelRequestsByTag("Search") calls elsewhere do not name this request.
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, this, new ReleaseSearchHotCallback(this, CommunityReleaseSearchHotBean.class));

        // Initiate listener
        EventBus.getDefault().register(this);

        // Posted to the edit box so the focus task runs after onCreate has returned.
        etSearch.post(new ReleaseSearchFocusTask(this));
    }


    /////////////// Listener
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseAddProductEvent(ReleaseAddProductEvent event) {
        // Closes the search once a product-added event arrives; ThreadMode.MAIN delivers it on the
        // UI thread.
        finish();
    }

    /////////////// Clicks
    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void onIvClearClicked() {
        // Clearing the text fires etSearchAfterTextChanged with an empty string, which hides the
        // tips list and this icon.
        etSearch.setText(null);
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void etSearchAfterTextChanged(Editable editable) {
        // Debounce: each edit drops the pending message 1 and schedules a new one 500 ms later.
        // Typing "a" then "b" within 500 ms sends one tips request, for "ab".
        if (associateHandler.hasMessages(1)) {
            associateHandler.removeMessages(1);
        }
        keyword = editable.toString();
        if (TextUtils.isEmpty(keyword)) {
            rvAssociate.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            // Drops an in-flight tips request so a late reply does not bring back tips for text
            // that is gone.
            DeepLinkUtils.cancelRequestsByTag("Search");
        } else {
            ivClear.setVisibility(View.VISIBLE);
            associateHandler.sendEmptyMessageDelayed(1, 500L);
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEtSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // The search action is consumed (true) even when the text is empty; other actions return
        // false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = etSearch.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.INSTANCE.showToast(this, R.string.toast_search_empty);
                return true;
            } else {
                CommunityReleaseSearchKeyword keyword = new CommunityReleaseSearchKeyword(text);
                searchWithKeyword(keyword);
                return true;
            }
        }
        return false;
    }

    /////////////// Methods
    public final void searchWithKeyword(CommunityReleaseSearchKeyword keyword) {
        // Setting the text also fires etSearchAfterTextChanged, so a non-empty name schedules a
        // tips request 500 ms later.
        String searchText = keyword.getName();
        etSearch.setText(searchText);
        etSearch.setSelection(etSearch.length());

        // History
        historyKeywords.remove(keyword);
        historyKeywords.add(0, keyword);
        // Only a seventh entry can exist here, so removing index 6 drops the oldest; e.g. six
        // entries plus a new one leaves six.
        if (historyKeywords.size() > 6) {
            historyKeywords.remove(6);
        }

        // 找到历史记录部分的起始位置
        int size = adapterItems.size();
        // Finds the first item whose position is 1 and clears from there to the end, keeping any
        // rows before it. If none matches, nothing is cleared and the rebuilt rows are appended.
        int firstIndex = -1;
        for (int i = 0; i < size; i++) {
            if (adapterItems.get(i).position == 1) {
                firstIndex = i;
                break;
            }
        }
        if (firstIndex >= 0) {
            adapterItems.subList(firstIndex, size).clear();
        }

        // 重新构建历史记录项
        List<SearchKeywordItem> items = buildHistoryItems();
        adapterItems.addAll(items);
        // A full refresh is used because the number of rows can change.
        historyAdapter.notifyDataSetChanged();

        // Jump
        Context context = this.getApplicationContext();
        String type = keyword.getType();
        // "team", "cate" and "brand" keywords open their own screens with the id as a string; a
        // null or other type falls through to a plain keyword search below.
        if (type != null) {
            switch (type) {
                case "team":
                    String productId = "" + keyword.getId();
                    startActivity(MessageBuilders.createIntentWithExtra(context, ReleaseSearchResultActivity.class, "keyword", searchText)
                            .putExtra("productId", productId)
                            .putParcelableArrayListExtra("productList", (ArrayList<Team.DataEntity>) productList));
                    return;
                case "cate":
                    String cateId = "" + keyword.getId();
                    startActivity(ReleaseCategoryActivity.newIntent(context, cateId, productList));
                    return;
                case "brand":
                    String brandId = "" + keyword.getId();
                    startActivity(ReleaseBrandActivity.createIntent(context, brandId, productList));
                    return;
                default:
                    break;
            }
        }
        startActivity(MessageBuilders.createIntentWithExtra(context, ReleaseSearchResultActivity.class, "keyword", searchText)
                .putParcelableArrayListExtra("productList", (ArrayList<Team.DataEntity>) productList));
    }

    // 创建历史记录的界面Items
    public final List<SearchKeywordItem> buildHistoryItems() {
        List<SearchKeywordItem> items = new ArrayList<>();
        if (historyKeywords == null || historyKeywords.size() == 0) {
            return items;
        }
        // 历史
        items.add(new SearchKeywordItem(0, 1));
        // 全部
        for (CommunityReleaseSearchKeyword keyword : historyKeywords) {
            SearchKeywordItem item = new SearchKeywordItem(2, historyKeywords, keyword);
            items.add(item);
        }
        return items;
    }

    ///////////// Handler
    public Handler associateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cancels the previous tips request first, so only the reply for the newest keyword is
            // sent under the "Search" tag.
            DeepLinkUtils.cancelRequestsByTag("Search");
            String keyword = ReleaseSearchActivity.this.keyword;
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "search_tips");
            params.put("keyword", keyword);
            DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, "Search", new ReleaseSearchAssociateCallback(ReleaseSearchActivity.this, CommunityReleaseSearchAssociateBean.class));
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any tips request still pending or in flight once the screen is gone.
        associateHandler.removeMessages(1);
        DeepLinkUtils.cancelRequestsByTag("Search");
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Product Search");
    }

    @Override
    public void onStop() {
        super.onStop();
        Context context = getApplicationContext();
        // Saved on every stop, so the history survives leaving the screen and is read back by the
        // next onCreate.
        AppUtils.writeObjectToFile(context, "release_search_history.ca", historyKeywords);
    }
}
