package com.lannenix.lannenix.bean.response;

/**
 * The item info a web page hands to the app through GetWebViewItemInfo, parsed from its JSON.
 */
public class WebViewItemInfo {
}
