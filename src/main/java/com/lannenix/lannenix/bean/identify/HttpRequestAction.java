package com.lannenix.lannenix.bean.identify;

/**
 * Action names for click and FCM events. Several constant names differ from their values, e.g.
 * FILTRATE is "ajax_module", COLLECT_COUPON is "getBannerCoupon", and RECEIVE_FCM_COUNT ends in
 * "2"; search usages by value, not by name.
 */
public class HttpRequestAction {

    /**
     * 板块选择 点击次数
     */
    public static final String BLOCK_CLICKS = "block_clicks";//block_clicks

    /**
     * 悬挂菜单 点击选择板块 点击事件
     */
    public static final String SELECT_CATEGORY = "footer_category_product";//footer_category_product

    /**
     * 点击广告图 点击事件
     */
    public static final String INDEX_BANNER_CLICK = "banner_click";

    /**
     * 点击团购 banner事件
     */
    public static final String INDEX_BANNER_TEAM_CLICK = "banner_team_click";

    /**
     * 点击顶部分类 点击事件
     */
    public static final String CATEGORY_CLICK = "category_click";

    /**
     * 点击左边分类 点击事件
     */
    public static final String CATEGORY_NAV_CLICK = "category_nav_click";

    /**
     * 点击筛选 点击事件
     */
    public static final String FILTRATE = "ajax_module";

    /**
     * 点击首页 点击流模块 点击事件
     */
    public static final String INDEX_MODULE_CLICK = "module_click";

    /**
     * 点击首页 限时活动 广告图（顶部广告） 点击事件
     */
    public static final String INDEX_FLASH_SALE_CLICK = "flash_sale_click";

    /**
     * 点击限时活动 类别筛选 点击事件
     */
    public static final String SELECT_FLASH_CATEGORY = "flash_sale_cate";

    /**
     * 点击收集优惠券 事件
     */
    public static final String COLLECT_COUPON = "getBannerCoupon";

    /**
     * 点击FCM消息  事件
     */
    public static final String CLICK_FCM_COUNT = "click_fcm_count";

    /**
     * 接收FCM消息  事件
     */
    public static final String RECEIVE_FCM_COUNT = "receive_fcm_count2";
}
