/*
 * Lets the user pick a category from a horizontal strip and browse its menus and sub menus in a
 * four-column grid below. onCreate reads the categories from the categoryList argument. initViews
 * sets up both lists, giving the category list to the strip's adapter, and selects the first
 * category. selectCategory moves the selected flag from the old category to the new one and
 * rebuilds the flat menu row list shared by the grid's decoration and adapter. It records the new
 * index last, so its early-return checks compare against the previous selection.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.base.BaseFragment;
import app.feed.decoration.SubMenuDecoration;
import app.community.item.CategoryMenuItem;
import app.survey.decor.LinearItemDecoration;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseCategoryAdapter;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseCategoryMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCategoryFragment extends BaseFragment implements ReleaseCategoryAdapter.ViewHolder.CategoryFragmentHost,
        ReleaseCategoryMenuAdapter.SubmenuViewHolder.MenuFragmentHost {
    
    @BindView(R.id.rv_category)
    public RecyclerView rvCategory;
    @BindView(R.id.rv_menu)
    public RecyclerView rvMenu;
    public List<CategoryNav.CategoryEntity> categories;
    public SubMenuDecoration menuDecoration;
    public ReleaseCategoryAdapter categoryAdapter;
    public ReleaseCategoryMenuAdapter menuAdapter;
    
    /**
     * -1 means nothing is selected yet, so the first selectCategory call goes ahead unless the
     * index is out of range.
     */
    public int selectedIndex = -1;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_category;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            categories = args.getParcelableArrayList("categoryList");
        }
    }
    
    @Override
    public void initViews() {
        // 10 dp spacing on every edge, including the outer edges of the strip.
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        LinearItemDecoration categoryDecoration = new LinearItemDecoration((int) AppUtils.dpToPx(getContext(), 10.0F));
        categoryDecoration.includeLeftEdge = true;
        categoryDecoration.includeTopEdge = true;
        categoryDecoration.includeRightEdge = true;
        categoryDecoration.includeBottomEdge = true;
        rvCategory.addItemDecoration(categoryDecoration);
        categoryAdapter = new ReleaseCategoryAdapter();
        categoryAdapter.items = categories;
        categoryAdapter.callback = this;
        rvCategory.setAdapter(categoryAdapter);
        
        // Four grid columns; SubMenuDecoration is given the same row list as the adapter in
        // selectCategory.
        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuDecoration = new SubMenuDecoration();
        rvMenu.addItemDecoration(menuDecoration);
        menuAdapter = new ReleaseCategoryMenuAdapter();
        menuAdapter.callback = this;
        rvMenu.setAdapter(menuAdapter);
        
        // With an empty category list the range check in selectCategory returns, and the grid
        // stays empty.
        selectCategory(0);
    }
    
    public final void selectCategory(int index) {
        // Reselecting the current category does nothing.
        if (index == selectedIndex) {
            return;
        }
        if (index < 0 || index >= categories.size()) {
            return;
        }
        // Clears the old flag first, so only one category is ever marked selected.
        if (selectedIndex >= 0) {
            CategoryNav.CategoryEntity category = categories.get(selectedIndex);
            category.setSelected(false);
        }
        CategoryNav.CategoryEntity category = categories.get(index);
        category.setSelected(true);
        categoryAdapter.notifyDataSetChanged();
        
        // each menu row is followed by its sub menu rows
        CategoryNav.CategoryEntity data = categories.get(index);
        List<CategoryMenuItem> items = new ArrayList<>();
        // Example: a menu with two sub menus, then a menu with none, gives rows [menu1, sub, sub,
        // menu2]; type 0 is a menu heading and type 1 a sub menu cell.
        for (CategoryNav.CategoryEntity.MenusEntity menu : data.getMenus()) {
            items.add(new CategoryMenuItem(0, data, menu));
            List<CategoryMenuItem> subMenuItems = new ArrayList<>();
            for (CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu : menu.getSub_menus()) {
                subMenuItems.add(new CategoryMenuItem(1, data, menu, subMenu));
            }
            items.addAll(subMenuItems);
        }
        menuDecoration.items = items;
        menuAdapter.items = items;
        menuAdapter.notifyDataSetChanged();
        // Returns the grid to the top so the new category starts at its first heading.
        rvMenu.scrollToPosition(0);
        selectedIndex = index;
    }
    
    public static interface OnSubmenuClickListener {
        
        void onSubmenuClicked(ReleaseCategoryFragment fragment, CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu);
    }
}
