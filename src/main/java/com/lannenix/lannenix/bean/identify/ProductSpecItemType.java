/*
 * Distinct int kinds of row for the product detail screen, declared out of numeric order. Values 0
 * and 2 to 16 are taken, which leaves 1 and 12 free.
 */
package com.lannenix.lannenix.bean.identify;

public class ProductSpecItemType {

    public static final int TYPE_AD = 5;//广告
    public static final int TYPE_COMMENT_SORT = 7;//评价排序
    public static final int TYPE_PRODUCT_BRAND = 4;//品牌
    public static final int TYPE_PRODUCT_PROMOTION = 3;//产品促销
    public static final int TYPE_PRODUCT_INTRODUCE = 0;//产品介绍
    public static final int TYPE_PRODUCT_SPEC = 2;//产品规格

    public static final int TYPE_MODULE_TITLE = 6;//模块标题
    public static final int TYPE_SLIDE_TO_DETAIL = 10;//下滑查看详情
    public static final int TYPE_RECOMMEND_PRODUCT = 9;//你可能还喜欢
    public static final int TYPE_COMMENT = 8;//评价

    public static final int TYPE_TOP_COUNT_DOWN = 11;//顶部倒计时
    public static final int TYPE_REVIEWS = 13;//评论
    public static final int TYPE_QUESTION = 14;//问答
    public static final int TYPE_ANSWER = 15;//回答
    /**
     * At 16, TYPE_RECOMMEND_TITLE is the highest value, so a new kind above it or in a gap will
     * not clash.
     */
    public static final int TYPE_RECOMMEND_TITLE = 16;
}
