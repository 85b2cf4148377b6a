/*
 * Six long constants, 1L to 6L, all distinct, grouped as Serializable version identifiers for
 * separate bean types.
 */
package com.lannenix.lannenix.bean.identify;

/**
 * @desc Serializable 标示符
 */
public class SerialVersionUID {

    public static final long USER_INFO = 1L;

    public static final long BLOCK = 2L;

    public static final long SPLASH_BLOCK = 3L;

    public static final long SPLASH_AD_BEAN = 4L;

    public static final long CATEGORY = 5L;

    public static final long CATEGORY_CHILD = 6L;


}
