/*
 * String tags, one per request kind; ADD_TO_CART shares its name with
 * ClickWebViewReturnUrl.ADD_TO_CART but not its value.
 */
package com.lannenix.lannenix.bean.identify;

public class CommonHttpRequestTag {

    public static final String GET_CAPTCHA = "getCaptcha";//获取验证码
    public static final String ADD_TO_CART = "addToCart";//加入购物车
    public static final String CHECK_IS_ADD_ARRIVAL_NOTICE = "checkIsAddArrivalNotice";//检测是否加入到货通知
}
