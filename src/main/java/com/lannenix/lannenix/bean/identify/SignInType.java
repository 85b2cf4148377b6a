/*
 * Two int codes, 0 and 1, telling a signed day from a gift day.
 */
package com.lannenix.lannenix.bean.identify;

public class SignInType {

    /**
     * @desc 已签到
     */
    public static final int SIGNED = 0;

    /**
     * @desc 签到日期
     */
    public static final int GIFT_DATE = 1;
}
