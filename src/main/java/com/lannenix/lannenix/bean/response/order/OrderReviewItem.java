/*
 * Holds one row of an order review list. type selects the kind, and constructors attach a title,
 * an address, a cart team, the order-confirm data, or that data with an account balance. subType
 * and the two statistics strings are the only fields changed after construction, through setters.
 */
package com.lannenix.lannenix.bean.response.order;

import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.response.cart.CartItem;

public class OrderReviewItem {
    /**
     * NORMAL_CART_ITEM and GET_TYPE are both 3. The next group restarts at 0, so ADDRESS, EXPRESS
     * and PAY_TYPE equal MAIN_TITLE_TYPE, GIFT_MAIN_TITLE_TYPE and CART_TYPE. Equal constants
     * can't be separate case labels in one switch, and a stored value doesn't tell which name was
     * meant.
     */
    public static final int MAIN_TITLE_TYPE = 0;
    public static final int GIFT_MAIN_TITLE_TYPE = 1;
    public static final int CART_TYPE = 2;
    public static final int NORMAL_CART_ITEM = 3;
    public static final int GET_TYPE = 3;

    public static final int ADDRESS = 0;
    public static final int EXPRESS = 1;
    public static final int PAY_TYPE = 2;
    public static final int COUPON_AND_PROMOTION_TIP = 4;

    public static final int ORDER_TOTAL = 5;
    public static final int COUPON = 6;
    public static final int POINT = 7;
    public static final int MAIN_TITLE = 8;
    public static final int LINE = 9;
    public static final int REMARK = 10;
    public static final int CASH_BACK = 11;

    private int type;
    private String title;
    private int subType;//--分送、礼物
    private CartItem.CartTeamEntity cartItem;
    private OrderConfirm.DataEntity data;//--地址，运费,点数抵扣信息
    private OrderConfirm.DataEntity.BalanceEntity balance;//--账户余额
    /**
     * No constructor sets these two strings; they stay null until setOrderStatisticsTitle or
     * setOrderStatisticsMoney is called.
     */
    private String orderStatisticsTitle;//--如合计，小计
    private String orderStatisticsMoney;//--如合计金额，小计金额
    private OrderConfirm.DataEntity.AddressesEntity addressItem;//--地址项

    public void setOrderStatisticsTitle(String orderStatisticsTitle) {
        this.orderStatisticsTitle = orderStatisticsTitle;
    }

    public void setOrderStatisticsMoney(String orderStatisticsMoney) {
        this.orderStatisticsMoney = orderStatisticsMoney;
    }

    public OrderConfirm.DataEntity getData() {
        return data;
    }

    public OrderConfirm.DataEntity.BalanceEntity getBalance() {
        return balance;
    }

    public String getOrderStatisticsTitle() {
        return orderStatisticsTitle;
    }

    public String getOrderStatisticsMoney() {
        return orderStatisticsMoney;
    }

    public OrderConfirm.DataEntity.AddressesEntity getAddressItem() {
        return addressItem;
    }

    /**
     * new OrderReviewItem(type, null) won't compile, since null fits the AddressesEntity, String,
     * CartTeamEntity and DataEntity overloads; cast it to pick one.
     */
    public OrderReviewItem(int type) {
        this.type = type;
    }

    public OrderReviewItem(int type, OrderConfirm.DataEntity.AddressesEntity addressItem) {
        this.type = type;
        this.addressItem = addressItem;
    }

    public OrderReviewItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public OrderReviewItem(int type, CartItem.CartTeamEntity cartItem) {
        this.type = type;
        this.cartItem = cartItem;
    }

    public OrderReviewItem(int type, OrderConfirm.DataEntity data) {
        this.type = type;
        this.data = data;
    }

    /**
     * The only constructor that fills balance; getBalance returns null on items built any other
     * way.
     */
    public OrderReviewItem(int type, OrderConfirm.DataEntity data, OrderConfirm.DataEntity.BalanceEntity balance) {
        this.type = type;
        this.data = data;
        this.balance = balance;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public CartItem.CartTeamEntity getCartItem() {
        return cartItem;
    }

}
