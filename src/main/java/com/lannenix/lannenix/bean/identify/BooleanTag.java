/*
 * True maps to 1 and false to 0, so FALSE_TAG equals Java's default int value.
 */
package com.lannenix.lannenix.bean.identify;

public class BooleanTag {
    public static final int TRUE_TAG = 1;
    public static final int FALSE_TAG = 0;
}
