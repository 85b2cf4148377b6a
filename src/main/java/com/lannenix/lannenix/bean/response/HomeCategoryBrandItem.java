/*
 * Row model for a home category brand list: AD_BLOCK (0) rows carry a BlocksEntity, BRAND_ITEM (1)
 * rows a BrandEntity plus its group position.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CategoryNav;

public class HomeCategoryBrandItem {

    public static final int AD_BLOCK = 0;
    public static final int BRAND_ITEM = 1;

    private int itemType;
    private BlocksEntity adBlock;
    private CategoryNav.BrandEntity brandItem;
    private int brandItemGroupPos;

    public BlocksEntity getAdBlock() {
        return adBlock;
    }

    public CategoryNav.BrandEntity getBrandItem() {
        return brandItem;
    }

    public int getBrandItemGroupPos() {
        return brandItemGroupPos;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Builds a row with only a type; every payload getter then returns null and the position 0.
     */
    public HomeCategoryBrandItem(int itemType){
        this.itemType = itemType;
    }

    public HomeCategoryBrandItem(int itemType,BlocksEntity adBlock){
        this.itemType = itemType;
        this.adBlock = adBlock;
    }

    /**
     * brandItemGroupPos is set only here; rows from other constructors keep 0.
     */
    public HomeCategoryBrandItem(int itemType,CategoryNav.BrandEntity brandItem,int brandItemGroupPos){
        this.itemType = itemType;
        this.brandItem = brandItem;
        this.brandItemGroupPos = brandItemGroupPos;
    }


}
