/*
 * Holds the data for one order's detail view. The outer class extends Basic and carries display
 * blocks, an OrderEntity and a rating list. OrderEntity gathers status texts, int button flags,
 * address and contact data, float amounts, payment-method lists and tips, cart items, shipping
 * numbers and cashback. Almost every field is getter-only, so values stay null, 0 or 0f unless
 * reflection fills them. SendTeamsEntity describes the goods sent, each with an image, name and
 * quantity.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.IBankingBean;
import com.lannenix.lannenix.bean.response.SolvilixEntity;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.bean.response.cart.CartItem;

import java.util.List;

public class OrderDetail extends Basic{
    private List<BlocksEntity> blocks;
    private OrderEntity order;
    /**
     * This outer orderRating is a different field from OrderEntity's own orderRating, and setting
     * one leaves the other unchanged.
     */
    private List<ServiceReview> orderRating;

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public OrderEntity getOrder() {
        return order;
    }

    public List<ServiceReview> getOrderRating() {
        return orderRating;
    }

    /**
     * Fields are grouped by name prefix: solvilix_ card, ibanking and installment data, atm_bank_
     * transfer data, and separate tip strings per payment type. Nothing here ties paymentMethod to
     * whichever list is filled, so any of these lists may be null.
     */
    public static class OrderEntity {

        private String status;
        private String statusDesc;
        private String statusDate;
        private int id;
        /**
         * cancelBtnFlag and the other BtnFlag fields are ints, not booleans. No method in this
         * class compares them, so the meaning of each value is left to callers.
         */
        private int cancelBtnFlag;
        private String cancelMsg;

        public int getReviewBtnFlag() {
            return reviewBtnFlag;
        }

        private int reviewBtnFlag;

        public int getOrderUpdateAddressFlag() {
            return orderUpdateAddressFlag;
        }

        private int orderUpdateAddressFlag;

        public int getUploadReceiptBtnFlag() {
            return uploadReceiptBtnFlag;
        }

        private int uploadReceiptBtnFlag;

        public int getOrderRefundBtnFlag() {
            return orderRefundBtnFlag;
        }

        private int orderRefundBtnFlag;

        public int getPayNowBtnFlag() {
            return payNowBtnFlag;
        }

        private int payNowBtnFlag;

        public String getAtm_bank_sign() {
            return atm_bank_sign;
        }
        /**
         * orderReviewBtnFlag is separate from reviewBtnFlag. It is one of only two OrderEntity
         * fields with a setter, so code can change it after the object exists.
         */
        private int orderReviewBtnFlag;

        public int getOrderReviewBtnFlag() {
            return orderReviewBtnFlag;
        }

        public List<SolvilixEntity> getSolvilix_card_list() {
            return solvilix_card_list;
        }



        public List<IBankingBean> getSolvilix_ibanking_list() {
            return solvilix_ibanking_list;
        }

        public List<IBankingBean> getAtm_bank_list() {
            return atm_bank_list;
        }

        public List<String> getAtm_bank_how_to_pay() {
            return atm_bank_how_to_pay;
        }

        public String getCreditTip() {
            return creditTip;
        }

        private String creditTip;

        public String getAtm_bank_title() {
            return atm_bank_title;
        }

        private String atm_bank_title;

        public int getCancelBtnFlag() {
            return cancelBtnFlag;
        }

        public String getCancelMsg() {
            return cancelMsg;
        }

        private String order_time;
        /**
         * price, money, credit, fare and offer are separate floats, and no method here combines
         * them. Any total is computed by callers and carries float rounding.
         */
        private float price;
        private String service;
        private String address;
        private String zipcode;
        private String mobile;
        private float money;
        private float credit;
        private float fare;
        private float offer;
        private String realname;
        private float allCredit;
        private String mobile2;
        private String paytype_deital_url;
        private String solvilix_card_id;

        public String getMobile2() {
            return mobile2;
        }

        public String getPaytype_deital_url() {
            return paytype_deital_url;
        }

        public String getSolvilix_card_id() {
            return solvilix_card_id;
        }

        public String getSolvilix_card_num() {
            return solvilix_card_num;
        }

        public String getSolvilix_ibanking_sign() {
            return solvilix_ibanking_sign;
        }

        public String getSolvilix_ibanking_title() {
            return solvilix_ibanking_title;
        }

        private String solvilix_card_num;
        private List<IBankingBean> solvilix_ibanking_list;
        private String solvilix_ibanking_sign;
        private String solvilix_ibanking_title;
        private List<IBankingBean> atm_bank_list;

        private List<String> atm_bank_how_to_pay;
        private List<SolvilixEntity> solvilix_card_list;
        /**
         * solvilix_installment_list and balance reuse nested types from OrderConfirm.DataEntity,
         * so changing those types also changes what order detail holds.
         */
        private List<OrderConfirm.DataEntity.InstallmentBean> solvilix_installment_list;
        public int getSolvilix_installment_months() {
            return solvilix_installment_months;
        }

        private int solvilix_installment_months;

        public String getSolvilix_installment_sign() {
            return solvilix_installment_sign;
        }

        public String getSolvilix_installment_title() {
            return solvilix_installment_title;
        }

        private String solvilix_installment_sign;
        private String solvilix_installment_title;
        private String atm_bank_sign;
        private String atomeTip;
        private String codTip;
        private String installmentTip;

        private Tips credit_text;
        private List<OrderConfirm.DataEntity.BalanceEntity> balance;

        public Tips getCredit_text() {
            return credit_text;
        }

        public List<OrderConfirm.DataEntity.BalanceEntity> getBalance() {
            return balance;
        }

        /**
         * leftCredit is explicitly set to 0, the same as the float default, so it reads 0 whenever
         * nothing else writes it.
         */
        private float  leftCredit=0;
        /**
         * special_carts and carts are separate CartItem values with separate getters, and nothing
         * merges them here.
         */
        private CartItem special_carts;
        private CartItem carts;
        private String paymentMethod;

        public float getLeftCredit() {
            return leftCredit;
        }

        public String getAtomeTip() {
            return atomeTip;
        }

        public String getCodTip() {
            return codTip;
        }

        public String getInstallmentTip() {
            return installmentTip;
        }

    /**
     * Despite its indentation, getPayCredit sits inside OrderEntity's braces. It and payCredit
     * therefore belong to OrderEntity, not to the outer OrderDetail.
     */
    public float getPayCredit() {
        return payCredit;
    }

    private float payCredit;
        private List<PayTypeEntity> paytypes;
        private String express_no;
        private String express_url;

        public CartItem getCarts() {
            return carts;
        }
        /**
         * sendTeams holds SendTeamsEntity rows. Like the other lists it has no initial value, so
         * getSendTeams returns null rather than an empty list when unset.
         */
        private List<SendTeamsEntity> sendTeams;

        private CashBack cashback;

        public String getExpress_no() {
            return express_no;
        }

        public String getExpress_url() {
            return express_url;
        }

        public List<PayTypeEntity> getPaytypes() {
            return paytypes;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatusDate() {
            return statusDate;
        }

        public int getId() {
            return id;
        }

        public String getOrder_time() {
            return order_time;
        }

        public float getPrice() {
            return price;
        }

        public String getService() {
            return service;
        }

        public String getAddress() {
            return address;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getMobile() {
            return mobile;
        }

        public float getMoney() {
            return money;
        }

        public float getCredit() {
            return credit;
        }

        public float getFare() {
            return fare;
        }

        public float getOffer() {
            return offer;
        }

        public String getRealname() {
            return realname;
        }

        public List<SendTeamsEntity> getSendTeams() {
            return sendTeams;
        }

        public float getAllCredit() {
            return allCredit;
        }


        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getUser_credit_tip() {
            return user_credit_tip;
        }

        private String user_credit_tip;

        public CartItem getSpecial_carts() {
            return special_carts;
        }

        public List<OrderConfirm.DataEntity.InstallmentBean> getSolvilix_installment_list() {
            return solvilix_installment_list;
        }

        private float ready_expired_amount;
        private String ready_expired_amount_tip;
        private String special_remark;
        /**
         * This is OrderEntity's own rating list, replaceable through setOrderRating, and
         * independent of the outer OrderDetail.orderRating.
         */
        private List<ServiceReview> orderRating;

        public float getReady_expired_amount() {
            return ready_expired_amount;
        }

        public String getReady_expired_amount_tip() {
            return ready_expired_amount_tip;
        }

        public String getSpecial_remark() {
            return special_remark;
        }

        public List<ServiceReview> getOrderRating() {
            return orderRating;
        }

        /**
         * lannenixScore is an int with no setter and no range check.
         */
        private int lannenixScore;

        public CashBack getCashback() {
            return cashback;
        }

        public int getLannenixScore() {
            return lannenixScore;
        }


        /**
         * The list reference is stored as given, so later changes the caller makes to that list
         * show through getOrderRating.
         */
        public void setOrderRating(List<ServiceReview> orderRating) {
            this.orderRating = orderRating;
        }

        public void setOrderReviewBtnFlag(int orderReviewBtnFlag) {
            this.orderReviewBtnFlag = orderReviewBtnFlag;
        }

        /**
         * One item sent with the order: image, product name and int quantity, all getter-only.
         */
        public static class SendTeamsEntity {

            private String image1;
            private String product;
            private int quantity;

            public String getImage1() {
                return image1;
            }

            public String getProduct() {
                return product;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
