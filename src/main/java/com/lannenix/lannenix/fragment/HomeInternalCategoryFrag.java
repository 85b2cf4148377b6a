/*
 * Shows a two-pane category browser, loaded from category_nav.php: a menu list of categories and a
 * three-column grid holding every category's content. onCreateView builds and caches the view and
 * starts loadCategories. On success, the response is flattened into one grid list. Each category
 * contributes an optional block row and an optional title row, and each menu that has sub menus
 * adds a header row followed by its sub menu rows. categoryStartPositions maps each category to
 * its first grid position, and selectCategory moves the menu highlight; the touch, span-size and
 * scroll helpers receive this fragment itself.
 */
package com.lannenix.lannenix.fragment;

import app.display.AppUtils;
import app.home.adapter.HomeCategoryAdapter;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.listener.LoadingFragment;
import app.ui.listener.HomeInternalRetryListener;
import app.ui.listener.HomeInternalTouchListener;
import app.ui.listener.HomeInternalSpanSizeLookup;
import app.ui.listener.HomeCategoryScrollListener;
import app.ui.toast.ToastUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.response.HomeCategoryItem;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeInternalCategoryFrag extends LoadingFragment {
    public static final int defaultCode = 0;
    @BindView(R.id.rv_menu_homeInternalCategoryFrag)
    public RecyclerView rv_menu;
    @BindView(R.id.rv_category_homeInternalCategoryFrag)
    public RecyclerView rv_category;
    @BindView(R.id.ll_category)
    public LinearLayout ll_category;
    @BindView(R.id.lsv)
    public LoadStatusView lsv;

    public HomeCategoryAdapter categoryAdapter;
    public RecyclerView.Adapter menuAdapter;

    public List<HomeCategoryItem> categoryItems;

    /**
     * Index of the highlighted menu entry; it starts at 0 because the first category is marked
     * selected on load.
     */
    public int selectedIndex = 0;
    /**
     * Maps a category index to the grid position of that category's first row; filled while the
     * grid list is built.
     */
    public Map<Integer, Integer> categoryStartPositions = new HashMap<>();
    /**
     * Running size of the grid list during the build, which is also the position the next row will
     * take.
     */
    public int itemCount;
    public int subItemIndex = 0;
    public CategoryNav nav;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and cached; later calls only rebind the fields, so data is not reloaded when
        // the view is recreated.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_home_internal_category, null);
            ButterKnife.bind(this, this.rootView);
            this.lsv.initViews(true, true, false);
            this.lsv.setDataView(this.ll_category);
            this.lsv.setOnLoadFailClickListener(new HomeInternalRetryListener(this));
            loadCategories();
            HomeInternalTouchListener touchListener = new HomeInternalTouchListener(this);
            this.rv_menu.setOnTouchListener(touchListener);
            this.rv_category.setOnTouchListener(touchListener);
        } else {
            ButterKnife.bind(this, this.rootView);
        }
        return this.rootView;
    }

    public final void loadCategories() {
        // Status 0 is set before the request; 3 on success; 1 on a null response, a non-success
        // result or a network failure.
        this.lsv.setLoadStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("data_source", "category");
        DeepLinkUtils.sendGetWithParams("category_nav.php", params, this, new JsonResponseCallback(CategoryNav.class) {

            @Override
            public void handleSuccess(Object response) {
                CategoryNav nav = (CategoryNav) response;
                if (nav == null) {
                    lsv.setLoadStatus(1);
                } else if (AppUtils.isStringEqual(nav.getResult(), "success")) {
                    lsv.setLoadStatus(3);
                    HomeInternalCategoryFrag.this.nav = nav;
                    List<CategoryNav.CategoryEntity> categories = nav.getCategory();
                    if (AppUtils.isNotEmpty(categories)) {
                        categories.get(0).setSelected(true);
                        // The menu uses the HomeCategoryAdapter from app.ui.listener, which also
                        // receives the fragment; it is not the imported adapter used for the grid.
                        menuAdapter = new app.ui.listener.HomeCategoryAdapter(HomeInternalCategoryFrag.this, activity, R.layout.item_home_category_menu, categories);
                        rv_menu.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        rv_menu.setItemAnimator(null);
                        rv_menu.setAdapter(menuAdapter);
                        // The grid list is built only once. A later successful load replaces the
                        // menu adapter but keeps the existing grid rows, start positions and
                        // count.
                        if (categoryItems == null) {
                            categoryItems = new ArrayList<>();
                            for (int i = 0; i < categories.size(); i++) {
                                CategoryNav.CategoryEntity category = categories.get(i);
                                // The start position is recorded before any rows are added, so a
                                // category with no blocks and no sub menus maps to the same
                                // position as the next category. Example: category 0 with blocks,
                                // a custom title and one menu with two sub menus fills positions 0
                                // to 4, so category 1 starts at 5.
                                categoryStartPositions.put(i, itemCount);
                                List<BlocksEntity> blocks = category.getBlocks();
                                if (AppUtils.isNotEmpty(blocks)) {
                                    categoryItems.add(new HomeCategoryItem(0, blocks, i));
                                    itemCount++;
                                }
                                List<CategoryNav.CategoryEntity.MenusEntity> menus = category.getMenus();
                                if (AppUtils.isNotEmpty(menus)) {
                                    // The title row is added only when the category has menus and
                                    // a non-empty custom title.
                                    if (!TextUtils.isEmpty(category.getCustom_title())) {
                                        categoryItems.add(new HomeCategoryItem(3, category, i));
                                        itemCount++;
                                    }
                                    for (int j = 0; j < menus.size(); j++) {
                                        CategoryNav.CategoryEntity.MenusEntity menu = menus.get(j);
                                        List<CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity> sub_menus = menu.getSub_menus();
                                        // A menu without sub menus adds no rows at all, not even
                                        // its header; sub menu numbering restarts at 1 for each
                                        // menu.
                                        if (AppUtils.isNotEmpty(sub_menus)) {
                                            subItemIndex = 1;
                                            categoryItems.add(new HomeCategoryItem(4, menu, i));
                                            itemCount++;
                                            for (int k = 0; k < sub_menus.size(); k++) {
                                                CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu = sub_menus.get(k);
                                                // Each sub menu is linked to its parent menu before
                                                // it is wrapped in a row.
                                                subMenu.setTitleMenu(menu);
                                                categoryItems.add(new HomeCategoryItem(1, subMenu, subItemIndex++, i));
                                                itemCount++;
                                            }
                                        }
                                    }
                                }
                            }
                            // Three columns; the span lookup decides how many of them each row
                            // takes.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
                            gridLayoutManager.setSpanSizeLookup(new HomeInternalSpanSizeLookup(HomeInternalCategoryFrag.this));
                            rv_category.setLayoutManager(gridLayoutManager);
                            rv_category.setItemAnimator(null);
                            categoryAdapter = new HomeCategoryAdapter(activity, categoryItems);
                            rv_category.setAdapter(categoryAdapter);
                            rv_category.addOnScrollListener(new HomeCategoryScrollListener(HomeInternalCategoryFrag.this, gridLayoutManager));
                        }
                        // Runs after every successful load that has categories, so a reload
                        // returns the grid to its top.
                        rv_category.scrollToPosition(0);
                    }
                } else {
                    ToastUtils.INSTANCE.showToast(activity, nav.getMsg());
                    lsv.setLoadStatus(1);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                lsv.setLoadStatus(1);
            }
        });
    }

    // Moves the menu selection to index; returns the newly selected category, or null if nothing changed
    public static CategoryNav.CategoryEntity selectCategory(HomeInternalCategoryFrag homeInternalCategoryFrag, int index) {
        List<CategoryNav.CategoryEntity> categories;
        // A negative index, or the index already selected, changes nothing and returns null.
        // Otherwise nav and menuAdapter must already be set by a successful load, and an index at
        // or past the category count throws from the list lookup.
        if (index >= 0 && index != homeInternalCategoryFrag.selectedIndex) {
            categories = homeInternalCategoryFrag.nav.getCategory();
            CategoryNav.CategoryEntity oldCategory = categories.get(homeInternalCategoryFrag.selectedIndex);
            oldCategory.setSelected(false);
            // Both the old row and the new row are refreshed so that their highlights redraw.
            // Example: with selectedIndex 0 and index 2, rows 0 and 2 change and selectedIndex
            // becomes 2.
            homeInternalCategoryFrag.menuAdapter.notifyItemChanged(homeInternalCategoryFrag.selectedIndex);
            CategoryNav.CategoryEntity newCategory = categories.get(index);
            newCategory.setSelected(true);
            homeInternalCategoryFrag.menuAdapter.notifyItemChanged(index);
            homeInternalCategoryFrag.selectedIndex = index;
            return newCategory;
        }
        return null;
    }
}
