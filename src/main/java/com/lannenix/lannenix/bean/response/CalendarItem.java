/*
 * Immutable cell model for a sign-in calendar, typed by one of six codes from TITLE (0) to
 * DAY_GIFT (5).
 */
package com.lannenix.lannenix.bean.response;

/**
 * @desc 日历的选择组合
 */
public class CalendarItem {

    /**
     * @desc 标题
     */
    public static final int TITLE = 0;

    /**
     * @desc Blank
     */
    public static final int BLANK = 1;

    /**
     * @desc 前一天
     */
    public static final int DAY_BEFORE = 2;

    /**
     * @desc 签到
     */
    public static final int DAY_SIGN_IN = 3;

    /**
     * @desc 后一天
     */
    public static final int DAY_AFTER = 4;

    /**
     * @desc 签到礼物日
     */
    public static final int DAY_GIFT = 5;

    private int itemType;
    private String titleText;

    public CalendarItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Title cells use this form; cells built with the one-argument constructor return null from
     * getTitleText.
     */
    public CalendarItem(int itemType,String titleText){
        this.itemType = itemType;
        this.titleText = titleText;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitleText() {
        return titleText;
    }
}
