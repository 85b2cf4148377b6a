/*
 * When the filter drawer closes, reads the filter fragment's price range and selected blocks and
 * turns them into the strings the search list stores. It reloads from page 1 only if something
 * changed. Price bounds are parsed as integers and swapped into order when reversed. Price blocks
 * become keys of selectedFilters, and brand, category and efficacy selections become comma-joined
 * key lists. Values are stored on the fragment's searchActivity, while the keyboard is hidden
 * through this listener's activity. With no filter fragment, nothing happens.
 */
package app.ui;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import app.display.AppUtils;
import app.ui.listener2.DrawerStateListener;

import com.lannenix.lannenix.SearchListActivity;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.fragment.searchList.SearchFilterFrag;

public class SearchFilterClickListener extends DrawerStateListener {

    public final SearchListActivity activity;

    public SearchFilterClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        // Each value starts empty, meaning no filter, and is compared with the stored value
        // further down.
        String filterBrandId = "";
        String filterCateId2 = "";
        String filterEfficacyId = "";
        String minPrice = "";
        String maxPrice = "";
        boolean isChanged;
        SearchFilterFrag searchFilterFrag = activity.filterFrag;
        if (searchFilterFrag != null) {
            String min = searchFilterFrag.filterAdapter.minPrice;
            String max = searchFilterFrag.filterAdapter.maxPrice;
            try {
                // With only one bound filled, that bound is kept alone; e.g. min "30" and a blank
                // max give minPrice "30" and maxPrice "".
                if (AppUtils.isNotBlank(min) && !AppUtils.isNotBlank(max)) {
                    int s = Integer.valueOf(min);
                    // Parsing and printing again normalises the text, e.g. "007" becomes "7".
                    minPrice = s + "";
                } else if (!AppUtils.isNotBlank(min) && AppUtils.isNotBlank(max)) {
                    int e = Integer.valueOf(max);
                    maxPrice = e + "";
                } else if (AppUtils.isNotBlank(min) && AppUtils.isNotBlank(max)) {
                    int s = Integer.valueOf(min);
                    int e = Integer.valueOf(max);
                    // Reversed bounds are swapped both in the adapter, so the inputs show the
                    // corrected order, and in the values used here; e.g. min 50 and max 20 become
                    // 20 and 50.
                    if (s > e) {
                        searchFilterFrag.filterAdapter.minPrice = e + "";
                        searchFilterFrag.filterAdapter.maxPrice = s + "";
                        // This treats the price row as the last entry of filterItems.
                        searchFilterFrag.filterAdapter.notifyItemChanged(searchFilterFrag.filterItems.size() - 1);
                        minPrice = e + "";
                        maxPrice = s + "";
                    } else {
                        minPrice = s + "";
                        maxPrice = e + "";
                    }
                }
            } catch (Exception e) {
                // A non-numeric bound throws NumberFormatException, which is logged, and any bound
                // not yet assigned stays empty; e.g. min "5" with max "x" leaves both empty.
                AppUtils.logJsonError("SearchFilterFrag", "updateSearchListData", Log.getStackTraceString(e));
            }
            SearchListActivity listActivity = searchFilterFrag.searchActivity;
            SparseArray<SearchListBean.FilterBlock> priceList = searchFilterFrag.priceBlocks;
            SparseArray<SearchListBean.FilterBlock> brandList = searchFilterFrag.brandBlocks;
            SparseArray<SearchListBean.FilterBlock> categoryList = searchFilterFrag.categoryBlocks;
            SparseArray<SearchListBean.FilterBlock> efficacyList = searchFilterFrag.efficacyBlocks;
            // Sync the selected signs into the activity; changed when they differ from the stored ones
            if (AppUtils.isSparseArrayNotEmpty(priceList)) {
                boolean signsDiffer = true;
                // Equal size plus every non-null sign already stored counts as unchanged; any
                // other case rebuilds the map.
                if (priceList.size() == listActivity.selectedFilters.size()) {
                    signsDiffer = false;
                    for (int i = 0; i < priceList.size(); i++) {
                        String sign = priceList.valueAt(i).getSign();
                        if (sign != null && !listActivity.selectedFilters.containsKey(sign)) {
                            signsDiffer = true;
                            break;
                        }
                    }
                }
                if (signsDiffer) {
                    listActivity.selectedFilters.clear();
                    // The rebuild stores each non-blank sign with the value "1" and skips blank
                    // ones.
                    for (int i = 0; i < priceList.size(); i++) {
                        String sign = priceList.valueAt(i).getSign();
                        if (AppUtils.isNotBlank(sign)) {
                            listActivity.selectedFilters.put(sign, "1");
                        }
                    }
                    isChanged = true;
                } else {
                    isChanged = false;
                }
            } else if (AppUtils.isMapNotEmpty(listActivity.selectedFilters)) {
                listActivity.selectedFilters.clear();
                isChanged = true;
            } else {
                isChanged = false;
            }
            // Joins keys with commas and no trailing comma, e.g. keys 3 and 7 give "3,7".
            // SparseArray keeps keys ascending, so the same selection always yields the same
            // string for the comparison below.
            for (int i = 0; i < brandList.size(); i++) {
                if (i != brandList.size() - 1) {
                    filterBrandId += brandList.keyAt(i) + ",";
                } else {
                    filterBrandId += brandList.keyAt(i);
                }
            }
            for (int i = 0; i < categoryList.size(); i++) {
                if (i != categoryList.size() - 1) {
                    filterCateId2 += categoryList.keyAt(i) + ",";
                } else {
                    filterCateId2 += categoryList.keyAt(i);
                }
            }
            for (int i = 0; i < efficacyList.size(); i++) {
                if (i != efficacyList.size() - 1) {
                    filterEfficacyId += efficacyList.keyAt(i) + ",";
                } else {
                    filterEfficacyId += efficacyList.keyAt(i);
                }
            }

            // Any difference from the stored strings, or a price-filter change, triggers the
            // reload; matching values leave the list as it is.
            if (isChanged ||
                    !AppUtils.isStringEqual(listActivity.filterBrandId, filterBrandId) ||
                    !AppUtils.isStringEqual(listActivity.filterCateId2, filterCateId2) ||
                    !AppUtils.isStringEqual(listActivity.filterEfficacyId, filterEfficacyId) ||
                    !AppUtils.isStringEqual(listActivity.minPrice, minPrice) ||
                    !AppUtils.isStringEqual(listActivity.maxPrice, maxPrice)) {
                listActivity.filterBrandId = filterBrandId;
                listActivity.filterCateId2 = filterCateId2;
                listActivity.filterEfficacyId = filterEfficacyId;
                listActivity.minPrice = minPrice;
                listActivity.maxPrice = maxPrice;

                // The pending load is cancelled before page goes back to 1 and a new load starts,
                // so paging restarts under the new filters.
                listActivity.cancelPendingLoad();
                listActivity.page = 1;
                listActivity.loadProductList();
            }
            // The keyboard is hidden whenever a filter fragment exists, whether or not a reload
            // happened.
            AppUtils.hideKeyboard(activity.getWindow().getDecorView());
        }
    }
}
