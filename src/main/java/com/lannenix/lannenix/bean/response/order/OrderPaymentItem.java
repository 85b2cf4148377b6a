/*
 * Describes one row of a payment selection list. type picks the kind, and constructors attach a
 * detail URL, the order-confirm data, or a pay type with either a selected card number or an
 * installment title and months. Another constructor takes a list of nested OrderPaymentItem rows.
 * Fields not passed stay null or 0, and with no setters an item is fixed once built.
 */
package com.lannenix.lannenix.bean.response.order;

import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.response.PayTypeEntity;

import java.util.List;

public class OrderPaymentItem {
    public static final int USE_BALANCE = 0;
    public static final int SEE_PAYMENT_DETAIL = 1;
    public static final int PAY_TYPE = 2;
    public static final int SOLVILIX_CREDIT_CARD = 3;
    public static final int SOLVILIX_IBANKING = 4;
    public static final int INSTALLMENT = 5;
    public static final int MOBILE_BANKING = 6;

    public static final int OTHER_PAYMENT_TITLE = 7;
    public static final int OTHER_PAYMENT = 8;

    private int type;
    private String payTypeDetailUrl;
    private PayTypeEntity payTypeItem;
    private OrderConfirm.DataEntity data;
    /**
     * Stored by reference as given, so later changes the caller makes to that list show through
     * getOtherPaymentList; its elements are the same class and may hold lists of their own.
     */
    private List<OrderPaymentItem> otherPaymentList;
    private String selectedSolvilixCreditCardNo;
    private String solvilix_installment_title;
    private int solvilix_installment_months;

    public OrderPaymentItem(int type) {
        this.type = type;
    }

    /**
     * new OrderPaymentItem(type, null) won't compile, since null matches the String, DataEntity
     * and List overloads; cast it to choose one.
     */
    public OrderPaymentItem(int type, String payTypeDetailUrl) {
        this.type = type;
        this.payTypeDetailUrl = payTypeDetailUrl;
    }

    public OrderPaymentItem(int type, OrderConfirm.DataEntity data) {
        this.type = type;
        this.data = data;
    }

    public OrderPaymentItem(int type, OrderConfirm.DataEntity data, PayTypeEntity payTypeItem) {
        this.type = type;
        this.data = data;
        this.payTypeItem = payTypeItem;
    }

    /**
     * Card number and installment fields come from separate constructors with no setters, so an
     * item has at most one of them. solvilix_installment_months is 0 whenever the installment
     * constructor wasn't used.
     */
    public OrderPaymentItem(int type, OrderConfirm.DataEntity data, PayTypeEntity payTypeItem, String selectedSolvilixCreditCardNo) {
        this.type = type;
        this.data = data;
        this.payTypeItem = payTypeItem;
        this.selectedSolvilixCreditCardNo = selectedSolvilixCreditCardNo;
    }

    public OrderPaymentItem(int type, OrderConfirm.DataEntity data, PayTypeEntity payTypeItem,
                            String solvilix_installment_title, int solvilix_installment_months) {
        this.type = type;
        this.data = data;
        this.payTypeItem = payTypeItem;
        this.solvilix_installment_title = solvilix_installment_title;
        this.solvilix_installment_months = solvilix_installment_months;
    }

    public OrderPaymentItem(int type, List<OrderPaymentItem> otherPaymentList) {
        this.type = type;
        this.otherPaymentList = otherPaymentList;
    }

    public int getType() {
        return type;
    }

    public String getPayTypeDetailUrl() {
        return payTypeDetailUrl;
    }

    public OrderConfirm.DataEntity getData() {
        return data;
    }

    public PayTypeEntity getPayTypeItem() {
        return payTypeItem;
    }

    public List<OrderPaymentItem> getOtherPaymentList() {
        return otherPaymentList;
    }

    public String getSelectedSolvilixCreditCardNo() {
        return selectedSolvilixCreditCardNo;
    }

    public int getSolvilix_installment_months() {
        return solvilix_installment_months;
    }

    public String getSolvilix_installment_title() {
        return solvilix_installment_title;
    }
}
