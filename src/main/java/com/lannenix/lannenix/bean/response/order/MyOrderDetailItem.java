/*
 * Holds one row of an order detail list. The int type picks the row kind, and each constructor
 * fills only the payload that kind carries: a title, content blocks, the order entity (optionally
 * with balance and placeholder flag), a cart team, or a service review with a width. Fields a
 * constructor doesn't take keep Java defaults of null, 0 or false. Only subType can change after
 * construction.
 */
package com.lannenix.lannenix.bean.response.order;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.OrderDetail;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.bean.response.cart.CartItem;

import java.util.List;

public class MyOrderDetailItem {
    /**
     * Row kinds passed as type. Some constants reuse numbers: CATEGORY_TITLE is 0 like
     * MAIN_TITLE_TYPE, and NORMAL_CART_ITEM is 1 like GIFT_MAIN_TITLE_TYPE. Equal constants can't
     * be separate case labels in one switch, and a stored value alone doesn't tell which name was
     * used.
     */
    public static final int MAIN_TITLE_TYPE = 0;
    public static final int GIFT_MAIN_TITLE_TYPE = 1;
    public static final int CART_TYPE = 2;
    public static final int NORMAL_CART_ITEM = 1;
    public static final int GET_TYPE = 3;

    //category
    public static final int CATEGORY_TITLE = 0;

    public static final int ORDER_PAYMENT_AMOUNT = 5;
    public static final int ORDER_INFO = 6;
    public static final int ORDER_STATISTICAL_ITEM = 7;

    public static final int SERVICE_REVIEW = 8;
    public static final int LINE = 9;
    public static final int REMARK = 10;
    public static final int CASH_BACK = 11;
    public static final int TYPE_AD =12;

    /**
     * Fixed at construction; which other getters return non-default values depends on the
     * constructor paired with it.
     */
    private int type;
    private String title;
    /**
     * Starts at 0 and is the only field with a setter, so it can be assigned after the item is
     * built.
     */
    private int subType;
    private OrderDetail.OrderEntity orderInfo;

    public MyOrderDetailItem(int type) {
        this.type = type;
    }
    public MyOrderDetailItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public MyOrderDetailItem(int type, List<BlocksEntity> blocks) {
        this.type = type;
        this.blocks = blocks;
    }
    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    private List<BlocksEntity> blocks;
    private CartItem.CartTeamEntity cartItem;
    private OrderConfirm.DataEntity.BalanceEntity balance;
    private ServiceReview serviceReview;
    /**
     * Set only by the service review constructor; reads 0 on every other item.
     */
    private int width;
    private boolean isPlaceholder;//--是否是占次数购买

    public MyOrderDetailItem(int type, OrderDetail.OrderEntity orderInfo) {
        this.type = type;
        this.orderInfo = orderInfo;
    }

    public MyOrderDetailItem(int type, OrderDetail.OrderEntity orderInfo, OrderConfirm.DataEntity.BalanceEntity balance, boolean isPlaceholder) {
        this.type = type;
        this.orderInfo = orderInfo;
        this.balance = balance;
        this.isPlaceholder = isPlaceholder;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public OrderConfirm.DataEntity.BalanceEntity getBalance() {
        return balance;
    }

    public CartItem.CartTeamEntity getCartItem() {
        return cartItem;
    }

    public MyOrderDetailItem(int type, CartItem.CartTeamEntity cartItem) {
        this.type = type;
        this.cartItem = cartItem;
    }

    public MyOrderDetailItem(int type, ServiceReview serviceReview, int width) {
        this.type = type;
        this.serviceReview = serviceReview;
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public ServiceReview getServiceReview() {
        return serviceReview;
    }

    public int getType() {
        return type;
    }

    public OrderDetail.OrderEntity getOrderInfo() {
        return orderInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
