package com.lannenix.lannenix.bean.identify;

/**
 * Plain int constants rather than an enum, so any int is accepted where these are expected.
 */
public class ProductListType {
    /**
     * Product list type 1.
     */
    public static final int LIST_1 = 0;

    /**
     * Product list type 2.
     */
    public static final int LIST_2 = 1;
}
