/*
 * ALL's value is "index", not "all" as in ArrivalCategory.ALL and MyReviewCategory.ALL.
 */
package com.lannenix.lannenix.bean.identify;

public class CouponCategory {
    public static final String ALL = "index";
    public static final String UN_CONSUME = "unused";
    public static final String CONSUMED = "used";
    public static final String EXPIRED = "expired";
}
