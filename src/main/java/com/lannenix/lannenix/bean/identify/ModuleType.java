/*
 * Integer codes for the kinds of page module. There are three ranges: 1 to 49 run without gaps in
 * declaration order, 100 to 111 form the custom kinds declared out of order, and TYPE_EMPTY sits
 * alone at 100100. All 62 values are distinct. A new kind must take an unused number, because two
 * equal constants would be indistinguishable, and a switch with both as case labels would not
 * compile. Numbers 50 to 99 are not taken here.
 */
package com.lannenix.lannenix.bean.identify;

public class ModuleType {
    /**
     * TYPE_EMPTY's value lies far outside both other ranges, so it cannot collide with either when
     * they grow.
     */
    public static final int TYPE_EMPTY = 100100;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_ONE_AD = 2;
    public static final int TYPE_TWO_AD = 3;
    public static final int TYPE_THREE_SCROLLABLE_AD = 4;
    public static final int TYPE_FOUR_AD = 5;
    public static final int TYPE_CLOSEABLE_AD = 6;
    public static final int TYPE_PRODUCT_LIST = 7;
    public static final int TYPE_COUNTDOWN_AD = 8;
    public static final int TYPE_PRODUCT_AD = 9;
    public static final int TYPE_FLASH_SALE = 10;
    public static final int TYPE_FIVE_AD = 11;
    public static final int TYPE_ANOMALY_AD_A = 12;
    public static final int TYPE_ANOMALY_AD_C = 13;
    public static final int TYPE_ANOMALY_AD_D = 14;
    public static final int TYPE_FLASH_SALE_LIST_ITEM = 15;
    public static final int TYPE_LUCKY_LIST_ITEM = 16;
    public static final int TYPE_PAGEABLE_AD = 17;
    public static final int TYPE_THREE_AD = 18;
    public static final int TYPE_BRAND_WALL = 19;
    public static final int TYPE_NEW_TRENDY = 20;
    public static final int TYPE_EDITOR_CHOICE = 21;
    public static final int TYPE_TOP_COUNT_DOWN = 22;
    public static final int TYPE_ANOMALY_AD_E = 23;
    public static final int TYPE_SIX_AD = 24;
    public static final int TYPE_COUPON_ITEM = 25;
    public static final int TYPE_SCROLLABLE_REVIEWS = 26;
    public static final int TYPE_PAGEABLE_REVIEWS = 27;
    public static final int TYPE_MAIN_BUTTON = 28;
    public static final int TYPE_BEAUTY_DEAL_BRAND_LIST_ITEM = 29;
    public static final int TYPE_NEW_FLASH_SALE = 30;
    public static final int TYPE_PRODUCT_LIST_TAB = 31;
    public static final int TYPE_MULTI_BANNER = 32;
    public static final int TYPE_ANOMALY_AD_F = 33;
    public static final int TYPE_ANOMALY_AD_G = 34;
    public static final int TYPE_ANOMALY_AD_H = 35;
    public static final int TYPE_ANOMALY_AD_I = 36;
    public static final int TYPE_BRAND_GALLERY = 37;
    public static final int TYPE_PRODUCT_GALLERY = 38;
    public static final int TYPE_FEATURED_PROMOTION = 39;
    public static final int TYPE_FEATURED_PROMOTION_IMG = 40;
    public static final int TYPE_SCROLLABLE_BANNER = 41;
    public static final int TYPE_SCROLLABLE_AD = 42;
    public static final int TYPE_SCROLLABLE_PRODUCT = 43;
    public static final int TYPE_SCROLLABLE_BEAUTY_DEAL_BRAND = 44;
    public static final int TYPE_SCROLLABLE_BEAUTY_DEAL_SERVICE = 45;
    public static final int TYPE_CLOSE_TEXT = 46;
    public static final int TYPE_STICKY_TITLE = 47;
    public static final int TYPE_AD_GALLERY = 48;
    public static final int TYPE_BULLETIN = 49;
    /**
     * 自定义类型
     */
    public static final int TYPE_AD_FILTER = 110;
    /**
     * TYPE_DATE_TITLE is the highest custom value, one above TYPE_AD_FILTER; the custom range 100
     * to 111 has no gaps.
     */
    public static final int TYPE_DATE_TITLE = 111;

    /**
     * The flash-sale layouts 105 to 109 rise with product count: one, two, three, then multi.
     */
    public static final int TYPE_FLASH_SALE_COUNT_DOWN = 105;
    public static final int TYPE_FLASH_SALE_ONE_PRODUCT = 106;
    public static final int TYPE_FLASH_SALE_TWO_PRODUCT = 107;
    public static final int TYPE_FLASH_SALE_THREE_PRODUCT = 108;
    public static final int TYPE_FLASH_SALE_MULTI_PRODUCT = 109;
    /**
     * The one- and two-item product-list layouts take 100 and 101, followed by the title kinds 102
     * and 103 and the promotion ad at 104.
     */
    public static final int TYPE_PRODUCT_LIST_ONE_ITEM = 100;
    public static final int TYPE_PRODUCT_LIST_TWO_ITEM = 101;
    public static final int TYPE_TITLE = 102;
    public static final int TYPE_IMAGE_TITLE = 103;
    public static final int TYPE_PROMOTION_AD = 104;
}
