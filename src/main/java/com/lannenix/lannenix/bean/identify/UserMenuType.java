package com.lannenix.lannenix.bean.identify;

/**
 * Codes are compared by value. They jump from 13 to 15, so they do not form a dense range and
 * cannot serve as list indexes past 13. When adding an entry, keep each value unique.
 */
public class UserMenuType {

    /**
     * @desc 我的订单
     */
    public static final int MY_ORDER = 0;

    /**
     * @desc 浏览记录
     */
    public static final int VIEW_RECENTLY = 1;

    /**
     * @desc 我的收藏
     */
    public static final int MY_FAVORITES = 2;

    /**
     * @desc 我的资料
     */
    public static final int MY_PROFILE = 3;

    /**
     * @desc 折扣卷
     */
    public static final int DISCOUNT_COUPON = 4;

    /**
     * @desc 我的评论
     */
    public static final int MY_REVIEW = 5;

    /**
     * @desc 到货通知
     */
    public static final int ARRIVAL_NOTICE = 6;

    /**
     * @desc 我的抽奖
     */
    public static final int MY_LUCKY_DRAW = 7;

    /**
     * @desc 会员中心
     */
    public static final int MEMBER_CENTER = 8;

    /**
     * @desc Beauty Profile
     */
    public static final int BEAUTY_PROFILE = 9;

    /**
     * @desc 退货与退款
     */
    public static final int EXCHANGE_RETURN = 10;

    /**
     * @desc 现金券
     */
    public static final int CASH_CARD = 11;

    /**
     * @desc 修改密码
     */
    public static final int CHANGE_PASSWORD = 12;

    /**
     * @desc Lannenix points
     */
    public static final int LANNENIX_POINTS = 13;

    /**
     * @desc 设置
     */
    public static final int SETTING = 15;

    /**
     * @desc 登出
     */
    public static final int LOGIN_OUT = 16;

    /**
     * @desc My Beauty Deals Orders
     */
    public static final int MY_BEAUTY_DEAL_ORDERS = 17;

    /**
     * @desc MY QA
     */
    public static final int MY_QA = 18;

    /**
     * @desc 信用记录
     */
    public static final int CREDIT_DETAIL = 19;
}
