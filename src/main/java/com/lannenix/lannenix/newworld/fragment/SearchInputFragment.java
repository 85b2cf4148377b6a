/*
 * Shows hot searches and the user's recent search history as two tag lists. Tapping a tag opens
 * its entity through DeepLinkUtils.handleBlockClick and moves that entity to the front of the
 * history. The history lives in searchHistory: it is read from "search_history.ca" in initViews,
 * written back in onStop, and capped at 10 entries by addToHistory. refreshHistoryView runs after
 * every change to show or hide the history section and refresh its adapter. Hot searches are
 * requested from "hotsearch.php" with a HotSearchCallback that receives this fragment.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseFragment;
import app.login.sms.HotSearchCallback;
import app.display.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.HotSearch;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchInputFragment extends BaseFragment implements TagFlowLayout.OnTagClickListener {
    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.tv_search_hot)
    public TextView tvSearchHot;
    @BindView(R.id.tfl_search_hot)
    public TagFlowLayout tflSearchHot;
    @BindView(R.id.tv_search_history)
    public TextView tvSearchHistory;
    @BindView(R.id.iv_delete_search_history)
    public ImageView ivDeleteSearchHistory;
    @BindView(R.id.tfl_search_history)
    public TagFlowLayout tflSearchHistory;
    /**
     * onTagClick reads from this list by tag position when a hot tag is tapped.
     */
    public List<BlocksEntity> hotSearches;
    /**
     * The history adapter is built on this list object, so the list must be changed in place, as
     * clear and addToHistory do. Assigning a new list after the adapter exists would leave the
     * adapter showing the old one.
     */
    public List<BlocksEntity> searchHistory;

    public final void openEntity(BlocksEntity blocksEntity) {
        DeepLinkUtils.handleBlockClick(blocksEntity, getActivity());
    }

    @OnClick(R.id.iv_delete_search_history)
    public void onIvDeleteSearchHistoryClicked() {
        // Clearing in place keeps the list the adapter shares; refreshHistoryView then hides the
        // now-empty section.
        searchHistory.clear();
        refreshHistoryView();
    }

    public TagAdapter<BlocksEntity> historyAdapter;
    public TagAdapter<BlocksEntity> hotAdapter;

    /**
     * The tag adapter is created once, on the first non-empty history, and built on the
     * searchHistory list object. After that, historyAdapter.notifyDataChanged() is called in place of building a
     * new one. An empty or null history hides the title, the delete icon and the tags.
     */
    public final void refreshHistoryView() {
        if (searchHistory != null && searchHistory.size() > INITIAL_VALUE) {
            if (historyAdapter == null) {
                historyAdapter = new TagAdapter<BlocksEntity>(searchHistory) {
                    @Override
                    public View getView(FlowLayout parent, int position, BlocksEntity entity) {
                        View view = getLayoutInflater().inflate(R.layout.item_search_tag, parent, false);
                        ((TextView) view.findViewById(R.id.tv_title)).setText(entity.getShow_name());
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
        } else {
            tvSearchHistory.setVisibility(View.GONE);
            ivDeleteSearchHistory.setVisibility(View.GONE);
            tflSearchHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_input;
    }

    @Override
    public void initViews() {
        //初始化热门搜索
        tflSearchHot.setOnTagClickListener(this);
        DeepLinkUtils.sendGetWithParams("hotsearch.php", AppUtils.getCommonParams(), this, new HotSearchCallback(this, HotSearch.class));

        //初始化历史搜索记录
        tflSearchHistory.setOnTagClickListener(this);
        List<BlocksEntity> history = AppUtils.readObjectFromFile(getContext(), "search_history.ca", List.class);
        // A null result from the file read becomes an empty list, so the later list calls need no
        // null check.
        searchHistory = history == null ? new ArrayList<>() : history;
        refreshHistoryView();
    }

    public void addToHistory(BlocksEntity blocksEntity) {
        // Removing first keeps an entity from appearing twice (the match is by equals), and
        // inserting at index 0 makes it the newest. For example, with 10 entries and a new entity
        // the size reaches 11, so index 10, the oldest entry, is dropped.
        searchHistory.remove(blocksEntity);
        searchHistory.add(INITIAL_VALUE, blocksEntity);
        if (searchHistory.size() > 10) {
            searchHistory.remove(10);
        }
        refreshHistoryView();
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        BlocksEntity blocksEntity;
        // Both tag lists share this listener, and the parent's id picks which list to read.
        // Unknown ids return false, leaving the tap unhandled.
        switch (parent.getId()) {
            case R.id.tfl_search_history:
                blocksEntity = searchHistory.get(position);
                break;

            case R.id.tfl_search_hot:
                blocksEntity = hotSearches.get(position);
                break;

            default:
                return false;
        }

        String showName = blocksEntity.getShow_name();

        // The entity is opened before it is moved to the front of the history.
        openEntity(blocksEntity);
        addToHistory(blocksEntity);
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving in onStop persists the history changes made while the fragment was shown.
        AppUtils.writeObjectToFile(getContext(), "search_history.ca", searchHistory);
    }
}
