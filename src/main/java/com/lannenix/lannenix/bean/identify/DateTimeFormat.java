/*
 * In this pattern MM means month, while lowercase mm would mean minutes.
 */
package com.lannenix.lannenix.bean.identify;

public class DateTimeFormat {

    public static final String FORMAT_1 = "yyyy-MM-dd";
}
