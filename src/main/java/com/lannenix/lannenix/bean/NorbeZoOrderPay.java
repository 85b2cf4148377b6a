/*
 * Holds the data for an order payment screen: price totals, credit and points, coupons,
 * promotions, and the payment options, including card, installment, bank and balance lists. The
 * class exposes only getters. No constructor or setter here assigns a field, so values must be
 * written from outside. Any field that is never written keeps its Java default of null or zero.
 * NorbeZoOrderPaymentItem rows keep a reference to a whole instance and read from it through these
 * getters.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.IBankingBean;
import com.lannenix.lannenix.bean.response.SolvilixEntity;
import com.lannenix.lannenix.bean.response.PayTypeEntity;

import java.util.List;

public class NorbeZoOrderPay {

    private UserInfoEntity userDetail;
    private NorbeZoTeam teamDetail;
    private String selectPaytype;
    private String promo_code;
    /**
     * totalPrice, userCredit and credit are float, while paymoney and the discounts are int.
     * Arithmetic that mixes them promotes the result to float, and a float stops holding every
     * integer exactly above 16,777,216.
     */
    private float totalPrice;
    private int paymoney;
    private String token;
    private int paymoneyExceptCredit;
    /**
     * Every List field starts null and stays null unless it is set from outside, so callers must
     * check before iterating.
     */
    private List<PayTypeEntity> paytypes;
    private String msg;
    private String creditTip;
    private String user_credit_tip;
    private Tips credit_text;
    private int consume_points;
    private float userCredit;
    private int errorCode;
    private float credit;
    private int couponDiscont;
    private int availCouponCount;
    private int unavailableCouponCount;
    private int bestCouponFlag;
    private String couponCid;
    private String quantity;
    private int promotionDiscount;
    private int point_credit_status;
    private int point_credit;
    private String point_credit_msg;
    private int current_points;
    private List<String> selectCard;// for solvilix
    private String solvilix_card_id;// for solvilix card id
    private List<SolvilixEntity> solvilix_card_list;// for solvilix
    private List<OrderConfirm.DataEntity.InstallmentBean> installmentArr;// for solvilix installment
    private String solvilix_card_num;
    private String solvilix_installment_sign;
    private int score;
    private List<String> point_credit_desc;
    private List<NorbeZoCoupon> availCoupons;
    private List<NorbeZoCoupon> unavailableCoupons;
    /**
     * The leading underscore keeps the name a legal Java identifier, because an identifier cannot
     * begin with a digit. Its getter keeps the same spelling after get.
     */
    private List<IBankingBean> _2c2p_offline_banks;
    private List<String> _2c2p_offline_how_to_pay;
    private List<OrderConfirm.DataEntity.BalanceEntity> balance;
    private int solvilix_installment_months;
    private String ready_expired_amount_tip;
    private List<IBankingBean> ibankingArr;
    private String atm_bank_sign;
    private List<NorbeZoPromotion> promotionList;

    public String getAtm_bank_sign() {
        return atm_bank_sign;
    }

    public int getAvailCouponCount() {
        return availCouponCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that sorts or edits it changes this
     * object.
     */
    public List<NorbeZoCoupon> getAvailCoupons() {
        return availCoupons;
    }

    public List<OrderConfirm.DataEntity.BalanceEntity> getBalance() {
        return balance;
    }

    public int getBestCouponFlag() {
        return bestCouponFlag;
    }

    public int getConsume_points() {
        return consume_points;
    }

    public String getCouponCid() {
        return couponCid;
    }

    public int getCouponDiscont() {
        return couponDiscont;
    }

    public float getCredit() {
        return credit;
    }

    public String getCreditTip() {
        return creditTip;
    }

    public Tips getCredit_text() {
        return credit_text;
    }

    public int getCurrent_points() {
        return current_points;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public List<IBankingBean> getIbankingArr() {
        return ibankingArr;
    }

    public List<OrderConfirm.DataEntity.InstallmentBean> getInstallmentArr() {
        return installmentArr;
    }

    public String getMsg() {
        return msg;
    }

    public String getSolvilix_card_id() {
        return solvilix_card_id;
    }

    public List<SolvilixEntity> getSolvilix_card_list() {
        return solvilix_card_list;
    }

    public String getSolvilix_card_num() {
        return solvilix_card_num;
    }

    public int getSolvilix_installment_months() {
        return solvilix_installment_months;
    }

    public String getSolvilix_installment_sign() {
        return solvilix_installment_sign;
    }

    public int getPaymoney() {
        return paymoney;
    }

    public int getPaymoneyExceptCredit() {
        return paymoneyExceptCredit;
    }

    public List<PayTypeEntity> getPaytypes() {
        return paytypes;
    }

    public int getPoint_credit() {
        return point_credit;
    }

    public List<String> getPoint_credit_desc() {
        return point_credit_desc;
    }

    public String getPoint_credit_msg() {
        return point_credit_msg;
    }

    public int getPoint_credit_status() {
        return point_credit_status;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public int getPromotionDiscount() {
        return promotionDiscount;
    }

    public List<NorbeZoPromotion> getPromotionList() {
        return promotionList;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getReady_expired_amount_tip() {
        return ready_expired_amount_tip;
    }

    public int getScore() {
        return score;
    }

    public List<String> getSelectCard() {
        return selectCard;
    }

    public String getSelectPaytype() {
        return selectPaytype;
    }

    public NorbeZoTeam getTeamDetail() {
        return teamDetail;
    }

    public String getToken() {
        return token;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public int getUnavailableCouponCount() {
        return unavailableCouponCount;
    }

    public List<NorbeZoCoupon> getUnavailableCoupons() {
        return unavailableCoupons;
    }

    public float getUserCredit() {
        return userCredit;
    }

    public UserInfoEntity getUserDetail() {
        return userDetail;
    }

    public String getUser_credit_tip() {
        return user_credit_tip;
    }

    /**
     * Like the other list getters, this hands back the field reference directly, which is null
     * when the list was never set.
     */
    public List<IBankingBean> get_2c2p_offline_banks() {
        return _2c2p_offline_banks;
    }

    public List<String> get_2c2p_offline_how_to_pay() {
        return _2c2p_offline_how_to_pay;
    }

}
