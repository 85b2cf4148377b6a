/*
 * Row model for a product list that mixes seven row kinds. There are ordinary product rows in two
 * layouts, an empty-state row, a recommend title, recommended products, a coupon row and a
 * promotion row. Each constructor fills only the fields its row kind uses, and getItemType hands
 * the kind to a BaseRecyclerViewAdapterHelper multi-type adapter.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductListItem implements MultiItemEntity {
    /**
     * The seven type constants run from 0 to 6 without gaps, one per row layout.
     */
    public static final int TYPE_LIST_1           = 0;
    public static final int TYPE_LIST_2           = 1;
    public static final int TYPE_EMPTY            = 2;
    public static final int TYPE_RECOMMEND_TITLE = 3;
    public static final int TYPE_LIST_RECOMMEND  = 4;
    public static final int TYPE_COUPON          = 5;
    public static final int TYPE_PROMOTION        = 6;

    /**
     * These defaults mean that every constructor except the four-argument one leaves promotionType
     * at 0 and both strings empty rather than null.
     */
    private int         promotionType = 0;
    private String      eventTip = "";
    private String      time = "";
    /**
     * team is set only by the (int, TeamEntity) constructor, and couponModule only by the (int,
     * CouponModule) constructor; otherwise each stays null.
     */
    private TeamEntity team;
    private CouponModule couponModule;

    private int         type;

    public CouponModule getCouponModule() {
        return couponModule;
    }

    public String getEventTip() {
        return eventTip;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public TeamEntity getTeam() {
        return team;
    }

    public String getTime() {
        return time;
    }

    /**
     * Lets an existing item switch its row kind, for example from TYPE_LIST_1 to TYPE_LIST_2,
     * without building a new object.
     */
    public void setType(int type) {
        this.type = type;
    }

    public ProductListItem(int type) {

        this.type = type;
    }

    public ProductListItem(int type, TeamEntity team) {
        this.type = type;
        this.team = team;
    }

    /**
     * Builds a promotion row. Passing null for eventTip or time replaces the empty-string default
     * with null.
     */
    public ProductListItem(int type, int promotionType, String eventTip, String time) {
        this.type = type;
        this.promotionType = promotionType;
        this.eventTip = eventTip;
        this.time = time;
    }

    public ProductListItem(int type, CouponModule couponModule) {
        this.type = type;
        this.couponModule = couponModule;
    }
}
