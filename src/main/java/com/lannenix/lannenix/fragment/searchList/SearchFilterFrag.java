/*
 * Builds the drawer filter panel as a flat list of SearchFilterItem rows shown in a two-column
 * grid. The rows come from the activity's basic, brand, category and efficacy navigation, plus a
 * price range. For each section the code records which blocks arrive selected, keyed by id, and
 * where each one sits in the full list, then reports the joined ids to the activity before opening
 * the right drawer. Reset clears these maps, the section summaries and the price fields, then
 * clears or flags the full-list fragments, falling back to resetAllFilterStatus for any that were
 * not created. refreshFilterSection writes a selection made elsewhere back into one section.
 */
package com.lannenix.lannenix.fragment.searchList;

import app.display.AppUtils;
import app.home.adapter.SearchFilterAdapter;
import app.ui.listener.LoadingFragment;
import app.searchlist.listener.SearchFilterListener;
import app.searchlist.listener.SearchFilterSpanLookup;
import app.filter.decoration.SearchFilterDecoration;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.bean.response.SearchFilterItem;
import com.lannenix.lannenix.bean.response.SearchListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterFrag extends LoadingFragment {

    @BindView(R.id.rv_filter_searchFilterFrag)public RecyclerView rv;
    @BindView(R.id.ll_bottom_searchFilterFrag)public LinearLayout ll_bottom;

    public SearchListActivity searchActivity;
    public SearchFilterAdapter filterAdapter;
    public List<SearchFilterItem> filterItems;

    /**
     * Current selection per section, keyed by block id and holding the block objects themselves;
     * joinKeys turns each map into the id string sent to the activity.
     */
    public SparseArray<SearchListBean.FilterBlock> priceBlocks;
    public SparseArray<SearchListBean.FilterBlock> brandBlocks;
    public SparseArray<SearchListBean.FilterBlock> categoryBlocks;
    public SparseArray<SearchListBean.FilterBlock> efficacyBlocks;

    /**
     * Index in filterItems of each section's title item, or -1 when that section was not added;
     * clearSelection skips the title step for -1.
     */
    public int brandIndex = -1;
    public int categoryIndex = -1;
    public int efficacyIndex = -1;
    /**
     * Maps a block id to its position in the full list, as text: "group,child" for brands and
     * categories, a single index for efficacies; resetAllFilterStatus parses these back.
     */
    public SparseArray<String> brandPositions = new SparseArray<>();
    public SparseArray<String> categoryPositions = new SparseArray<>();
    public SparseArray<String> efficacyPositions = new SparseArray<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is SearchListActivity, which supplies every
        // nav list and the drawer.
        searchActivity = (SearchListActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_search_filter, null);
        }
        ButterKnife.bind(this, rootView);
        // The maps and the item list are rebuilt on every view creation, even when the root is
        // reused.
        priceBlocks = new SparseArray<>();
        brandBlocks = new SparseArray<>();
        categoryBlocks = new SparseArray<>();
        efficacyBlocks = new SparseArray<>();
        filterItems = new ArrayList<>();

        List<SearchListBean.FilterBlock> basicNav = searchActivity.basicNav;
        // The basic nav row always comes first, so any section title lands at index 1 or later.
        // Example: with all three sections and a non-empty all-brands list, the brand section
        // fills indices 1 to 3 and the category title sits at 4.
        filterItems.add(new SearchFilterItem(4, basicNav));
        SearchListBean.BrandNav brandNav = searchActivity.brandNav;
        // A section is added only when it has hot entries; its index is taken before adding, so it
        // points at the title item.
        if (brandNav != null && AppUtils.isNotEmpty(brandNav.getHotBrands())) {
            brandIndex = filterItems.size();
            addFilterSection(brandNav.getBrandWords(), brandBlocks, brandNav.getHotBrands(),
                    brandNav.getAllBrands(), null, 1, R.string.brand, brandIndex);
        }
        SearchListBean.CategoryNav categoryNav = searchActivity.categoryNav;
        if (categoryNav != null && AppUtils.isNotEmpty(categoryNav.getHotCategorys())) {
            categoryIndex = filterItems.size();
            addFilterSection(categoryNav.getCategoryWords(), categoryBlocks, categoryNav.getHotCategorys(),
                    categoryNav.getAllCategorys(), null, 2, R.string.category, categoryIndex);
        }
        SearchListBean.EfficacyNav efficacyNav = searchActivity.efficacyNav;
        if (efficacyNav != null && AppUtils.isNotEmpty(efficacyNav.getHotEfficacys())) {
            efficacyIndex = filterItems.size();
            addFilterSection(efficacyNav.getEfficacyWords(), efficacyBlocks, efficacyNav.getHotEfficacys(),
                    null, efficacyNav.getAllEfficacys(), 3, R.string.function, efficacyIndex);
        }
        // A price title and a final item of type 3 always end the list.
        filterItems.add(new SearchFilterItem(0, 4, R.string.price_range, 0));
        filterItems.add(new SearchFilterItem(3));
        filterAdapter = new SearchFilterAdapter(activity, filterItems);
        // The adapter starts from the activity's current price bounds; reset blanks these adapter
        // copies.
        filterAdapter.minPrice = searchActivity.minPrice;
        filterAdapter.maxPrice = searchActivity.maxPrice;
        filterAdapter.callback = new SearchFilterListener(this);

        // Two spans per row; the span lookup, which is given this fragment, decides how many spans
        // each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        SearchFilterSpanLookup filterSpanLookup = new SearchFilterSpanLookup(this);
        layoutManager.setSpanSizeLookup(filterSpanLookup);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(null);
        rv.addItemDecoration(new SearchFilterDecoration(filterItems));
        rv.setAdapter(filterAdapter);
        ll_bottom.setVisibility(View.VISIBLE);

        // Selections found while building the sections are reported as comma-joined ids, or null
        // for a section with none.
        searchActivity.setFilterId(1, joinKeys(brandBlocks));
        searchActivity.setFilterId(2, joinKeys(categoryBlocks));
        searchActivity.setFilterId(3, joinKeys(efficacyBlocks));

        searchActivity.dl.openDrawer(Gravity.RIGHT);
        return rootView;
    }

    @OnClick({R.id.tv_reset_searchFilterFrag, R.id.tv_confirm_searchFilterFrag}) 
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_searchFilterFrag:
                SearchListActivity activity = searchActivity;
                // Confirm only closes the drawer, and only when it is open.
                if (activity.dl.isDrawerOpen(Gravity.RIGHT)){
                    activity.dl.closeDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tv_reset_searchFilterFrag: {
                // |= is used rather than || so that every section is cleared even after an earlier
                // one reported a change; price has no title to clear, hence -1.
                boolean shouldRefresh = clearSelection(-1, priceBlocks);
                shouldRefresh |= clearSelection(brandIndex, brandBlocks);
                shouldRefresh |= clearSelection(categoryIndex, categoryBlocks);
                shouldRefresh |= clearSelection(efficacyIndex, efficacyBlocks);
                String minPrice = filterAdapter.minPrice;
                String maxPrice = filterAdapter.maxPrice;
                // Non-blank price input also counts as a change.
                if (AppUtils.isNotBlank(minPrice) || AppUtils.isNotBlank(maxPrice)) {
                    filterAdapter.minPrice = "";
                    filterAdapter.maxPrice = "";
                    shouldRefresh = true;
                }
                // When nothing was selected and no price was entered, the other fragments are left
                // untouched.
                if (shouldRefresh) {
                    AllBrandFrag allBrandFrag = searchActivity.brandFrag;
                    // A full-list fragment that was not created has no working maps, so the
                    // selected flags are cleared in the activity's list through the recorded
                    // positions instead.
                    if (allBrandFrag == null) {
                        searchActivity.filterFrag.resetAllFilterStatus(1);
                    } else {
                        // Otherwise the fragment is flagged to rebind when next shown, its working
                        // set is unselected, and both maps are emptied, so neither a cancel nor a
                        // confirm there brings the old choice back.
                        allBrandFrag.pendingRefresh = true;
                        for (int i = 0; i < allBrandFrag.selectedBlocks.size(); i++) {
                            allBrandFrag.selectedBlocks.valueAt(i).setSelected(0);
                        }
                        allBrandFrag.selectedBlocks.clear();
                        allBrandFrag.selectedSnapshot.clear();
                    }
                    AllCategoryFrag allCategoryFrag = searchActivity.categoryFrag;
                    if (allCategoryFrag == null) {
                        searchActivity.filterFrag.resetAllFilterStatus(2);
                    } else {
                        allCategoryFrag.pendingRefresh = true;
                        for (int i = 0; i < allCategoryFrag.selectedBlocks.size(); i++) {
                            allCategoryFrag.selectedBlocks.valueAt(i).setSelected(0);
                        }
                        allCategoryFrag.selectedBlocks.clear();
                        allCategoryFrag.selectedSnapshot.clear();
                    }
                    AllFunctionFrag allFunctionFrag = searchActivity.efficacyFrag;
                    if (allFunctionFrag == null) {
                        searchActivity.filterFrag.resetAllFilterStatus(3);
                    } else {
                        // The same steps for the efficacy list, where the flag is needsRefresh and
                        // the confirmed map is committedBlocks.
                        allFunctionFrag.needsRefresh = true;
                        for (int i = 0; i < allFunctionFrag.selectedBlocks.size(); i++) {
                            allFunctionFrag.selectedBlocks.valueAt(i).setSelected(0);
                        }
                        allFunctionFrag.selectedBlocks.clear();
                        allFunctionFrag.committedBlocks.clear();
                    }
                    // One full rebind covers the cleared titles, blocks and price fields.
                    filterAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Joins the keys with commas in SparseArray's ascending key order. Example: keys added as 30,
     * 5, 12 give "5,12,30", and an empty map gives null.
     */
    public final String joinKeys(SparseArray<SearchListBean.FilterBlock> map) {
        String filterId = null;
        if (AppUtils.isNotEmptySparse(map)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < map.size(); i++) {
                if (i == (map.size() - 1)) {
                    builder.append(map.keyAt(i));
                } else {
                    builder.append(map.keyAt(i)).append(",");
                }
            }
            filterId = builder.toString();
        }
        return filterId;
    }

    public final void addFilterSection(String filterLabel, SparseArray<SearchListBean.FilterBlock> blockMap,
                                  List<SearchListBean.FilterBlock> pageFilterBlocks,
                                  List<SearchListBean.Category> categories,
                                  List<SearchListBean.FilterBlock> efficacies,
                                  int type, int titleId, int position) {
        // space is 2 when there are more than four hot blocks and 0 otherwise, and it is stored on
        // the title item. Example: 6 hot brands give space 2, so the view-all item starts at
        // height 0.
        int space = pageFilterBlocks.size() <= 4 ? 0 : 2;
        // "View all" shows at once under a section without the arrow; under one with it, the arrow opens it.
        int viewAllHeight = space == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        // The title carries the section type, the nav label and its own index, and all hot blocks
        // follow as a single item.
        filterItems.add(new SearchFilterItem(0, type, titleId, space, filterLabel, position));
        filterItems.add(new SearchFilterItem(4, pageFilterBlocks));

        // Efficacies come as a flat list, while brands and categories come as groups of children,
        // so positions are stored as "index" or "group,child".
        if (type == 3){
            if (AppUtils.isNotEmpty(efficacies)) {
                // The view-all item is added only when a full list exists.
                filterItems.add(new SearchFilterItem(2, type, R.string.view_all, viewAllHeight));
                for (int secni = 0; secni < efficacies.size(); secni++) {
                    SearchListBean.FilterBlock efficacy = efficacies.get(secni);
                    // Only blocks flagged 1 are recorded; a repeated id keeps the last block and
                    // its position.
                    if (efficacy.getSelected() == 1) {
                        blockMap.put(efficacy.getId(), efficacy);
                    }
                    if (efficacy.getSelected() == 1) {
                        efficacyPositions.put(efficacy.getId(), "" + secni);
                    }
                }
            }
        }else {
            if (AppUtils.isNotEmpty(categories)) {
                filterItems.add(new SearchFilterItem(2, type, R.string.view_all, viewAllHeight));
                // Example: a block selected as child 3 of group 1 is recorded as "1,3".
                for (int topi = 0; topi < categories.size(); topi++) {
                    List<SearchListBean.FilterBlock> filterBlocks2 = categories.get(topi).getChilds();
                    for (int secni = 0; secni < filterBlocks2.size(); secni++) {
                        SearchListBean.FilterBlock filterBlock2 = filterBlocks2.get(secni);
                        if (filterBlock2.getSelected() == 1) {
                            blockMap.put(filterBlock2.getId(), filterBlock2);
                        }
                        if (filterBlock2.getSelected() == 1) {
                            // Only types 1 and 2 reach this branch: 1 is brand and anything else
                            // is category.
                            if (type == 1){
                                brandPositions.put(filterBlock2.getId(), topi + "," + secni);
                            }else {
                                categoryPositions.put(filterBlock2.getId(), topi + "," + secni);
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean clearSelection(int startPosition, SparseArray<SearchListBean.FilterBlock> blockMap) {
        boolean shouldRefresh = false;
        // Unselects every block in the map and empties it; any removal counts as a change.
        if (AppUtils.isNotEmptySparse(blockMap)) {
            for (int i = 0; i < blockMap.size(); i++) {
                blockMap.valueAt(i).setSelected(0);
            }
            blockMap.clear();
            shouldRefresh = true;
        }
        // The title summary is cleared only when the index is valid, points at a type-0 item and
        // that item has non-blank text, so -1 and a missing section skip this step.
        if (startPosition > -1 && startPosition < filterItems.size()
                && filterItems.get(startPosition).getItemType() == 0
                && AppUtils.isNotBlank(filterItems.get(startPosition).getSelectedFilterText())) {
            filterItems.get(startPosition).setSelectedFilterText("");
            shouldRefresh = true;
        }
        // True when anything was cleared. Example: an empty map with a blank title text returns
        // false.
        return shouldRefresh;
    }

    public void resetAllFilterStatus(int type) {
        try {
            // Type 1 is brands, 2 categories and 3 efficacies, matching the section types; any
            // other value does nothing.
            switch (type) {
                case 1:
                    List<SearchListBean.Category> brandList = searchActivity.brandList;
                    if (AppUtils.isNotEmpty(brandList)) {
                        for (int i = 0; i < brandPositions.size(); i++) {
                            // Example: "1,3" unselects child 3 of group 1 in the activity's
                            // brandList; this relies on brandList being ordered like the list the
                            // positions were taken from.
                            String[] brandPosition = brandPositions.valueAt(i).split(",");
                            int position = Integer.valueOf(brandPosition[0]);
                            int positionIn = Integer.valueOf(brandPosition[1]);
                            SearchListBean.Category category = brandList.get(position);
                            List<SearchListBean.FilterBlock> filterBlocks = category.getChilds();
                            SearchListBean.FilterBlock filterBlock = filterBlocks.get(positionIn);
                            filterBlock.setSelected(0);
                        }
                    }
                    break;
                case 2:
                    List<SearchListBean.Category> categoryList = searchActivity.categoryList;
                    if (AppUtils.isNotEmpty(categoryList)) {
                        for (int i = 0; i < categoryPositions.size(); i++) {
                            String[] brandPosition = categoryPositions.valueAt(i).split(",");
                            int position = Integer.valueOf(brandPosition[0]);
                            int positionIn = Integer.valueOf(brandPosition[1]);
                            SearchListBean.Category category = categoryList.get(position);
                            List<SearchListBean.FilterBlock> filterBlocks = category.getChilds();
                            SearchListBean.FilterBlock filterBlock = filterBlocks.get(positionIn);
                            filterBlock.setSelected(0);
                        }
                    }
                    break;
                case 3:
                    List<SearchListBean.FilterBlock> efficacyList = searchActivity.efficacyList;
                    if (AppUtils.isNotEmpty(efficacyList)) {
                        for (int i = 0; i < efficacyPositions.size(); i++) {
                            // Efficacy positions hold a single index into the activity's efficacy
                            // list, which must share the order of the list they came from.
                            int positionIn = Integer.valueOf(efficacyPositions.valueAt(i));
                            SearchListBean.FilterBlock filterBlock = efficacyList.get(positionIn);
                            filterBlock.setSelected(0);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // A bad number or an out-of-range position ends the loop and is logged, and the
            // entries after it keep their flag.
            AppUtils.logJsonError("SearchFilterFrag", "resetAllFilterStatus", Log.getStackTraceString(e));
        }
    }

    public final void refreshFilterSection(int titleIndex, SparseArray<SearchListBean.FilterBlock> blockMap,
                                      SparseArray<SearchListBean.FilterBlock> selectedMap) {
        // The section map is replaced by the incoming selection, holding the same block objects.
        blockMap.clear();
        for (int i = 0; i < selectedMap.size(); i++) {
            int brandId = selectedMap.keyAt(i);
            blockMap.put(brandId, selectedMap.get(brandId));
        }
        int filterIndex = titleIndex + 1;
        // Walks the items directly after the title while they are of type 1. Each hot block's flag
        // is set from its membership, and the hot block object replaces the incoming one under its
        // id.
        for (; filterIndex < filterItems.size(); filterIndex++) {
            SearchFilterItem item = filterItems.get(filterIndex);
            if (item.getItemType() != 1) {
                break;
            }
            SearchListBean.FilterBlock filterBlock = item.getHotFilterBlock();
            if (blockMap.get(filterBlock.getId()) != null) {
                filterBlock.setSelected(1);
                blockMap.put(filterBlock.getId(), filterBlock);
            } else {
                filterBlock.setSelected(0);
            }
        }
        // The title summary lists the names in ascending id order, separated by commas; an empty
        // selection gives an empty text.
        SearchFilterItem filterItem = filterItems.get(titleIndex);
        int blockSize = blockMap.size();
        StringBuilder builder = new StringBuilder();
        if (blockSize > 0) {
            for (int i = 0; i < blockSize; i++) {
                SearchListBean.FilterBlock block = blockMap.valueAt(i);
                builder.append(block.getName());
                if (i != blockMap.size() - 1) {
                    builder.append(",");
                }
            }
        }
        filterItem.setSelectedFilterText(builder.toString());
        // Example: with the title at 1 and type-1 items at 2 to 5, the walk stops at 6, so 5 items
        // starting at 1 are redrawn.
        filterAdapter.notifyItemRangeChanged(titleIndex, filterIndex - titleIndex);
    }

}
