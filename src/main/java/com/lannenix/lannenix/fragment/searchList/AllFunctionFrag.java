/*
 * Shows the activity's efficacy filter list as a vertical list and keeps two id-keyed selections
 * of it: a working one and a committed one that holds the last confirmed state. The toolbar
 * buttons only hide the filters, and the right one first flags a confirm. The real work happens in
 * onHiddenChanged: a changed selection is either committed and sent to the activity, or rolled
 * back to the committed one. SearchFilterFrag's reset empties both maps and sets needsRefresh, so
 * the list rebinds the next time it is shown.
 */
package com.lannenix.lannenix.fragment.searchList;

import app.display.AppUtils;
import app.searchlist.listener.FunctionAdapter;
import app.ui.listener.LoadingFragment;
import app.filter.decoration.BottomLineDecoration;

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
import com.lannenix.lannenix.bean.response.SearchListBean;

import java.util.ArrayList;
import java.util.List;

public class AllFunctionFrag extends LoadingFragment {

    @BindView(R.id.rv_allFunctionFrag) public RecyclerView rv;

    public SearchListActivity searchActivity;
    public RecyclerView.Adapter adapter;
    public List<SearchListBean.FilterBlock> filterBlocks;
    /**
     * Working selection keyed by block id, holding the same block objects as filterBlocks rather
     * than copies.
     */
    public SparseArray<SearchListBean.FilterBlock> selectedBlocks;
    public SparseArray<SearchListBean.FilterBlock> committedBlocks; //保存确定后效能值Map
    /**
     * selectionChanged is read and cleared in onHiddenChanged, confirmPending is set only by the
     * right toolbar button, and needsRefresh is set by SearchFilterFrag's reset.
     */
    public boolean selectionChanged;
    public boolean needsRefresh;
    public boolean confirmPending;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is SearchListActivity, which supplies the list
        // and receives confirmed selections.
        searchActivity = (SearchListActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root inflated on an earlier call is reused, so the view tree and its RecyclerView
        // carry over between view creations.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_all_function, null);
        }
        ButterKnife.bind(this, rootView);
        List<SearchListBean.FilterBlock> efficacyList = searchActivity.efficacyList;
        // With an empty list nothing below runs, and the maps and adapter keep whatever they held
        // before.
        if (AppUtils.isNotEmpty(efficacyList)) {
            selectedBlocks = new SparseArray<>();
            committedBlocks = new SparseArray<>();
            filterBlocks = new ArrayList<>();
            for (int i = 0; i < efficacyList.size(); i++) {
                SearchListBean.FilterBlock filterBlock = efficacyList.get(i);
                filterBlocks.add(filterBlock);
                // Blocks flagged 1 start in both maps, so cancelling straight away restores
                // exactly this state; a repeated id keeps the later block.
                if (filterBlock.getSelected() == 1) {
                    selectedBlocks.put(filterBlock.getId(), filterBlock);
                    committedBlocks.put(filterBlock.getId(), filterBlock);
                }
            }
            adapter = new FunctionAdapter(this, activity, R.layout.item_brand_searchlist, filterBlocks);
            rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            // Because the root can be reused, the RecyclerView may already have the divider;
            // adding it only when none exists avoids drawing a second line.
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(new BottomLineDecoration());
            }
            // No item animator, so the full rebinds after a rollback or a refresh redraw without
            // animation.
            rv.setItemAnimator(null);
            rv.setAdapter(adapter);
        }
        return rootView;
    }

    @OnClick({R.id.tvp_left_commonToolBar, R.id.tvp_right_commonToolBar})
    public void onViewClick(View view) {
        // Any id other than the left button counts as confirm; the flag is set before hiding, so
        // it is already in place when onHiddenChanged next runs.
        switch (view.getId()) {
            default: {
                confirmPending = true;
                searchActivity.hideAllFilters();
                break;
            }
            case R.id.tvp_left_commonToolBar: {
                searchActivity.hideAllFilters();
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts on the inherited hidden flag, not on the parameter.
        if (this.hidden) {
            if (selectionChanged) {
                if (confirmPending) {
                    // Cleared first, so ids deselected since the last confirm drop out of the
                    // committed copy.
                    committedBlocks.clear();
                    for (int i = 0; i < selectedBlocks.size(); i++) {
                        int brandId = selectedBlocks.keyAt(i);
                        committedBlocks.put(brandId, selectedBlocks.get(brandId));
                    }
                    // The working map itself is passed, not a copy; 3 is the efficacy type, the
                    // same one SearchFilterFrag uses for this section.
                    searchActivity.refreshFilterBlocks(3, selectedBlocks);
                    confirmPending = false;
                } else {
                    // restore selection
                    for (int i = 0; i < selectedBlocks.size(); i++) {
                        selectedBlocks.valueAt(i).setSelected(0);
                    }
                    selectedBlocks.clear();

                    for (int i = 0; i < committedBlocks.size(); i++) {
                        int clientId = committedBlocks.keyAt(i);
                        SearchListBean.FilterBlock brand = committedBlocks.get(clientId);
                        brand.setSelected(1);
                        selectedBlocks.put(clientId, brand);
                    }
                    // Rebinds every row so the restored flags show.
                    adapter.notifyDataSetChanged();
                }
                selectionChanged = false;
            }
        } else if (needsRefresh) {
            // Shown again after SearchFilterFrag's reset cleared the selection, so the rows are
            // rebound once to drop their marks.
            adapter.notifyDataSetChanged();
            needsRefresh = false;
        }
    }

}
