package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Row object for the adapter library's MultiItemEntity. itemType selects the row kind, and the row
 * has slots for an order entry, a recommended team and a block list. Nothing here enforces which
 * slots are filled for a given type.
 */
public class MyOrder implements MultiItemEntity {

    /**
     * itemType defaults to 0, so a row built without setItemType reports type 0.
     */
    private int itemType;
    private TeamEntity recommend;
    private OrderList.DataEntity dataEntity;
    private List<BlocksEntity> blocks;

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public OrderList.DataEntity getDataEntity() {
        return dataEntity;
    }

    /**
     * Overrides the method declared through MultiItemEntity and returns the stored value with no mapping.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public TeamEntity getRecommend() {
        return recommend;
    }

    public void setBlocks(List<BlocksEntity> blocks) {
        this.blocks = blocks;
    }

    public void setDataEntity(OrderList.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRecommend(TeamEntity recommend) {
        this.recommend = recommend;
    }

}
