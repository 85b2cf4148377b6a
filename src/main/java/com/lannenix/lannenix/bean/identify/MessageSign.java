/*
 * String tags for three message kinds: coupon, order and logistics.
 */
package com.lannenix.lannenix.bean.identify;

public class MessageSign {
    public static final String COUPON = "coupon";
    public static final String ORDER = "order";
    public static final String LOGISTICS = "logistics";
}
