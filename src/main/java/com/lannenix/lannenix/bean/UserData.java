/*
 * Holds four read-only integer values for a user: a coupon count, a new-cashback flag, a
 * tab-visibility flag and a new-arrival count. Nothing in this class assigns them, so unset ones
 * stay 0.
 */
package com.lannenix.lannenix.bean;

public class UserData {
    private int coupon_count;
    private int has_new_cashback;
    private int is_show_tab;
    private int new_arrival_count;

    public int getCoupon_count() {
        return coupon_count;
    }

    public int getHas_new_cashback() {
        return has_new_cashback;
    }

    public int getIs_show_tab() {
        return is_show_tab;
    }

    public int getNew_arrival_count() {
        return new_arrival_count;
    }
}
