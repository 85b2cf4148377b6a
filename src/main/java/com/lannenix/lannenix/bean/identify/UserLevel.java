package com.lannenix.lannenix.bean.identify;

/**
 * @desc 用户等级
 */
public class UserLevel {
    /**
     * @desc 第一等级
     */
    public static final int LEVEL_ONE = 1;

    /**
     * @desc 第二
     */
    public static final int LEVEL_TWO = 2;

    /**
     * @desc 第三
     */
    public static final int LEVEL_THREE = 3;

    /**
     * @desc 第四级
     */
    public static final int LEVEL_FOUR = 4;

    /**
     * @desc 第五级
     */
    public static final int LEVEL_FIVE = 5;
}
