/*
 * Row model for a grouped filter-category list: a title row carries groupTitle, an item row
 * carries a FilterBlock and its height. Both kinds share groupId, which links each item to its
 * group title.
 */
package com.lannenix.lannenix.bean.response;

public class CategoryItem {

    /**
     * @desc Ad和Text
     */
    public static final int TYPE_GROUP_TITLE = 0;

    /**
     * @desc 分组的item
     */
    public static final int TYPE_GROUP_ITEM = 1;

    private int itemType;

    private int groupId;

    private String groupTitle;

    /**
     * Starts at 2 for every row until setGroupTitleStatus changes it; neither constructor sets it.
     */
    private int groupTitleStatus = 2;

    /**
     * Zero on title rows; item rows get it from the constructor and may change it later through
     * the setter.
     */
    private int categoryItemHeight;

    private SearchListBean.FilterBlock categoryItem;

    public SearchListBean.FilterBlock getCategoryItem() {
        return categoryItem;
    }

    public int getCategoryItemHeight() {
        return categoryItemHeight;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public int getGroupTitleStatus() {
        return groupTitleStatus;
    }

    public int getItemType() {
        return itemType;
    }

    public void setCategoryItemHeight(int categoryItemHeight) {
        this.categoryItemHeight = categoryItemHeight;
    }

    public void setGroupTitleStatus(int groupTitleStatus) {
        this.groupTitleStatus = groupTitleStatus;
    }

    public CategoryItem(int itemType, int groupId, String groupTitle){
        this.itemType = itemType;
        this.groupId = groupId;
        this.groupTitle = groupTitle;
    }

    public CategoryItem(int itemType,int groupId,SearchListBean.FilterBlock categoryItem,int categoryItemHeight){
        this.itemType = itemType;
        this.groupId = groupId;
        this.categoryItem = categoryItem;
        this.categoryItemHeight = categoryItemHeight;
    }


}
