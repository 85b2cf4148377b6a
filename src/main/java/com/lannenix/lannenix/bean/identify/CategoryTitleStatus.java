/*
 * Three display states 0 to 2; FULLY_EXPANDED is the default int value.
 */
package com.lannenix.lannenix.bean.identify;

public class CategoryTitleStatus {
    public static final int FULLY_EXPANDED = 0;//完全展开
    public static final int EXPAND = 1;//点击一级子类别展开
    public static final int SHRINK = 2;//收缩
}
