/*
 * Ints 0 to 2; NONE is 0, so an unset int field reads as no tag.
 */
package com.lannenix.lannenix.bean.identify;

public class ProductTagType {
    public static final int NONE = 0;
    public static final int LEFT_TAG = 1;
    public static final int COVER_TAG = 2;
}
