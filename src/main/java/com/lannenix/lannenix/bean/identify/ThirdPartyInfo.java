package com.lannenix.lannenix.bean.identify;

/**
 * @desc 第三方信息
 */
public class ThirdPartyInfo {

    /**
     * @desc LiveChat
     */
    public static final String LIVECHAT_LICENCE = "YOUR_LIVECHAT_LICENCE";

    /**
     * @desc solvilix public key
     */
    public static final String SOLVILIX_PUBLIC_KEY = "YOUR_SOLVILIX_PUBLIC_KEY";

    /**
     * @desc 获取emarsys 个人商品爱好配置
     */
    public static final String EMARSYS_PREDICT_MERCHANTID = "YOUR_EMARSYS_MERCHANT_ID";
}
