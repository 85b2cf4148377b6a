/*
 * Tag strings with mixed case, such as "Buy1Get1" and "Hotitem"; a compare against "hotitem" would
 * fail.
 */
package com.lannenix.lannenix.bean.identify;

public class ProductTag {
    public static final String NORMAL = "normal";
    public static final String NEW = "new";
    public static final String BUY1GET1 = "Buy1Get1";
    public static final String CLEARENCE = "Clearence";
    public static final String HOT = "Hotitem";
}
