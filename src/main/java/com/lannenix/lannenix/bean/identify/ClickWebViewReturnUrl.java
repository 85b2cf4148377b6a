/*
 * Custom-scheme addresses that share one scheme and host and differ only in their path. Java
 * string equality is exact, so an added slash or query makes a different string.
 */
package com.lannenix.lannenix.bean.identify;

public class ClickWebViewReturnUrl {
    public static final String PREVIOUS = "m://lannenix.com/previous";//返回上一页之前的content页面
    public static final String BACK = "m://lannenix.com/back";
    public static final String LOGIN = "m://lannenix.com/login";//触发登录
    public static final String ADD_TO_CART ="m://lannenix.com/addToCart";//加入购物车
    public static final String ADD_ARRIVAL_NOTICE = "m://lannenix.com/arriveNotice";//到货提醒
}
