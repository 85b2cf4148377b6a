/*
 * Wraps one row of a multi-type payment list. getItemType returns the type constant given at
 * construction, and the BaseRecyclerViewAdapterHelper adapter uses it to choose the row layout.
 * The row reads its data from the order, the payment type, or both.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.lannenix.lannenix.bean.response.PayTypeEntity;

public class NorbeZoOrderPaymentItem implements MultiItemEntity {
    /**
     * Item type codes, one per layout. The value 1 is not defined here, and each code must stay
     * unique so it maps to exactly one layout.
     */
    public static final int USE_BALANCE = 0;
    public static final int PAY_TYPE = 2;
    public static final int SOLVILIX_CREDIT_CARD = 3;
    public static final int SOLVILIX_IBANKING = 4;
    public static final int INSTALLMENT = 5;
    public static final int MOBILE_BANKING = 6;

    private int type;
    private NorbeZoOrderPay orderConfirm;
    private PayTypeEntity payTypeEntity;

    /**
     * Each two-argument constructor leaves the other reference null, so the getter for that
     * reference returns null on such rows.
     */
    public NorbeZoOrderPaymentItem(int type, NorbeZoOrderPay orderConfirm) {
        this.type = type;
        this.orderConfirm = orderConfirm;
    }

    public NorbeZoOrderPaymentItem(int type, PayTypeEntity payTypeEntity) {
        this.type = type;
        this.payTypeEntity = payTypeEntity;
    }

    public NorbeZoOrderPaymentItem(int type, NorbeZoOrderPay orderConfirm, PayTypeEntity payTypeEntity) {
        this.type = type;
        this.orderConfirm = orderConfirm;
        this.payTypeEntity = payTypeEntity;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public NorbeZoOrderPay getOrderConfirm() {
        return orderConfirm;
    }

    public PayTypeEntity getPayTypeEntity() {
        return payTypeEntity;
    }
}
