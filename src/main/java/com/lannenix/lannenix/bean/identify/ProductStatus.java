/*
 * Lowercase status strings; NORMAL shares its value with ProductTag.NORMAL and
 * CartItemType.NORMAL_CART_ITEM.
 */
package com.lannenix.lannenix.bean.identify;

public class ProductStatus {
    public static final String NORMAL = "normal";
    public static final String NOT_FOR_SALE = "notforsale";
    public static final String SOLD_OUT = "soldout";
}
