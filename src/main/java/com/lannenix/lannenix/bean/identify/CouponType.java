/*
 * Integer codes 1 to 3 and 5 to 6; 4 is not taken, and USED and EXPIRED sit beside the three
 * coupon kinds.
 */
package com.lannenix.lannenix.bean.identify;

public class CouponType {
    public static final int CASH_REDUCE = 1;//现金抵扣
    public static final int DISCOUNT = 2;//折扣
    public static final int FREE_PRODUCT = 3;//赠品
    public static final int USED = 5;//已使用
    public static final int EXPIRED = 6;//已过期
}
