/*
 * Result of a filtered listing: matching and recommended TeamEntity lists, a page total, three
 * FilterIdName navigation lists (top, sort, right) and an optional CouponModule. Unlike most beans
 * here, it does not extend Basic.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class FilterListBean {

    private String total_num_title;
    private int total_page;
    private List<TeamEntity> teams;
    private List<TeamEntity> recommend_teams;
    private List<FilterIdName> top_nav;
    private List<FilterIdName> sort_nav;
    private List<FilterIdName> right_nav;
    private CouponModule coupon_detail;

    public CouponModule getCoupon_detail() {
        return coupon_detail;
    }

    public List<TeamEntity> getRecommend_teams() {
        return recommend_teams;
    }

    public List<FilterIdName> getRight_nav() {
        return right_nav;
    }

    public List<FilterIdName> getSort_nav() {
        return sort_nav;
    }

    public List<FilterIdName> getTop_nav() {
        return top_nav;
    }

    public List<TeamEntity> getTeams() {
        return teams;
    }

    /**
     * The getter name differs from its field, total_num_title, so searching by the field name
     * misses the callers.
     */
    public String getTotal_num() {
        return total_num_title;
    }

    public int getTotal_page() {
        return total_page;
    }
}
