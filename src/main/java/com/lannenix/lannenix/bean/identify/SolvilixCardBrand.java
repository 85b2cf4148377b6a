/*
 * Lowercase card-brand strings; a value with different case or spacing would not equal them.
 */
package com.lannenix.lannenix.bean.identify;

public class SolvilixCardBrand {
    /**
     * 用户刷卡或付款时使用的信用卡
     * 品牌（“ visa”，以“ mastercard”）
     */
    public static final String VISA = "visa";
    public static final String MASTER_CARD = "mastercard";
    public static final String JCB = "jcb";

}
