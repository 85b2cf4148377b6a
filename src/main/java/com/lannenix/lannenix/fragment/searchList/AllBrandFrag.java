/*
 * Lets the user pick brands in a filter panel with a letter index, keeping a working selection
 * apart from the last confirmed one. onCreateView flattens the host SearchListActivity's brandList
 * into one brand list plus one index entry per letter group, and fills selectedBlocks and
 * selectedSnapshot from each block's selected flag. The toolbar buttons close the filters through
 * the activity, and the right one sets confirmPending first. onHiddenChanged then either commits
 * the working selection and sends it to refreshFilterBlocks, or rolls it back to the snapshot.
 * Both maps hold the same FilterBlock objects as brandBlocks.
 */
package com.lannenix.lannenix.fragment.searchList;

import app.display.AppUtils;
import app.ui.listener.LoadingFragment;
import app.searchlist.listener.BrandAdapter;
import app.searchlist.listener.BrandIndexListener;
import app.filter.decoration.LetterGroupDecoration;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.view.IndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品牌的fragment
 */

public class AllBrandFrag extends LoadingFragment {

    @BindView(R.id.rv_allBrandFrag)
    public RecyclerView rv;

    @BindView(R.id.ib_allBrandFrag)
    public IndexBar ib;

    @BindView(R.id.tv_centerTitle_allBrandFrag)
    public TextView tv_centerTitle;

    public SearchListActivity searchListActivity;

    public RecyclerView.Adapter adapter;

    //记录选择了的Brands
    public SparseArray<SearchListBean.FilterBlock> selectedBlocks;

    //上次确认生效的Brands，取消时用于恢复
    public SparseArray<SearchListBean.FilterBlock> selectedSnapshot;

    //是否需要处理确认或取消的flag
    public boolean pendingApply;

    //是否需要刷新列表的flag
    public boolean pendingRefresh;

    //点击了确认后需要拿被点击的临时列表去进行新的筛选的flag
    public boolean confirmPending;

    public List<SearchListBean.FilterBlock> brandBlocks;

    public List<IndexBar.IndexEntry> indexEntries;

    public LinearLayoutManager layoutManager;

    public int scrollPosition;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host to be a SearchListActivity; any other host makes it throw
        // ClassCastException.
        searchListActivity = (SearchListActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across re-creation, but the lists, maps and adapter are rebuilt
        // from brandList each time. This resets the selection to the blocks' current selected
        // flags.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_all_brand, null);
        }
        ButterKnife.bind(this, rootView);
        List<SearchListBean.Category> brands = searchListActivity.brandList;
        if (AppUtils.isNotEmpty(brands)) {
            selectedBlocks = new SparseArray<>();
            selectedSnapshot = new SparseArray<>();
            brandBlocks = new ArrayList<>();
            indexEntries = new ArrayList<>();
            for (int i = 0; i < brands.size(); i++) {
                SearchListBean.Category category = brands.get(i);
                // Each index entry stores the position where its group starts in the flat list.
                // For group A with 3 brands followed by group B with 2, the entries are (A, 0) and
                // (B, 3).
                IndexBar.IndexEntry indexEntry = new IndexBar.IndexEntry(category.getLetter(), brandBlocks.size());
                indexEntries.add(indexEntry);
                List<SearchListBean.FilterBlock> blocks = category.getChilds();
                SearchListBean.FilterBlock block;
                for (int j = 0; j < blocks.size(); j++) {
                    block = blocks.get(j);
                    brandBlocks.add(block);
                    if (block.getSelected() == 1) {
                        // Both maps get the same block keyed by its id; if an id repeats, only the
                        // last block with that id is kept.
                        selectedBlocks.put(block.getId(), block);
                        selectedSnapshot.put(block.getId(), block);
                    }

                }
            }
            adapter = new BrandAdapter(this, activity, R.layout.item_brand_searchlist, brandBlocks);
            layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setItemAnimator(null);
            // Walks backwards so that removing an entry does not shift the indices still to be
            // visited. It drops any LetterGroupDecoration left from an earlier creation, so groups
            // are not decorated twice.
            for (int i = rv.getItemDecorationCount() - 1; i >= 0; i--) {
                if (rv.getItemDecorationAt(i) instanceof LetterGroupDecoration) {
                    rv.removeItemDecorationAt(i);
                }
            }
            rv.addItemDecoration(new LetterGroupDecoration(brandBlocks));
            rv.setAdapter(adapter);
            ib.setItems(indexEntries);
            ib.setOnBarTouchListener(new BrandIndexListener(this));
            ib.requestLayout();
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The inherited hidden flag, not the parameter, decides the branch, and nothing is done
        // unless pendingApply is set.
        if (this.hidden) {
            if (pendingApply) {
                if (confirmPending) {
                    // Confirm: the snapshot is replaced by a copy of the working selection, so a
                    // later cancel restores to this state.
                    selectedSnapshot.clear();
                    for (int i = 0; i < selectedBlocks.size(); i++) {
                        int id = selectedBlocks.keyAt(i);
                        selectedSnapshot.put(id, selectedBlocks.get(id));
                    }
                    searchListActivity.refreshFilterBlocks(1, selectedBlocks);
                    confirmPending = false;
                } else {
                    // Cancel: every working block is unflagged, then only the snapshot blocks are
                    // flagged again. For example, working {A, B} with snapshot {A} ends with B at
                    // 0, A at 1 and working {A}.
                    for (int i = 0; i < selectedBlocks.size(); i++) {
                        selectedBlocks.valueAt(i).setSelected(0);
                    }
                    selectedBlocks.clear();
                    for (int i = 0; i < selectedSnapshot.size(); i++) {
                        int id = selectedSnapshot.keyAt(i);
                        SearchListBean.FilterBlock fb = selectedSnapshot.get(id);
                        fb.setSelected(1);
                        selectedBlocks.put(id, fb);
                    }
                    adapter.notifyDataSetChanged();
                }
                pendingApply = false;
            }
        } else {
            // When the fragment is shown again, a refresh requested while it was hidden is applied
            // once.
            if (pendingRefresh) {
                adapter.notifyDataSetChanged();
                pendingRefresh = false;
            }
        }
    }

    @OnClick({R.id.tvp_left_commonToolBar, R.id.tvp_right_commonToolBar})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvp_left_commonToolBar) {
            searchListActivity.hideAllFilters();
        } else {
            // confirmPending is set before hideAllFilters, so it is already true if the hide
            // reaches onHiddenChanged. The left button leaves it false, which takes the cancel
            // path there.
            confirmPending = true;
            searchListActivity.hideAllFilters();
        }
    }
}
