/*
 * Holds one category menu row: a view type with a menu and, for sub-menu rows, one of its
 * sub-menus.
 */
package app.community.item;

import com.lannenix.lannenix.bean.CategoryNav;

public class CategoryMenuItem {
    public int viewType;
    public CategoryNav.CategoryEntity.MenusEntity menu;
    /**
     * Null for rows built with the three-argument constructor, so readers check it before use.
     */
    public CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu;

    /**
     * Stores viewType and menu only; subMenu stays null.
     */
    public CategoryMenuItem(int viewType, CategoryNav.CategoryEntity category, CategoryNav.CategoryEntity.MenusEntity menu) {
        this.viewType = viewType;
        this.menu = menu;
    }

    public CategoryMenuItem(int viewType, CategoryNav.CategoryEntity category, CategoryNav.CategoryEntity.MenusEntity menu, CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu) {
        this.viewType = viewType;
        this.menu = menu;
        this.subMenu = subMenu;
    }
}
