/*
 * A single draw-status code, IN_PROGRESS, valued 1.
 */
package com.lannenix.lannenix.bean.identify;

public class ProductLuckyDrawStatus {
    public static final int IN_PROGRESS = 1;//开奖中

}
