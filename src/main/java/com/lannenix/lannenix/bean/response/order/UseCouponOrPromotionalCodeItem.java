/*
 * Holds one row of a coupon list; the constants give TITLE, PROMOTIONAL_CODE and COUPON as 0 to 2.
 * An item carries either a title or a coupon entity, never both, since each constructor sets one
 * and nothing sets the other later.
 */
package com.lannenix.lannenix.bean.response.order;

import com.lannenix.lannenix.bean.OrderConfirm;

public class UseCouponOrPromotionalCodeItem {
    public static final int TITLE=0;
    public static final int PROMOTIONAL_CODE=1;
    public static final int COUPON=2;

    private int type;
    private String title;
    private OrderConfirm.DataEntity.MycouponsEntity couponItem;

    public UseCouponOrPromotionalCodeItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public UseCouponOrPromotionalCodeItem(int type,  OrderConfirm.DataEntity.MycouponsEntity couponItem) {
        this.type = type;
        this.couponItem = couponItem;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public OrderConfirm.DataEntity.MycouponsEntity getCouponItem() {
        return couponItem;
    }
}
