/*
 * Response holding the coupon the user has just collected, as one CouponModule.
 */
package com.lannenix.lannenix.bean;

public class CollectCouponBean extends Basic {
    //已领取的优惠券
    private CouponModule couponDetail;

    public CouponModule getCouponDetail() {
        return couponDetail;
    }
}
