/*
 * Row in a grouped category list, typed GROUP (2) or GROUP_ITEM (1) through itemType; every field
 * but isChecked is fixed at construction.
 */
package com.lannenix.lannenix.bean.response;

public class BrandDetailCategoryItem {

    /**
     * @desc 分组子项
     */
    public static final int GROUP_ITEM = 1;

    /**
     * @desc 分组
     */
    public static final int GROUP = 2;

    private int itemType;

    private String name;

    private int itemId;

    private boolean isChecked;

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The only setter; checked state lives in this object, so any code holding the same row sees
     * the change.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public BrandDetailCategoryItem(int itemType,String name,int itemId,boolean isChecked){
        this.itemType = itemType;
        this.name = name;
        this.itemId = itemId;
        this.isChecked = isChecked;
    }
}
