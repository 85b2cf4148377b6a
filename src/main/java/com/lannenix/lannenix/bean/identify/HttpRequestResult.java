/*
 * Lowercase result strings; SUCCESS has the same value as SolvilixPayResult.SUCCESS.
 */
package com.lannenix.lannenix.bean.identify;

public class HttpRequestResult {

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
}
