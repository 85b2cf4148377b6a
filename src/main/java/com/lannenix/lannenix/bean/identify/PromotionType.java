/*
 * Two codes; FREIGHT is 0, so an unset int field reads as FREIGHT.
 */
package com.lannenix.lannenix.bean.identify;

public class PromotionType {
    public static final int FREIGHT = 0;
    public static final int DISCOUNT = 1;
}
