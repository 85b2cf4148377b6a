/*
 * Two ratios, both 1.2; the fields are not final, so other code can reassign them.
 */
package com.lannenix.lannenix.bean.identify;

public class FlashSaleItemWHRatio {
    public static double ONE_PRODUCT = 1.2;
    public static double MULTI_PRODUCT = 1.2;
}
