/*
 * Base addresses for the official, development and test servers, grouped by server. Every value
 * ends in a slash, so a relative path can be appended directly.
 */
package com.lannenix.lannenix.bean.identify;

public class AppInterfaceUrl {
    //官方服务器的链接
    public static final String DATA_URL_OFFICIAL = "https://www.shop.example/app/";
    /**
     * The official data and event-page bases are identical, while the development pair below
     * differs only in scheme.
     */
    public static final String IMG_URL_OFFICIAL = "http://www.shop.example/static/";
    public static final String EVENT_PAGE_URL_OFFICIAL = "https://www.shop.example/app/";

    //开发服务器的链接
    public static final String DATA_URL_ADDDEV = "http://adddev.devhost.example/app/";
    public static final String IMG_URL_ADDDEV = "http://adddev.devhost.example/static/";
    public static final String EVENT_PAGE_URL_ADDDEV = "https://adddev.devhost.example/app/";

    //测试服务器
    public static final String DATA_URL_DEV = "http://dev.devhost.example/app/";
}
