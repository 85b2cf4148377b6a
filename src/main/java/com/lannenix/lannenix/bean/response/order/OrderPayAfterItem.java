/*
 * Holds one row of an order payment list. type selects the row kind, and overloaded constructors
 * add progressively more payload, from a title or cart team up to the order entity with credit
 * flag and pay type. The largest overloads add either a selected card number or an installment
 * title and months. Only subType has a setter; every other field keeps what its constructor gave
 * or its Java default.
 */
package com.lannenix.lannenix.bean.response.order;

import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.OrderDetail;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.bean.response.cart.CartItem;

public class OrderPayAfterItem {
    /**
     * PRODUCT_TITLE and MAIN_TITLE_TYPE are both 0, and NORMAL_CART_ITEM and GIFT_MAIN_TITLE_TYPE
     * are both 1. These pairs can't appear as separate case labels in one switch, and a stored
     * type doesn't say which name was used.
     */
    public static final int MAIN_TITLE_TYPE = 0;
    public static final int PRODUCT_TITLE = 0;
    public static final int GIFT_MAIN_TITLE_TYPE = 1;
    public static final int CART_TYPE = 2;
    public static final int NORMAL_CART_ITEM = 1;
    public static final int GET_TYPE = 3;

    public static final int ORDER_TOTAL_INFO = 5;
    public static final int USE_BALANCE = 6;
    public static final int PAYMENT_TITLE = 7;
    public static final int PAY_TYPE = 8;

    public static final int SOLVILIX_CREDIT_CARD = 9;
    public static final int SOLVILIX_IBANKING = 10;
    public static final int INSTALLMENT = 11;
    public static final int MOBILE_BANKING = 12;

    public static final int LINE = 13;
    public static final int REMARK = 14;
    public static final int CASH_BACK = 15;


    /**
     * Together with the constructor used, this tells which getters are filled; fields the
     * constructor skipped read null, 0 or false.
     */
    private int type;
    private int subType;
    private String title;
    private OrderDetail.OrderEntity orderInfo;
    private int useCredit;//--是否使用积分，0：false,1:true
    private PayTypeEntity payTypeItem;//--选择支付方式
    private OrderConfirm.DataEntity.BalanceEntity balance;
    private CartItem.CartTeamEntity cartItem;
    private boolean isPlaceholder;//--是否是占次数购买
    /**
     * Only the five-argument constructor sets this, and only the six-argument one sets the
     * installment fields. Since there are no setters, one item never carries both a card number
     * and installment data.
     */
    private String selectedSolvilixCreditCardNo;
    private String solvilix_installment_title;
    private int solvilix_installment_months;

    /**
     * A call such as new OrderPayAfterItem(type, null) won't compile, because null fits the
     * String, CartTeamEntity and OrderEntity overloads equally; cast the null to pick one.
     */
    public OrderPayAfterItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Leaves orderInfo null, so getOrderInfo on a balance row returns null.
     */
    public OrderPayAfterItem(int type, OrderConfirm.DataEntity.BalanceEntity balance, boolean isPlaceholder) {
        this.type = type;
        this.balance = balance;
        this.isPlaceholder = isPlaceholder;
    }

    public OrderPayAfterItem(int type, CartItem.CartTeamEntity cartItem) {
        this.type = type;
        this.cartItem = cartItem;
    }

    public OrderPayAfterItem(int type, OrderDetail.OrderEntity orderInfo) {
        this.type = type;
        this.orderInfo = orderInfo;
    }

    /**
     * Shorter overloads leave useCredit at 0, the same as passing 0 here.
     */
    public OrderPayAfterItem(int type, OrderDetail.OrderEntity orderInfo, int useCredit) {
        this.type = type;
        this.orderInfo = orderInfo;
        this.useCredit = useCredit;
    }
    public OrderPayAfterItem(int type, OrderDetail.OrderEntity orderInfo, int useCredit, PayTypeEntity payTypeItem) {
        this.type = type;
        this.orderInfo = orderInfo;
        this.useCredit = useCredit;
        this.payTypeItem = payTypeItem;
    }

    public OrderPayAfterItem(int type, OrderDetail.OrderEntity orderInfo, int useCredit, PayTypeEntity payTypeItem, String selectedSolvilixCreditCardNo) {
        this.type = type;
        this.orderInfo = orderInfo;
        this.useCredit = useCredit;
        this.payTypeItem = payTypeItem;
        this.selectedSolvilixCreditCardNo = selectedSolvilixCreditCardNo;
    }

    /**
     * solvilix_installment_months reads 0 on items built with any other constructor.
     */
    public OrderPayAfterItem(int type, OrderDetail.OrderEntity orderInfo, int useCredit,
                             PayTypeEntity payTypeItem, String solvilix_installment_title, int solvilix_installment_months) {
        this.type = type;
        this.orderInfo = orderInfo;
        this.useCredit = useCredit;
        this.payTypeItem = payTypeItem;
        this.solvilix_installment_title = solvilix_installment_title;
        this.solvilix_installment_months = solvilix_installment_months;
    }

    public OrderPayAfterItem(int type) {
        this.type = type;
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

    public OrderDetail.OrderEntity getOrderInfo() {
        return orderInfo;
    }

    public PayTypeEntity getPayTypeItem() {
        return payTypeItem;
    }

    public int getUseCredit() {
        return useCredit;
    }

    public OrderConfirm.DataEntity.BalanceEntity getBalance() {
        return balance;
    }

    public CartItem.CartTeamEntity getCartItem() {
        return cartItem;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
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
