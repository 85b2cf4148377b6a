/*
 * Row model for a brand page list: an ad row holds a BlocksEntity, a product row holds a
 * TeamEntity and its position within its group. The payload the chosen constructor does not take
 * stays null.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.TeamEntity;

public class BrandProductItem {
    /**
     * @desc 广告类型
     */
    public static final int TYPE_AD = 0;

    /**
     * @desc 商品List1
     */
    public static final int TYPE_LIST1 = 1;

    /**
     * @desc 商品List2
     */
    public static final int TYPE_LIST2 = 2;

    private int itemType;
    private BlocksEntity blocksEntity;
    private TeamEntity teamEntity;
    /**
     * Set only by the product-row constructor; stays 0 for ad rows.
     */
    private int itemGroupPos;

    public BrandProductItem(int itemType,BlocksEntity blocksEntity){
        this.itemType = itemType;
        this.blocksEntity = blocksEntity;
    }

    public BrandProductItem(int itemType,TeamEntity teamEntity,int itemGroupPos){
        this.itemType = itemType;
        this.teamEntity = teamEntity;
        this.itemGroupPos = itemGroupPos;
    }

    public BlocksEntity getBlocksEntity() {
        return blocksEntity;
    }

    public int getItemGroupPos() {
        return itemGroupPos;
    }

    public int getItemType() {
        return itemType;
    }

    public TeamEntity getTeamEntity() {
        return teamEntity;
    }

    /**
     * The only setter, letting a row switch type, for example from TYPE_LIST1 to TYPE_LIST2,
     * without rebuilding its payload.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
