/*
 * Distinct int kinds of row for the cart screen. Values run 0 to 4 and 8 to 13, so 5 to 7 are not
 * taken in this class and a new kind can use them without clashing.
 */
package com.lannenix.lannenix.bean.identify;

public class CartFragItemType {
    public static final int TYPE_NORMAL_AD = 0;
    public static final int TYPE_ADD_BUY_AD = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_CART_ITEM_TITLE = 3;
    public static final int TYPE_NORMAL_CART_ITEM = 4;
    public static final int TYPE_SECURE_CHECKOUT = 8;
    public static final int TYPE_POPULAR_OR_LIKE_TITLE = 9;
    public static final int TYPE_POPULAR_AND_LIKE_TITLE = 10;
    public static final int TYPE_POPULAR_OR_LIKE_ITEM = 11;
    public static final int TYPE_LINE = 12;
    public static final int TYPE_REMARK = 13;
}
