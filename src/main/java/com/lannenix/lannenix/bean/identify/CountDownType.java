/*
 * Distinct ints 0 to 4 for countdown variants. They overlap ModuleType's numbers, where 2 is
 * TYPE_ONE_AD, so the two sets must not be mixed.
 */
package com.lannenix.lannenix.bean.identify;

public class CountDownType {

    public static final int TYPE_ONE_AD_1 = 0;
    public static final int TYPE_ONE_AD_2 = 1;
    public static final int TYPE_FLASH_SALE = 2;
    public static final int TYPE_FLASH_SALE_LIST = 3;
    public static final int TYPE_NEW_FLASH_SALE1 = 4;

}
