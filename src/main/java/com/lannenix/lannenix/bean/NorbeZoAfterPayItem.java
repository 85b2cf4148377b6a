/*
 * List row model for the after-pay screen. It implements the BaseRecyclerViewAdapterHelper
 * MultiItemEntity interface, so the adapter picks a layout from getItemType. Each constructor
 * fills one group of fields, and the others stay null or false. Nothing checks that the type
 * constant passed in matches the constructor used.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.lannenix.lannenix.bean.response.PayTypeEntity;

public class NorbeZoAfterPayItem implements MultiItemEntity {
    /**
     * Row type codes 0 to 10. Each must be unique, because the adapter tells layouts apart only by
     * this number.
     */
    public static final int TYPE_PAY_DETAIL = 0;
    public static final int TYPE_BALANCE = 1;
    public static final int TYPE_PAY_TOTAL = 2;
    public static final int TYPE_TITLE = 3;
    public static final int USE_BALANCE = 4;
    public static final int TYPE_PAYMENT = 5;
    public static final int TYPE_SOLVILIX = 6;
    public static final int SOLVILIX_CREDIT_CARD = 7;
    public static final int SOLVILIX_IBANKING = 8;
    public static final int INSTALLMENT = 9;
    public static final int MOBILE_BANKING = 10;
    /**
     * Final, so a row cannot change its layout after it is built.
     */
    private final int type;
    private NorbeZoOrderPay orderPay;
    private OrderConfirm.DataEntity.BalanceEntity balanceEntity;
    private PayTypeEntity payTypeEntity;
    private String title;
    private boolean showSeeDetail;

    /**
     * Row backed by the order payment data alone. payTypeEntity, balanceEntity and title stay
     * null.
     */
    public NorbeZoAfterPayItem(int type, NorbeZoOrderPay orderPay) {
        this.type = type;
        this.orderPay = orderPay;
    }

    /**
     * Row for one payment option, which keeps both the order payment and the chosen pay type.
     */
    public NorbeZoAfterPayItem(int type, NorbeZoOrderPay orderPay, PayTypeEntity payTypeEntity) {
        this.type = type;
        this.orderPay = orderPay;
        this.payTypeEntity = payTypeEntity;
    }

    /**
     * Row backed by the balance data alone. orderPay stays null.
     */
    public NorbeZoAfterPayItem(int type, OrderConfirm.DataEntity.BalanceEntity balanceEntity) {
        this.type = type;
        this.balanceEntity = balanceEntity;
    }

    /**
     * Header row with text and a flag for whether a link to see details is shown.
     */
    public NorbeZoAfterPayItem(int type, String title, boolean showSeeDetail) {
        this.type = type;
        this.title = title;
        this.showSeeDetail = showSeeDetail;
    }

    public OrderConfirm.DataEntity.BalanceEntity getBalanceEntity() {
        return balanceEntity;
    }

    /**
     * Returns the same value as getType. The adapter calls this method through the interface.
     */
    @Override public int getItemType() {
        return type;
    }

    public NorbeZoOrderPay getOrderPay() {
        return orderPay;
    }

    public PayTypeEntity getPayTypeEntity() {
        return payTypeEntity;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isShowSeeDetail() {
        return showSeeDetail;
    }
}
