/*
 * Wraps a SearchListBean with an integer type code and, optionally, a coupon or a team. Each
 * constructor sets at most one of coupon and team, so the other stays null. After construction
 * only the type can change, through setType.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.SearchListBean;

public class SearchProductItem {
    private int type;
    private SearchListBean data;
    private CouponModule coupon;
    private TeamEntity team;

    public SearchProductItem(int type, SearchListBean data) {
        this.type = type;
        this.data = data;
    }

    public SearchProductItem(int type, SearchListBean data, CouponModule coupon) {
        this.type = type;
        this.data = data;
        this.coupon = coupon;
    }

    public SearchProductItem(int type, SearchListBean data, TeamEntity team) {
        this.type = type;
        this.data = data;
        this.team = team;
    }

    public CouponModule getCoupon() {
        return coupon;
    }

    public SearchListBean getData() {
        return data;
    }

    public TeamEntity getTeam() {
        return team;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Type codes run from 0 to 5 but are declared out of order: TYPE_LIST_1 is 0, TYPE_LIST_2 is 1
     * and TYPE_EMPTY is 2, then the recommend and coupon codes are 3 to 5.
     */
    public static final int TYPE_RECOMMEND_TITLE = 3;
    public static final int TYPE_RECOMMEND = 4;
    public static final int TYPE_COUPON = 5;
    public static final int TYPE_LIST_1 = 0;
    public static final int TYPE_LIST_2 = 1;
    public static final int TYPE_EMPTY = 2;
}
