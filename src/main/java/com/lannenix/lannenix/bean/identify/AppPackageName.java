package com.lannenix.lannenix.bean.identify;

/**
 * Android package identifiers; LANNENIX has the same value as ProcessName.LANNENIX.
 */
public class AppPackageName {
    public static final String LANNENIX = "com.lannenix.lannenix";
    public static final String GOOGLE_PLAY = "com.android.vending";
    public static final String RABBIT_LINE = "jp.naver.line.android";
    public static final String AIRPAY = "com.beeasy.airpay";
}
