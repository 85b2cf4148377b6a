/*
 * SUCCESS equals HttpRequestResult.SUCCESS, and PENDING has no counterpart there.
 */
package com.lannenix.lannenix.bean.identify;

public class SolvilixPayResult {
    public static final String SUCCESS = "success";
    public static final String PENDING = "pending";//待定
}
