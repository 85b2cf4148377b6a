/*
 * Receives item data from page JavaScript and keeps the last successfully parsed copy for native
 * code to read through the no-argument getter.
 */
package com.lannenix.lannenix.bean;

import app.display.AppUtils;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lannenix.lannenix.bean.response.WebViewItemInfo;

public class GetWebViewItemInfo {

    /**
     * volatile because it is written inside the posted Runnable and may be read from another
     * thread; readers see the newest reference.
     */
    private volatile WebViewItemInfo webViewItemInfo;

    @JavascriptInterface
    public void getWebViewItemInfo(final String itemInfo) {
        // Parsing is posted, so the field changes later; a read right after the JavaScript call
        // can still return the previous value.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Blank input, or a string Gson cannot parse, leaves the earlier value in place
                // because the empty catch discards the error.
                if (AppUtils.isNotBlank(itemInfo)) {
                    try {
                        webViewItemInfo = new Gson().fromJson(itemInfo,
                                WebViewItemInfo.class);
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    public WebViewItemInfo getWebViewItemInfo() {
        return webViewItemInfo;
    }
}
