package com.lannenix.lannenix.bean.identify;

/**
 * @desc 搜索分类
 */
public class SearchCateGory {

    /**
     * @desc 基础
     */
    public static final int BASIC = 0;

    /**
     * @desc 品牌
     */
    public static final int BRAND = 1;

    /**
     * @desc 分类
     */
    public static final int CATEGORY = 2;

    /**
     * @desc 功效
     */
    public static final int FUNCTION = 3;

    /**
     * @desc 价格
     */
    public static final int PRICE = 4;


}
