/*
 * Shared layout and app constants. All are literals except titleBarHeight, which is computed once
 * when the class is first initialized from LannenixApplication.localizedContext and never
 * recomputed; the int cast drops any fraction, so 139.5 becomes 139.
 */
package com.lannenix.lannenix.bean.identify;

import app.display.AppUtils;

import com.lannenix.lannenix.rebuild.LannenixApplication;

public class CommonConstant {
    public static final int keyboardHeightOffSet = 168;//虚拟键盘高度
    public static final int scrollToTopDistance = 200;//返回顶部距离

    /**
     * 标题栏的高度
     */
    public static final int titleBarHeight = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 46.5F);
    public static final String appName = "shop.apk";

    /**
     * 首页iTab的第一个Item位置
     */
    public static final int scrollToTopFistVisibleItemPos = 1;

    public static final int webViewShowProgress_30 = 30;
    public static final int webViewShowProgress_85 = 85;

}
