/*
 * String keys naming app destinations, grouped as general pages, the beauty-deal, live and
 * community sections, with WEBVIEW for any other web page. Values mix camelCase, snake_case and
 * lowercase, and Java string equality is case-sensitive, so each value must be matched exactly as
 * written: "checkIn" differs from "checkin".
 */
package com.lannenix.lannenix.bean.identify;

public class HostName {

    public static final String HOME = "home";//首页
    public static final String CHECK_IN = "checkIn";//签到页面：
    public static final String LOTTERY_PRODUCT = "lotteryProduct";//中奖者名单页面
    public static final String PAY_RESULT = "payResult";//完成支付
    public static final String LIST = "list";//品牌商品列表
    public static final String BRAND = "brand";//品牌商城
    public static final String COMMUNITY = "community";//社区
    public static final String FAVORITE = "favorite";//我的喜爱
    public static final String MY_ORDER = "myOrder";//我的订单
    public static final String MY_QUESTION = "myQuestion";//我的咨询
    public static final String GET_HELP = "getHelp";//获取帮助
    public static final String MY_PROFILE = "myProfile";//我的账号
    public static final String INVITE_REGISTER = "invite_reg";//邀请有礼
    /**
     * BEAUTY_DEAL and BEAUTY_DEAL_SHOP begin with "norbeZo" while BEAUTY_DEAL_BRAND_LIST begins
     * with lowercase "norbezo", so the three don't share an exact prefix.
     */
    public static final String BEAUTY_DEAL = "norbeZo";//次抛
    public static final String BEAUTY_DEAL_NEAR_YOU ="NearYou";//附近门店
    public static final String BEAUTY_DEAL_BRAND_LIST = "norbezo_brand_list";//次抛品牌列表
    public static final String BEAUTY_DEAL_SHOP = "norbeZoShop";//次抛服务店
    public static final String BEAUTY_DEAL_SERVICE = "norbeZoService";//次抛服务
    public static final String LUCKY_GAME = "lucky_game";//幸运游戏
    public static final String TEAM = "team";//团购
    /**
     * LIVE and LIVE_LIST carry the same comment but hold distinct values.
     */
    public static final String LIVE = "live";//直播
    public static final String LIVE_LIST = "live_list";//直播
    public static final String REPLAY = "replay";//直播回顾
    public static final String PROMO = "promo";//活动


    /**
     * This value, "review", is also MyReviewCategory.REVIEW and ProductListItemSortTag.REVIEW, so
     * the string alone can't tell them apart.
     */
    public static final String COMMUNITY_EXPERIENCE = "review";//评测
    public static final String COMMUNITY_PRODUCT = "productevaluation";//产品评测
    public static final String COMMUNITY_PUBLISH = "writereview";//发表评论
    public static final String COMMUNITY_LIST = "editorpick";//产品推荐列表
    public static final String COMMUNITY_RANKING = "communityRanking";//热门问题排行榜

    public static final String WEBVIEW = "webview";//其他网页
}
