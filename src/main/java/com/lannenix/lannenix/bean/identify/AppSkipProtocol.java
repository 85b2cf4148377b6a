/*
 * Shares the scheme and host used by ClickWebViewReturnUrl's addresses.
 */
package com.lannenix.lannenix.bean.identify;

public class AppSkipProtocol {
    /**
     * 一键加购
     */
    public static final String cartAddBuy = "m://lannenix.com/promotion";//活动页面
}
