/*
 * Models one row of a search filter panel. itemType picks the row kind from the five constants,
 * and each constructor fills the fields that kind uses. itemHeight, categoryTitleStatus and
 * selectedFilterText have setters, so those can change after a row is built while the rest stay
 * fixed.
 */
package com.lannenix.lannenix.bean.response;

import java.util.List;

public class SearchFilterItem {

    /**
     * These are stored as itemType, and nothing checks that a passed value is one of these five.
     */
    public static final int CATEGORY_TITLE = 0;
    public static final int FILTER_ITEM = 1;
    public static final int VIEW_ALL = 2;
    public static final int PRICE_RANGE = 3;
    public static final int FILTER = 4;

    private int itemType;

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    private int itemHeight;

    public void setCategoryTitleStatus(int categoryTitleStatus) {
        this.categoryTitleStatus = categoryTitleStatus;
    }

    public int getItemType() {

        return itemType;
    }

    public int getCategory() {
        return category;
    }

    private int category;

    public int getCategoryTitle() {
        return categoryTitle;
    }

    private int categoryTitle;

    public int getCategoryTitleStatus() {
        return categoryTitleStatus;
    }

    private int categoryTitleStatus;

    public String getSelectedFilterText() {
        return selectedFilterText;
    }

    public void setSelectedFilterText(String selectedFilterText) {
        this.selectedFilterText = selectedFilterText;
    }

    private String selectedFilterText;

    public int getCategoryTitleIndex() {
        return categoryTitleIndex;
    }

    private int categoryTitleIndex;

    public int getFilterBlockGroupPos() {
        return filterBlockGroupPos;
    }

    public SearchListBean.FilterBlock getHotFilterBlock() {
        return hotFilterBlock;
    }

    /**
     * Only the five- and six-argument constructors set hotFilterBlock; rows built any other way
     * return null from getHotFilterBlock.
     */
    private SearchListBean.FilterBlock hotFilterBlock;
    private int filterBlockGroupPos;

    private List<SearchListBean.FilterBlock> filterBlocks;

    public List<SearchListBean.FilterBlock> getFilterBlocks() {
        return filterBlocks;
    }



    public SearchFilterItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets category, categoryTitle and itemHeight. categoryTitleStatus, selectedFilterText and
     * categoryTitleIndex stay 0 or null until they are set.
     */
    public SearchFilterItem(int itemType, int category, int categoryTitle, int itemHeight) {
        this.itemType = itemType;
        this.category = category;
        this.categoryTitle = categoryTitle;
        this.itemHeight = itemHeight;
    }

    /**
     * Does not set itemHeight, so it reads 0 unless setItemHeight is called later.
     */
    public SearchFilterItem(int itemType, int category, int categoryTitle, int categoryTitleStatus, String selectedFilterText, int categoryTitleIndex) {
        this.itemType = itemType;
        this.category = category;
        this.categoryTitle = categoryTitle;
        this.categoryTitleStatus = categoryTitleStatus;
        this.selectedFilterText = selectedFilterText;
        this.categoryTitleIndex = categoryTitleIndex;
    }

    /**
     * Only filterBlocks is set besides itemType, so every other field stays 0 or null.
     */
    public SearchFilterItem(int itemType,List<SearchListBean.FilterBlock> filterBlocks){
        this.itemType = itemType;
        this.filterBlocks=filterBlocks;
    }

    /**
     * This and the next constructor differ only by the trailing categoryTitleIndex; both store the
     * group position in filterBlockGroupPos.
     */
    public SearchFilterItem(int itemType, int category, SearchListBean.FilterBlock hotFilterBlock, int itemHeight, int filterBlockGroupPos, int categoryTitleIndex) {
        this.itemType = itemType;
        this.category = category;
        this.hotFilterBlock = hotFilterBlock;
        this.itemHeight = itemHeight;
        this.filterBlockGroupPos = filterBlockGroupPos;
        this.categoryTitleIndex = categoryTitleIndex;
    }

    /**
     * itemGroupPos goes into filterBlockGroupPos and categoryTitleIndex stays 0, so
     * getCategoryTitleIndex cannot tell this row apart from one at index 0.
     */
    public SearchFilterItem(int itemType, int category, SearchListBean.FilterBlock hotFilterBlock, int itemHeight, int itemGroupPos) {
        this.itemType = itemType;
        this.category = category;
        this.hotFilterBlock = hotFilterBlock;
        this.itemHeight = itemHeight;
        this.filterBlockGroupPos = itemGroupPos;

    }
}
