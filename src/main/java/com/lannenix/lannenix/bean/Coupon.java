/*
 * Pairs one page of CouponModule entries with total_page, next to the common Basic fields.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class Coupon extends Basic {

    private List<CouponModule> data;
    private int total_page;

    public List<CouponModule> getData() {
        return data;
    }

    public int getTotal_page() {
        return total_page;
    }
}
