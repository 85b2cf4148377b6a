/*
 * List row model built one of two ways: a title row carrying title and titleUrl, or an item row
 * carrying an AddBuyItemEntity. Fields the chosen constructor skips stay null, and nothing checks
 * itemLayoutType against the constructor used, so readers must pick getters by that type.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.AllAddbuysEntity;

public class AddBuyItem {

    private int itemLayoutType;
    private String title;
    private String titleUrl;
    private AllAddbuysEntity.AddBuyItemEntity addBuyItemEntity;

    public AddBuyItem(int itemLayoutType,String title,String titleUrl){
        this.itemLayoutType = itemLayoutType;
        this.title = title;
        this.titleUrl = titleUrl;
    }

    public AddBuyItem(int itemLayoutType,AllAddbuysEntity.AddBuyItemEntity addBuyItemEntity){
        this.itemLayoutType = itemLayoutType;
        this.addBuyItemEntity = addBuyItemEntity;
    }

    public AllAddbuysEntity.AddBuyItemEntity getAddBuyItemEntity() {
        return addBuyItemEntity;
    }

    public int getItemLayoutType() {
        return itemLayoutType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }
}
