/*
 * String kinds of cart line, all lowercase except SEND_CART_ITEM's camelCase value; Java string
 * equality is case-sensitive. PROMO_CART_ITEM has the same value as HostName.PROMO.
 */
package com.lannenix.lannenix.bean.identify;

public class CartItemType {
    public static final String NONE_CART_ITEM = "none";//无定包类型
    public static final String PROMO_CART_ITEM = "promo";//活动
    public static final String NORMAL_CART_ITEM = "normal";//普通
    public static final String ADD_BUY_CART_ITEM = "addbuy";//加购
    public static final String FREE_CART_ITEM = "free";//赠品
    public static final String SEND_CART_ITEM = "eventSend";//活动赠送
}
