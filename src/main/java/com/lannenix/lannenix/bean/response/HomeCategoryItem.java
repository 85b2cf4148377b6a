/*
 * Row model for the home category list, with five row types from AD_BLOCK (0) to
 * CATEGORY_MENU_TITLE (4) and one constructor per payload: ad blocks, a category title, a menu
 * title or a sub-menu item. Each constructor fills only its own payload and leaves the others
 * null; none checks itemType against the payload given. Every constructor but the one-argument
 * form also records menuPosition.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CategoryNav;

import java.util.List;

/**
 * @desc Category List
 */
public class HomeCategoryItem{

    /**
     * @desc 广告类型
     */
    public static final int AD_BLOCK = 0;

    /**
     * @desc 底部直接展示
     */
    public static final int CATEGORY_ITEM = 1;

    /**
     * @desc Blank Divider
     */
    public static final int BLANK_DIVIDER = 2;

    /**
     * @desc 分类显示的标题
     */
    public static final int CATEGORY_TITLE = 3;

    /**
     * @desc Category菜单分组标题
     */
    public static final int CATEGORY_MENU_TITLE = 4;

    private int itemType;
    private List<BlocksEntity> adBlock;
    private CategoryNav.CategoryEntity categoryTitleItem;
    private CategoryNav.CategoryEntity.MenusEntity menusTitleItem;
    private CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity categoryItem;
    private int categoryItemGroupPos;
    private int menuPosition;

    public List<BlocksEntity> getAdBlock() {
        return adBlock;
    }

    public CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity getCategoryItem() {
        return categoryItem;
    }

    public int getCategoryItemGroupPos() {
        return categoryItemGroupPos;
    }

    public CategoryNav.CategoryEntity getCategoryTitleItem() {
        return categoryTitleItem;
    }

    public int getItemType() {
        return itemType;
    }

    public int getMenuPosition() {
        return menuPosition;
    }

    public CategoryNav.CategoryEntity.MenusEntity getMenusTitleItem() {
        return menusTitleItem;
    }

    /**
     * Type-only rows, such as BLANK_DIVIDER, have no payload and menuPosition 0.
     */
    public HomeCategoryItem(int itemType){
        this.itemType = itemType;
    }

    public HomeCategoryItem(int itemType,List<BlocksEntity> adBlock,int menuPosition){
        this.itemType = itemType;
        this.adBlock = adBlock;
        this.menuPosition = menuPosition;
    }

    /**
     * The three-argument overloads differ only in payload type, so passing a literal null payload
     * is ambiguous and needs a cast to compile.
     */
    public HomeCategoryItem(int itemType,CategoryNav.CategoryEntity categoryTitleItem,int menuPosition){
        this.itemType = itemType;
        this.categoryTitleItem = categoryTitleItem;
        this.menuPosition = menuPosition;
    }

    public HomeCategoryItem(int itemType,CategoryNav.CategoryEntity.MenusEntity menusTitleItem,int menuPosition){
        this.itemType = itemType;
        this.menusTitleItem = menusTitleItem;
        this.menuPosition = menuPosition;
    }

    /**
     * The only constructor that sets categoryItemGroupPos; all other rows keep 0.
     */
    public HomeCategoryItem(int itemType,CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity categoryItem,int categoryItemGroupPos,int menuPosition){
        this.itemType = itemType;
        this.categoryItem = categoryItem;
        this.categoryItemGroupPos = categoryItemGroupPos;
        this.menuPosition = menuPosition;
    }

}
