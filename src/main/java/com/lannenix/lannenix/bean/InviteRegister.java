/*
 * Login's fields plus one CouponModule named send_coupon.
 */
package com.lannenix.lannenix.bean;

public class InviteRegister extends Login {

    private CouponModule send_coupon;

    public CouponModule getSend_coupon() {
        return send_coupon;
    }
}
