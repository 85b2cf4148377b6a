/*
 * Lets the user pick categories in a filter panel, keeping a working selection apart from the last
 * confirmed one. onCreateView turns the host's categoryList into one flat list of CategoryItem
 * rows: a header row per category followed by one row per child block. The rows are shown through
 * CategoryAdapter with CategoryClickListener. The confirm and cancel flow matches AllBrandFrag:
 * the right toolbar button sets confirmPending before the activity hides the filters.
 * onHiddenChanged then either commits selectedBlocks to the snapshot and to refreshFilterBlocks,
 * or rolls it back.
 */
package com.lannenix.lannenix.fragment.searchList;

import app.display.AppUtils;
import app.home.adapter.CategoryAdapter;
import app.ui.listener.LoadingFragment;
import app.searchlist.listener.CategoryClickListener;
import app.filter.decoration.CategoryDivider;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.bean.response.CategoryItem;
import com.lannenix.lannenix.bean.response.SearchListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类的fragment
 */

public class AllCategoryFrag extends LoadingFragment {

    @BindView(R.id.rv_allCategoryFrag)
    public RecyclerView rv;

    public SearchListActivity searchListActivity;

    public List<CategoryItem> categoryItems;

    public CategoryAdapter adapter;

    //记录选择了的classifies
    public SparseArray<SearchListBean.FilterBlock> selectedBlocks;

    //点击了确认后需要拿被点击的临时列表去进行新的筛选的flag
    public boolean confirmPending;

    //上次确认生效的classifies，取消时用于恢复
    public SparseArray<SearchListBean.FilterBlock> selectedSnapshot;

    //是否需要处理确认或取消的flag
    public boolean pendingApply;

    //是否需要刷新列表的flag
    public boolean pendingRefresh;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host to be a SearchListActivity; any other host makes it throw
        // ClassCastException.
        searchListActivity = (SearchListActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the root view is cached; the rows, maps and adapter are rebuilt from categoryList
        // on every call, which resets the selection to the blocks' selected flags.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_all_category, null);
        }
        ButterKnife.bind(this, rootView);
        List<SearchListBean.Category> categories = searchListActivity.categoryList;
        if (AppUtils.isNotEmpty(categories)) {
            selectedBlocks = new SparseArray<>();
            selectedSnapshot = new SparseArray<>();
            categoryItems = new ArrayList<>();
            SearchListBean.Category category;
            for (int i = 0; i < categories.size(); i++) {
                category = categories.get(i);
                // Header rows are built with first argument 0 and child rows with 1, both carrying
                // the category id. For example, category X with 2 children and category Y with 1
                // give 5 rows: X, child, child, Y, child.
                categoryItems.add(new CategoryItem(0, category.getId(), category.getName()));
                SearchListBean.FilterBlock block;
                for (int j = 0; j < category.getChilds().size(); j++) {
                    block = category.getChilds().get(j);
                    categoryItems.add(new CategoryItem(1, category.getId(), block
                            , 0));
                    if (block.getSelected() == 1) {
                        selectedBlocks.put(block.getId(), block);
                        selectedSnapshot.put(block.getId(), block);
                    }
                }
            }
            adapter = new CategoryAdapter(activity, categoryItems);
            adapter.listener = new CategoryClickListener(this);
            rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            // All item decorations are removed, not only CategoryDivider, before a single
            // CategoryDivider over the new rows is added, so re-creation does not stack dividers.
            while (rv.getItemDecorationCount() > 0) {
                rv.removeItemDecorationAt(0);
            }
            rv.addItemDecoration(new CategoryDivider(categoryItems));
            rv.setItemAnimator(null);
            rv.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this.hidden) {
            if (pendingApply) {
                // Confirm copies the working selection into the snapshot and passes it on with 2,
                // where AllBrandFrag passes 1.
                if (confirmPending) {
                    selectedSnapshot.clear();
                    for (int i = 0; i < selectedBlocks.size(); i++) {
                        int id = selectedBlocks.keyAt(i);
                        selectedSnapshot.put(id, selectedBlocks.get(id));
                    }
                    searchListActivity.refreshFilterBlocks(2, selectedBlocks);
                    confirmPending = false;
                } else {
                    // Cancel clears the selected flag on every working block, then re-flags and
                    // re-adds only the snapshot blocks; the adapter is refreshed to show the
                    // restored state.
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
            // reaches onHiddenChanged; the left button leaves it false, which means cancel.
            confirmPending = true;
            searchListActivity.hideAllFilters();
        }
    }
}
