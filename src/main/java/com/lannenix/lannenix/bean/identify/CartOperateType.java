/*
 * Distinct integer codes 1 to 8, each naming one cart operation, so a single int can identify
 * which operation is meant. The three delete codes differ only in scope (one, part, all), and the
 * two fetch codes differ only in login state.
 */
package com.lannenix.lannenix.bean.identify;

public class CartOperateType {
    /**
     * 更新商品数
     */
    public static final int UPDATE_CART_NUM = 1;

    /**
     * 添加加购商品
     */
    public static final int ADD_ADD_BUY_PRODUCT = 2;

    /**
     * 无论登录与否，都删除唯一一个Item
     */
    public static final int DELETE_ONE_CART_Item = 3;

    /**
     * 无论登录与否，都删除部份Item
     */
    public static final int DELETE_PART_CART_ITEM = 4;

    /**
     * 无论登录与否，都删除全部Item
     */
    public static final int DELETE_ALL_CART_ITEM = 5;

    /**
     * 根据登录, 增加商品条目
     */
    public static final int ADD_PRODUCT_ITEM = 6;

    /**
     * 获取登录后的购物车数据
     */
    public static final int GET_LOGIN_CART = 7;

    /**
     * 获取未登录的购物车数据
     */
    public static final int GET_UNLOGIN_CART = 8;
}
