/*
 * Channel strings; TWO_C_TWO_P_POST has the same value as OrderPayType.TWO_C_TWO_P_POST.
 */
package com.lannenix.lannenix.bean.identify;

public class OrderPayChannel {
    public static final String ALIPAY = "alipay";
    public static final String UPOP = "upop";
    public static final String TWO_C_TWO_P_POST = "2c2p_post";
}
